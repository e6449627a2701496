/*
 * Reacts to the login request. On success it connects to RongCloud with the token from the reply,
 * registers a provider for the current user's profile and applies style 3. It then toasts and
 * either opens the main screen or returns RESULT_OK. On error it only shows the message.
 */
package com.app.dpw.city.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.app.contacts.activity.MainActivity;
import com.app.dpw.app.App;
import com.app.dpw.bean.UserInfo;
import com.app.dpw.city.request.LoginApi;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;

class LoginResultListener implements LoginApi.LoginListener {

    LoginResultListener(LoginActivity activity) {
        this.activity = activity;
    }

    final LoginActivity activity;

    @Override
    public void onSuccess(UserInfo userInfo) {
        if (!TextUtils.isEmpty(ConfigPrefs.getInstance().getCurrentTokenCode())) {
            String last_phone_number = App.getInstance().getUserInfo().mobile;
        }

        //登陆成功以后连接融云
        activity.connectRongCloud(userInfo.token);

        RongIM.getInstance();
        RongIM.setUserInfoProvider(new RongUserInfoProvider(this), true);
        activity.applyStyle(3);

        App.getInstance().getUserInfo();
        ToastUtils.show(activity, "恭喜登录成功~");
        // When comeFrom is 35, the screen finishes with RESULT_OK for whoever started it instead
        // of opening MainActivity.
        if (activity.comeFrom != 35) {
            activity.openActivity(MainActivity.class);
            activity.finish();
        } else {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }


}
