/*
 * Receives the chat token for the splash screen and stores it in ConfigPrefs before passing it to
 * connectRongIM; errors are ignored, so a failed request stores nothing and starts no connection.
 */
package com.app.contacts.activity;

import android.util.Log;

import com.app.dpw.api.RongTokenRequest;
import com.app.dpw.session.ConfigPrefs;

class SplashTokenCallback implements RongTokenRequest.RongTokenCallback {

    final SplashActivity activity;

    SplashTokenCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String rongToken) {
        Log.e("DEV", "SplashActivity--token received");
        ConfigPrefs.getInstance().setRongToken(rongToken);
        activity.connectRongIM(rongToken);
    }

    @Override
    public void onError(String error, int errno) {
    }
}
