// Stand-in for the Umeng share SDK (not served here): lets the code run; a share reaches no platform.
package com.umeng.socialize.media;

/** Anything the share service can carry: an image or a platform's share content. */
public interface UMediaObject {
}
