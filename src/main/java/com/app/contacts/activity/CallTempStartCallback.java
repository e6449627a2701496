/*
 * Receives the call request result from the exclusive detail screen: success launches
 * CallTempActivity, and an error only shows the returned message.
 */
package com.app.contacts.activity;

import android.content.Intent;

import com.app.dpw.api.VoipCall.VoipCallCallback;
import com.app.library.utils.ToastUtils;

/**
 * Opens the call screen once the call request succeeded.
 */
class CallTempStartCallback implements VoipCallCallback {
    final MyPrivateExclusiveDetailActivity activity;

    CallTempStartCallback(MyPrivateExclusiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // The intent carries no extras, so the call screen gets nothing from here.
        activity.startActivity(new Intent(activity, CallTempActivity.class));
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
