/*
 * Handles the result of the SMS code request. Success shows a fixed toast, and an error shows the
 * returned message. Neither path changes the countdown or any other activity state.
 */
package com.app.dpw.city.activity;

import com.app.dpw.city.request.VcApplyApi;
import com.app.library.utils.ToastUtils;

class FastLoginSmsCallback implements VcApplyApi.VcApplyListener {
    final FastLoginActivity activity;

    FastLoginSmsCallback(FastLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String code, int resultCode) {
        ToastUtils.show(activity, "\u77ed\u4fe1\u5bc6\u7801\u5df2\u53d1\u51fa\uff0c\u8bf7\u6ce8\u610f\u63a5\u6536");
    }

    @Override
    public void onError(String error, int resultCode) {
        ToastUtils.show(activity, error);
    }
}
