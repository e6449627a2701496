/*
 * Reports a ticket QR check on the capture screen: both outcomes dismiss the progress dialog and
 * toast, success with a fixed pass message and failure with the server message, and neither closes
 * the screen.
 */
package com.app.contacts.activity;

import com.app.dpw.api.QrCheck;
import com.app.library.utils.ToastUtils;

class TicketVerifyCallback implements QrCheck.QrCheckCallback {

    final CaptureActivity activity;

    TicketVerifyCallback(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(activity, "验票通过~");
        activity.dismissProgressDialog();
    }

    @Override
    public void onError(String msg, int errno) {
        activity.dismissProgressDialog();
        ToastUtils.show(activity, msg);
    }
}
