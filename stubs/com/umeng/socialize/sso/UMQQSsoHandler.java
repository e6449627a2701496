// Stand-in for the Umeng share SDK (not served here): lets the code run; a share reaches no platform.
package com.umeng.socialize.sso;

import android.app.Activity;

/** QQ sign-on for sharing; adding it to the SDK has no effect here. */
public class UMQQSsoHandler {

    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
    }

    public void addToSocialSDK() {
    }
}
