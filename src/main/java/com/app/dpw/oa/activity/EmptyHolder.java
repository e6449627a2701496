/*
 * Empty package-private class with no fields or methods.
 */
package com.app.dpw.oa.activity;

class EmptyHolder {
}
