/*
 * Empty package-private class holding no members or logic.
 */
package com.app.dpw.oa.adapter;

class PlaceholderTwo {
}
