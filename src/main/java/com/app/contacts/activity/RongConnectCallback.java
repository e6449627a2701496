/*
 * Handles the splash screen's chat connection outcome. On success the returned id becomes the
 * current chat user's id, paired with a display name built from the stored name and nickname and
 * with the stored avatar, and the conversation helper is refreshed when one exists. A rejected
 * token calls getClient on the activity's updateChecker and refreshes the helper; other errors are
 * only logged.
 */
package com.app.contacts.activity;

import android.net.Uri;
import android.util.Log;

import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.utils.NameUtils;
import com.app.dpw.widget.ConversationHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

class RongConnectCallback extends RongIMClient.ConnectCallback {

    final SplashActivity activity;

    RongConnectCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String o) {
        //连接成功
        connectWithToken(o);
    }

    @Override
    public void onTokenIncorrect() {
        // A new token is requested when the token is rejected.
        activity.updateChecker.getClient();
        //连接失败
        if (ConversationHelper.getInstance() != null) {
            ConversationHelper.getInstance().refresh();
        }
        Log.e("DEV", "Splashactivity--onTokenIncorrect");
    }

    public void connectWithToken(String o) {
        //设置当前用户信息
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(o,
                NameUtils.getDisplayName(ConfigPrefs.getInstance().getUserInfo().name, ConfigPrefs.getInstance().getUserInfo().nickname),
                Uri.parse(ConfigPrefs.getInstance().getUserInfo().avatar)));

        // getInstance may return null here, so the refresh is skipped until a helper exists.
        if (ConversationHelper.getInstance() != null) {
            ConversationHelper.getInstance().refresh();
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        Log.e("DEV", "Splashactivity--onError" + e);
    }
}
