// Stand-in for the Umeng share SDK (not served here): lets the code run; a share reaches no platform.
package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
}
