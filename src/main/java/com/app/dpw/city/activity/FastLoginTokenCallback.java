/*
 * Receives a new RongCloud token after the old one was rejected. It saves the token in ConfigPrefs
 * first, then reconnects through the activity reached via the connect callback. Errors are
 * dropped.
 */
package com.app.dpw.city.activity;

import com.app.dpw.api.RongTokenRequest;
import com.app.dpw.session.ConfigPrefs;

class FastLoginTokenCallback implements RongTokenRequest.RongTokenCallback {
    final FastLoginRongConnectCallback connectCallback;

    FastLoginTokenCallback(FastLoginRongConnectCallback connectCallback) {
        this.connectCallback = connectCallback;
    }

    @Override
    public void onSuccess(String token) {
        ConfigPrefs.getInstance().setRongToken(token);
        connectCallback.activity.connectRongCloud(token);
    }

    @Override
    public void onError(String error, int resultCode) {
    }
}
