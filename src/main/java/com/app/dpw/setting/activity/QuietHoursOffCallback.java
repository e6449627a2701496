/*
 * Receives the instant-messaging client's result for the quiet hours request sent when the switch
 * is unchecked. Both success and error are ignored.
 */
package com.app.dpw.setting.activity;

import io.rong.imlib.RongIMClient;

class QuietHoursOffCallback extends RongIMClient.OperationCallback {
    final QuietHoursSwitchListener activity;

    QuietHoursOffCallback(QuietHoursSwitchListener activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
