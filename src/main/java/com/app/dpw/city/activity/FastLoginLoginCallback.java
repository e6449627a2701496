/*
 * Finishes a successful login. It calls connectRongCloud with the token stored in ConfigPrefs,
 * registers a FastLoginUserInfoProvider, calls applyStyle(3) and shows a success toast, then
 * leaves the screen by one of two paths chosen by comeFrom. Errors only show a toast.
 */
package com.app.dpw.city.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.app.contacts.activity.MainActivity;
import com.app.dpw.app.App;
import com.app.dpw.bean.UserInfo;
import com.app.dpw.city.request.LoginRequest;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;

class FastLoginLoginCallback implements LoginRequest.LoginListener {
    final FastLoginActivity activity;

    FastLoginLoginCallback(FastLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        if (!TextUtils.isEmpty(ConfigPrefs.getInstance().getCurrentTokenCode())) {
            String phone = App.getInstance().getUserInfo().mobile;
        }
        activity.connectRongCloud(ConfigPrefs.getInstance().getRongToken());
        // The second argument, true, asks RongIM to cache the user info this provider returns.
        RongIM.getInstance().setUserInfoProvider(new FastLoginUserInfoProvider(this), true);
        activity.applyStyle(3);
        UserInfo loginUser = App.getInstance().getUserInfo();
        ToastUtils.show(activity, "\u606d\u559c\u767b\u5f55\u6210\u529f~");
        // In this case the result is RESULT_OK and the screen finishes back to its caller.
        // Otherwise MainActivity is opened. Both paths finish this screen.
        if (activity.comeFrom == 35) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.openActivity(MainActivity.class);
            activity.finish();
        }
    }

    @Override
    public void onError(String error, int resultCode) {
        ToastUtils.show(activity, error);
    }
}
