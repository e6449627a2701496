/*
 * Receives a Rong IM token, saves it in ConfigPrefs and then asks ConversationActivity to connect
 * with it. A failed token request is dropped without any message.
 */
package com.app.contacts.activity;

import android.util.Log;

import com.app.dpw.api.RongTokenRequest;
import com.app.dpw.session.ConfigPrefs;

class ConversationTokenCallback implements RongTokenRequest.RongTokenCallback {

    final ConversationActivity activity;

    ConversationTokenCallback(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String token) {
        Log.e("LLJ", "CommunicationFragment---GetRongTokenBiz---token received");
        // The token is saved before the connection starts, so the stored value is the one being
        // used.
        ConfigPrefs.getInstance().setRongToken(token);
        activity.connectRong(token);
    }

    @Override
    public void onError(String message, int code) {
    }
}
