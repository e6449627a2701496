package com.app.dpw.city.activity;

import com.app.dpw.bean.UserInfo;
import com.app.dpw.city.request.VcRegCheckApi;
import com.app.library.utils.ToastUtils;

class RegisterCallback implements VcRegCheckApi.VcRegCheckCallback {

    RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    final RegisterActivity activity;

    @Override
    public void onUserInfo(UserInfo userInfo) {
        // After the check returns user info, the phone and SMS code are read again from the fields
        // for the login that follows.
        activity.tokenPresenter.login(activity.phoneEdit.getText().toString()
                .trim(), activity.smsCodeEdit.getText().toString().trim());
    }

    @Override
    public void onError(String msg, int errorCode) {
        ToastUtils.show(activity, msg);
    }
}
