/*
 * Loads the payment QR image from the returned object's payqr value into the activity's QR image
 * view. A null object leaves the view as it was, and an error shows the message.
 */
package com.app.contacts.activity;

import com.app.dpw.api.PayeeQrRequest;
import com.app.dpw.bean.MyPaymentQr;
import com.app.library.utils.ToastUtils;

class PaymentQrCallback implements PayeeQrRequest.PayeeQrCallback {
    final CommunicationPaymentActivity activity;

    PaymentQrCallback(CommunicationPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaymentQr(MyPaymentQr object) {
        if (object != null) {
            this.activity.qrCodeLoader.displayImage(object.payqr, this.activity.qrCodeImg);
        }
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtils.show(this.activity, msg);
    }
}
