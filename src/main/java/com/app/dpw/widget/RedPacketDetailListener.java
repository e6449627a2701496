/*
 * Receives the current state of a red packet that someone else sent and opens one of two detail
 * screens for it, or shows the error as a toast. The packet name comes from the server answer. The
 * detail text, head, id or the whole message come from the chat message, and the sender id comes
 * from the UI message.
 */
package com.app.dpw.widget;

import android.content.Intent;

import com.app.contacts.activity.RongMySendRedDetailActivity;
import com.app.contacts.activity.RongOtherSendRedDetailActivity;
import com.app.dpw.api.RedPacketStatus;
import com.app.dpw.bean.RedPacket;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.model.UIMessage;

class RedPacketDetailListener implements RedPacketStatus.RedPacketStatusCallback
{
    final RedPacketMessageProvider provider;
    final RongRedPacketMessage message;
    final UIMessage uiMessage;

    RedPacketDetailListener(RedPacketMessageProvider provider, RongRedPacketMessage message, UIMessage uiMessage)
    {
        this.provider = provider;
        this.message = message;
        this.uiMessage = uiMessage;
    }

    @Override
    public void onError(String error, int code)
    {
        ToastUtils.show(provider.context, error);
    }

    @Override
    public void onSuccess(RedPacket redPacket)
    {
        Intent intent;

        // Status "0" or "2" opens the same screen that a sender's own tap opens; any other value,
        // such as "1", opens the other-sender screen with the whole message as an extra.
        if (redPacket.status.equals("0") || redPacket.status.equals("2"))
        {
            intent = new Intent(provider.context, RongMySendRedDetailActivity.class);
            intent.putExtra("extra:red_msg", message.getDetail());
            intent.putExtra("extra:user_id", uiMessage.getSenderUserId());
            intent.putExtra("extra:red_name", redPacket.name);
            intent.putExtra("extra:red_head", message.getHead());
            intent.putExtra("extra:red_id", message.getRedid());
            provider.context.startActivity(intent);
        }
        else
        {
            intent = new Intent(provider.context, RongOtherSendRedDetailActivity.class);
            intent.putExtra("extra:red_content_item", message);
            intent.putExtra("extra:red_name", redPacket.name);
            intent.putExtra("extra:user_id", uiMessage.getSenderUserId());
            provider.context.startActivity(intent);
        }
    }
}
