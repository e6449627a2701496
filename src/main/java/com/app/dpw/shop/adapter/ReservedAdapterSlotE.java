/*
 * Empty package-private class with no members or behaviour.
 */
package com.app.dpw.shop.adapter;

class ReservedAdapterSlotE {
}
