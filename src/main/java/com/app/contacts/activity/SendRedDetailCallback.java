/*
 * Shows a red packet's amount and its claim state on the sent-packet detail screen; an error only
 * shows a toast.
 */
package com.app.contacts.activity;

import com.app.dpw.bean.RedPacket;
import com.app.dpw.api.RedPacketStatus;
import com.app.library.utils.ToastUtils;

class SendRedDetailCallback implements RedPacketStatus.RedPacketStatusCallback {
    final RongMySendRedDetailActivity activity;

    SendRedDetailCallback(RongMySendRedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RedPacket redPacket) {
        // The amount string is shown exactly as returned, with no formatting.
        activity.accView.setText(redPacket.amount);

        // status "0" and "1" have their own labels, and every other value, including unexpected
        // ones, falls through to the received label.
        if (redPacket.status.equals("0")) {
            activity.enterView.setText("已过期");
        } else if (redPacket.status.equals("1")) {
            activity.enterView.setText("未领取");
        } else {
            activity.enterView.setText("已领取");
        }
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);
    }
}
