/*
 * Empty package-private class with no fields, methods or behavior.
 */
package com.app.dpw.city.adapter;

class PlaceholderDa {}
