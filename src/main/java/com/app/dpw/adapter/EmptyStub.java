/*
 * Declares another empty package-private class with no members at all.
 */
package com.app.dpw.adapter;

class EmptyStub {
}
