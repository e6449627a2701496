/*
 * Performs logout when the forced-logout dialog is confirmed. It blanks the stored token code and
 * chat token, logs out of RongIM, clears private and group conversations, and opens login with
 * request code 35.
 */
package com.app.dpw.fragment;

import android.app.Notification;
import android.content.DialogInterface;

import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.session.ConfigPrefs;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

class LogoutDialogClickListener implements DialogInterface.OnClickListener {

    final KickOutHandler handler;

    LogoutDialogClickListener(KickOutHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Empty strings are stored instead of removing the keys.
        ConfigPrefs.getInstance().setCurrentTokenCode("");
        ConfigPrefs.getInstance().setRongToken("");
        handler.fragment.applyStyle(Notification.FLAG_AUTO_CANCEL);
        // 退出融云系统
        RongIMClient.getInstance().logout();
        // 清除融云单聊和群聊会话
        RongIMClient.getInstance().clearConversations(new ClearConversationsCallback(this),
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP);
        // Login opens right after the clear call returns, not from ClearConversationsCallback.
        handler.fragment.openActivityForResult(LoginActivity.class, 35);

    }
}
