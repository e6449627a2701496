/*
 * Handles the token refetch started by LoginConnectCallback: stores the new RongCloud token in
 * ConfigPrefs and reconnects through the login screen; a failed fetch is ignored.
 */
package com.app.dpw.city.activity;

import com.app.dpw.api.RongTokenRequest;
import com.app.dpw.session.ConfigPrefs;

class TokenLoginCallback implements RongTokenRequest.RongTokenCallback {

    final LoginConnectCallback connectCallback;

    TokenLoginCallback(LoginConnectCallback connectCallback) {
        this.connectCallback = connectCallback;
    }

    @Override
    public void onSuccess(String s) {
        ConfigPrefs.getInstance().setRongToken(s);
        connectCallback.activity.connectRongCloud(s);
    }

    @Override
    public void onError(String message, int code) {

    }
}
