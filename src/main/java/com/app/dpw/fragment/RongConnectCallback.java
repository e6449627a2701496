package com.app.dpw.fragment;

import android.net.Uri;
import android.util.Log;

import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.utils.NameUtils;
import com.app.dpw.widget.ConversationHelper;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

class RongConnectCallback extends RongIMClient.ConnectCallback {

    final CommunicationFragment fragment;

    RongConnectCallback(CommunicationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        // The connect result is used as the current user id.
        applyCurrentUser(result);
    }

    @Override
    public void onTokenIncorrect() {
        // A bad token makes the contact loader request a new one and refreshes the conversation
        // helper if one exists, then logs and shows a toast.
        fragment.contactLoader.getClient();
        if (ConversationHelper.getInstance() != null) {
            ConversationHelper.getInstance().refresh();
        }

        Log.e("DEV", "CommunicationFragment--onTokenIncorrect");
        ToastUtils.show(fragment.getActivity(), "获取融云token失败");
    }

    /**
     * Only the id comes from the caller. The name, nickname and avatar are read from the user info
     * stored in ConfigPrefs.
     */
    public void applyCurrentUser(String userId) {

        // 设置当前用户信息
        RongIM.getInstance().setCurrentUserInfo(
                new UserInfo(userId, NameUtils.getDisplayName(ConfigPrefs.getInstance().getUserInfo().name,
                        ConfigPrefs.getInstance().getUserInfo().nickname), Uri
                        .parse(ConfigPrefs.getInstance().getUserInfo().avatar)));
        // 设置消息体内是否携带用户信息
        RongIM.getInstance().setMessageAttachedUserInfo(true);

        // getInstance() may return null here, so reset runs only when a helper exists.
        if (ConversationHelper.getInstance() != null) {
            ConversationHelper.getInstance().refresh();
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        // Connection errors are only logged.
        Log.e("DEV", "CommunicationFragment--onError" + errorCode);
    }
}
