/*
 * Receives the result of clearing private and group conversations at logout; both outcomes only
 * write an error-level log line under the tag DEV and change no app state.
 */
package com.app.dpw.fragment;

import android.util.Log;

import io.rong.imlib.RongIMClient;

class ClearConversationsCallback extends RongIMClient.ResultCallback {

    final LogoutDialogClickListener logoutListener;

    ClearConversationsCallback(LogoutDialogClickListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    @Override
    public void onSuccess(Object o) {
        Log.e("DEV", "退出登录，清空聊天记录成功");

    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        Log.e("DEV", "退出登录，清空聊天记录失败");
    }
}
