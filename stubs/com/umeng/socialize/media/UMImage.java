// Stand-in for the Umeng share SDK (not served here): lets the code run; a share reaches no platform.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {

    public final String url;
    public final int resId;

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }
}
