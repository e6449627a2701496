/*
 * Turns a created red packet into a chat message: on success it builds a red-packet message from
 * the server record, the wish text and the current user's stored avatar, then sends it as a
 * private message to the activity's userId, and RedPacketSendCallback closes the screen when the
 * send ends. Errors only toast.
 */
package com.app.contacts.activity;

import android.text.TextUtils;

import com.app.dpw.api.RedPacketApi;
import com.app.dpw.bean.RedPacket;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.widget.RongRedPacketMessage;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * 请求返回结果，发送融云消息
 */

class RedPacketResultCallback implements RedPacketApi.RedPacketCallback {

    final RongSendRedPacketActivity activity;

    RedPacketResultCallback(RongSendRedPacketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RedPacket redPacket) {
        //发送融云消息
        String wishString = !TextUtils.isEmpty(activity.wishEdit.getText().toString())
                ? activity.wishEdit.getText().toString()
                : "恭喜发财，大吉大利";
        // The wish is the field text, or the fixed greeting when the field is empty, so the
        // message always carries a non-empty wish.
        RongRedPacketMessage content = RongRedPacketMessage.obtain(
                redPacket.id, redPacket.member_id, redPacket.amount, wishString, ConfigPrefs.getInstance().getUserInfo().avatar);
        RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.PRIVATE, activity.userId, content, null, null, new RedPacketSendCallback(this));
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);
    }
}
