/*
 * Connects the splash screen to chat with the token carried in the logged-in user's info; errors
 * are ignored, so no connection is attempted.
 */
package com.app.contacts.activity;

import com.app.dpw.bean.UserInfo;
import com.app.dpw.city.request.LoginApi;

class SplashUserInfoCallback implements LoginApi.LoginListener {

    final SplashActivity activity;

    SplashUserInfoCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        activity.connectRongIM(userInfo.token);
    }

    @Override
    public void onError(String error, int code) {
    }
}
