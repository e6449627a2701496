package com.app.dpw.city.activity;

import android.net.Uri;
import android.util.Log;

import com.app.dpw.api.RongTokenRequest;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.utils.NameUtils;
import com.app.dpw.widget.ConversationHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

/**
 * Result of connecting RongIM from LoginActivity; keeps RongIM's current user in step with
 * ConfigPrefs.
 */
class LoginConnectCallback extends RongIMClient.ConnectCallback {

    final LoginActivity activity;

    LoginConnectCallback(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Token 失效时重新获取 Token 并重连。
     */
    @Override
    public void onTokenIncorrect() {
        // Asks for a new token; TokenLoginCallback saves it and reconnects through the activity.
        new RongTokenRequest(new TokenLoginCallback(this)).getClient();

        if (ConversationHelper.getInstance() != null) {
            ConversationHelper.getInstance().refresh();
        }
        Log.e("IMC", "LoginActivity--onTokenIncorrect");

    }

    /**
     * 连接融云成功
     *
     * @param userid 当前 token 对应的用户 id
     */
    @Override
    public void onSuccess(String userid) {
        // The connect result is the user id bound to the token.
        updateCurrentUser(userid);
    }

    /**
     * 连接融云失败
     */
    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        Log.e("IMC", "LoginActivity--onError" + errorCode);
    }

    /**
     * 根据 userid 更新融云当前用户信息并刷新会话
     *
     * @param userid
     */
    public void updateCurrentUser(String userid) {
        // The id comes from the connection, not ConfigPrefs; the name comes from
        // NameUtils.getDisplayName over the stored name and nickname.
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(userid, NameUtils.getDisplayName(
                ConfigPrefs.getInstance().getUserInfo().name, ConfigPrefs.getInstance()
                .getUserInfo().nickname), Uri.parse(ConfigPrefs.getInstance()
                .getUserInfo().avatar)));
        if (ConversationHelper.getInstance() != null) {
            ConversationHelper.getInstance().refresh();
        }

    }

}
