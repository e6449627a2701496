/*
 * Gates the capture screen's data request on a QR status check: a pass forwards the kept code to
 * requestData, while a failure shows the message, drops the progress dialog and closes the screen.
 */
package com.app.contacts.activity;

import com.app.dpw.api.QrStatus;
import com.app.library.utils.ToastUtils;

class CaptureVerifyCallback implements QrStatus.QrStatusCallback {

    final CaptureActivity activity;
    final String code;

    CaptureVerifyCallback(CaptureActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onSuccess() {
        activity.requestData(code);
    }

    @Override
    public void onError(String msg, int errno) {
        ToastUtils.show(activity, msg);
        activity.dismissProgressDialog();
        activity.finish();
    }
}
