/*
 * Reports the outcome of the SMS code request as a toast: a fixed sent text on any response,
 * whatever msg and result hold, or the server message on error.
 */
package com.app.dpw.city.activity;

import com.app.dpw.city.request.MemberApplyRequest;
import com.app.library.utils.ToastUtils;

class SmsCodeCallback implements MemberApplyRequest.MemberApplyListener {

    SmsCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    final RegisterActivity activity;

    @Override
    public void onResponse(String msg, int result) {
        ToastUtils.show(activity, "短信密码已发出，请注意接收");
    }

    @Override
    public void onError(String msg, int errorCode) {
        ToastUtils.show(activity, msg);
    }
}
