/*
 * Receives the send result of a name-card message and writes it to the error log: the message id
 * on success or the error code on failure. Nothing else reacts to the result.
 */
package com.app.dpw.widget;

import android.util.Log;

import io.rong.imlib.RongIMClient;

class NameCardSendCallback extends RongIMClient.SendMessageCallback
{
    final NameCardPluginProvider provider;

    NameCardSendCallback(NameCardPluginProvider provider)
    {
        this.provider = provider;
    }

    @Override
    public void onError(Integer messageId, RongIMClient.ErrorCode errorCode)
    {
        Log.e("RongRedPacketProvider", "-----onError--" + errorCode);
    }

    @Override
    public void onSuccess(Integer messageId)
    {
        Log.e("RongRedPacketProvider", "-----onSuccess--" + messageId);
    }
}
