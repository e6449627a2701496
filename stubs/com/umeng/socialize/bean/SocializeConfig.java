// Stand-in for the Umeng share SDK (not served here): lets the code run; a share reaches no platform.
package com.umeng.socialize.bean;

public class SocializeConfig {

    private boolean toast = true;

    /** The SDK's own result toast stays off; the app shows its own. */
    public void closeToast() {
        toast = false;
    }
}
