/*
 * Stores a newly loaded chat token in ConfigPrefs and logs the load. Errors are ignored, so any
 * previously stored token stays.
 */
package com.app.dpw.fragment;

import android.util.Log;

import com.app.dpw.api.RongTokenRequest;
import com.app.dpw.session.ConfigPrefs;

/**
 * 获取融云Token
 */
class RongTokenLoadedCallback implements RongTokenRequest.RongTokenCallback {

    final CommunicationFragment fragment;

    RongTokenLoadedCallback(CommunicationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String token) {
        Log.e("DEV", "CommunicationFragment---GetRongTokenBiz---token loaded");
        //保存融云token
        ConfigPrefs.getInstance().setRongToken(token);
    }

    @Override
    public void onError(String msg, int errorCode) {

    }
}
