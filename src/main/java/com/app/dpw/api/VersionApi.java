package com.app.dpw.api;

import android.text.TextUtils;

import com.app.dpw.bean.Version;

/**
 * 版本检查: asks the server for the latest and the lowest supported version of the app. The local
 * version goes with every request as the "version" header.
 */
public class VersionApi extends HttpBiz {
    private VersionCallback callback;

    public VersionApi(VersionCallback callback) {
        this.callback = callback;
    }

    public void checkVersion() {
        postJsonRun("Home/Index/version", null);
    }

    @Override
    public void onSuccess(String content, int requestCode) {
        if (callback != null) {
            callback.onVersionChecked(TextUtils.isEmpty(content) ? null : parseJson(content, Version.class));
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (callback != null) {
            callback.onVersionError(content);
        }
    }

    public interface VersionCallback {
        void onVersionChecked(Version version);

        void onVersionError(String error);
    }
}
