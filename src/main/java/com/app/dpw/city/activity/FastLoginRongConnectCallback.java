/*
 * RongCloud connection callback for fast login. A successful connect sets Rong's current user from
 * the profile in ConfigPrefs and refreshes ConversationHelper. A rejected token starts a
 * RongTokenRequest whose FastLoginTokenCallback saves the new token and reconnects through the
 * activity. Other errors are only logged.
 */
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

class FastLoginRongConnectCallback extends RongIMClient.ConnectCallback {
    final FastLoginActivity activity;

    FastLoginRongConnectCallback(FastLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String userId) {
        onRongConnected(userId);
    }

    @Override
    public void onTokenIncorrect() {
        // fetch a new token and reconnect
        new RongTokenRequest(new FastLoginTokenCallback(this)).getClient();
        // ConversationHelper is refreshed here, just as after a successful connect.
        if (ConversationHelper.getInstance() != null) {
            ConversationHelper.getInstance().refresh();
        }
        Log.e("DevLog", "LoginActivity--onTokenIncorrect");
    }

    public void onRongConnected(String userId) {
        // The userId is the one Rong reports, while the name and avatar come from ConfigPrefs, so
        // the stored profile must be loaded before the connect succeeds.
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(userId,
                NameUtils.getDisplayName(ConfigPrefs.getInstance().getUserInfo().name,
                        ConfigPrefs.getInstance().getUserInfo().nickname),
                Uri.parse(ConfigPrefs.getInstance().getUserInfo().avatar)));
        // getInstance can return null, so the refresh is skipped until a helper exists.
        if (ConversationHelper.getInstance() != null) {
            ConversationHelper.getInstance().refresh();
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        Log.e("DevLog", "LoginActivity--onError" + errorCode);
    }
}
