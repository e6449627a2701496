/*
 * Completes registration after the login call succeeds. It connects to RongCloud, registers a
 * current-user profile provider and calls closeActivityOfClass for MainActivity. It then toasts
 * and replaces this screen with the personal-data setup screen. Errors only show the message.
 */
package com.app.dpw.city.activity;

import android.text.TextUtils;

import com.app.contacts.activity.MainActivity;
import com.app.dpw.app.App;
import com.app.dpw.bean.UserInfo;
import com.app.dpw.city.request.LoginApi;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;

class RegisterResultListener implements LoginApi.LoginListener {

    RegisterResultListener(RegisterActivity activity) {
        this.activity = activity;
    }

    final RegisterActivity activity;

    @Override
    public void onSuccess(UserInfo userInfo) {
        // The RongCloud connection below uses the token stored in ConfigPrefs, not one taken from
        // userInfo as the login flow does.
        if (!TextUtils.isEmpty(ConfigPrefs.getInstance().getCurrentTokenCode())) {
            String last_phone_number = App.getInstance().getUserInfo().mobile;
        }

        //注册成功以后连接融云
        activity.connectRongCloud(ConfigPrefs.getInstance().getRongToken());

        RongIM.getInstance();
        RongIM.setUserInfoProvider(new RegisterUserInfoProvider(this), true);

        activity.closeActivityOfClass(MainActivity.class);

        App.getInstance().getUserInfo();
        ToastUtils.show(activity, "恭喜注册成功~");
        //进入完善信息页面
        activity.openActivity(SetPersonalDataActivity.class);
        activity.finish();
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }


}
