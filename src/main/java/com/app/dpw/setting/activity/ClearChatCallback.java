/*
 * Receives the result of clearing chat history through RongIMClient during logout. Both outcomes
 * are only logged under the "TMK" tag, and nothing is shown to the user.
 */
package com.app.dpw.setting.activity;

import android.util.Log;

import io.rong.imlib.RongIMClient;

class ClearChatCallback extends RongIMClient.ResultCallback {

    final SettingHomeActivity activity;

    ClearChatCallback(SettingHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        Log.e("TMK", "退出登录，清空聊天记录成功");
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        Log.e("TMK", "退出登录，清空聊天记录失败");
    }
}
