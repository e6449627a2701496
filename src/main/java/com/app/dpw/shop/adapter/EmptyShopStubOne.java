/*
 * Declares an empty package-private class with no fields or methods of its own.
 */
package com.app.dpw.shop.adapter;

class EmptyShopStubOne {
}
