// Stand-in for the Umeng share SDK (not served here): lets the code run; a share reaches no platform.
package com.umeng.socialize.bean;

/** The platforms the app shares to. */
public enum SHARE_MEDIA {
    QQ, SINA, WEIXIN, WEIXIN_CIRCLE
}
