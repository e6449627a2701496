/*
 * Once a red packet is accepted, opens RongMySendRedDetailActivity. It passes the packet's id and
 * name from the response, plus the message detail, head and user id held by the activity, then
 * finishes this screen.
 */
package com.app.contacts.activity;

import android.content.Intent;

import com.app.dpw.bean.RedPacket;
import com.app.dpw.api.AcceptRedPacket;
import com.app.library.utils.ToastUtils;

class OtherSendRedDetailCallback implements AcceptRedPacket.AcceptRedPacketListener {
    final RongOtherSendRedDetailActivity activity;

    OtherSendRedDetailCallback(RongOtherSendRedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RedPacket redPacket) {
        Intent intent = new Intent(activity, RongMySendRedDetailActivity.class);
        // These extra keys have to match the ones the receiving activity reads.
        intent.putExtra("extra:red_msg", activity.message.getDetail());
        intent.putExtra("extra:user_id", activity.userId);
        intent.putExtra("extra:red_name", redPacket.name);
        intent.putExtra("extra:red_head", activity.message.getHead());
        intent.putExtra("extra:red_id", redPacket.id);
        activity.startActivity(intent);
        // Finishing swaps this screen for the detail screen, so Back does not return to the accept
        // view.
        activity.finish();
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);
    }
}
