/*
 * Handles the outcome of a VoIP call request started from ApproveListActivity. Success opens
 * CallTempActivity from that activity. Failure only shows the returned message as a toast and
 * ignores the code.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;

import com.app.contacts.activity.CallTempActivity;
import com.app.dpw.api.VoipCall;
import com.app.library.utils.ToastUtils;

class ApproveListCallback implements VoipCall.VoipCallCallback {
    final ApproveListActivity activity;

    ApproveListCallback(ApproveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.startActivity(new Intent(activity, CallTempActivity.class));
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtils.show(activity, msg);
    }

}
