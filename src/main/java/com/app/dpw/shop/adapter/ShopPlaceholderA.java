/*
 * Empty package-private class with no members or behavior.
 */
package com.app.dpw.shop.adapter;

class ShopPlaceholderA {
}
