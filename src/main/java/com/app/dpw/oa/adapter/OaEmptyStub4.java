/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package com.app.dpw.oa.adapter;

class OaEmptyStub4 {
}
