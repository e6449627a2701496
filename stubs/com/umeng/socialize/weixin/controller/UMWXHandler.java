// Stand-in for the Umeng share SDK (not served here): lets the code run; a share reaches no platform.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

/** WeChat platform for sharing; adding it to the SDK has no effect here. */
public class UMWXHandler {

    private boolean toCircle;

    public UMWXHandler(Context context, String appId, String appSecret) {
    }

    public void setToCircle(boolean toCircle) {
        this.toCircle = toCircle;
    }

    public void addToSocialSDK() {
    }
}
