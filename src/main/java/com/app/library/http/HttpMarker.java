/*
 * Declares an empty package-private class with no members.
 */
package com.app.library.http;

class HttpMarker {
}
