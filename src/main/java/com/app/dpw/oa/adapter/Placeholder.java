/*
 * Empty package-private class with only a no-argument constructor.
 */
package com.app.dpw.oa.adapter;

class Placeholder {
    Placeholder() {
    }
}
