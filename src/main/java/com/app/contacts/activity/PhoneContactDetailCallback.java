/*
 * Receives the result of a VoIP call started directly by PhoneContactDetailActivity: success
 * launches CallTempActivity, and failure shows the reason as a toast and ignores the error code.
 */
package com.app.contacts.activity;

import android.content.Intent;

import com.app.dpw.api.VoipCall.VoipCallCallback;
import com.app.library.utils.ToastUtils;

class PhoneContactDetailCallback implements VoipCallCallback {

    final PhoneContactDetailActivity activity;

    PhoneContactDetailCallback(PhoneContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.startActivity(new Intent(activity, CallTempActivity.class));
    }

    @Override
    public void onError(String reason, int code) {
        ToastUtils.show(activity, reason);
    }

}
