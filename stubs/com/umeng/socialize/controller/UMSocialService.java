// Stand-in for the Umeng share SDK (not served here): lets the code run; a share reaches no platform.
// No share platform (QQ, Sina, WeChat clients or their servers) exists here, so every share ends with
// a non-200 status, NO_PLATFORM, reported to the app's listener on the main thread.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

public class UMSocialService {

    /** Status of a share that found no platform to go to. */
    public static final int NO_PLATFORM = 40000;

    private final SocializeEntity entity;
    private final SocializeConfig config = new SocializeConfig();
    private String shareContent;
    private UMediaObject shareMedia;

    UMSocialService(String descriptor) {
        entity = new SocializeEntity(descriptor);
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareContent(String content) {
        shareContent = content;
    }

    public void setShareMedia(UMediaObject media) {
        shareMedia = media;
    }

    /** Share through the platform's edit page. */
    public void postShare(Context context, SHARE_MEDIA media, SocializeListeners.SnsPostListener listener) {
        share(media, listener);
    }

    /** Share straight away, without an edit page. */
    public void directShare(Context context, SHARE_MEDIA media, SocializeListeners.SnsPostListener listener) {
        share(media, listener);
    }

    private void share(final SHARE_MEDIA media, final SocializeListeners.SnsPostListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(media, NO_PLATFORM, entity);
            }
        });
    }
}
