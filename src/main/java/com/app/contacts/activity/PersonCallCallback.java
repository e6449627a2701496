/*
 * When the VoIP call request succeeds, starts CallTempActivity with no extras while the detail
 * screen stays open; a failure shows the error toast.
 */
package com.app.contacts.activity;

import android.content.Intent;

import com.app.dpw.api.VoipCall;
import com.app.library.utils.ToastUtils;

class PersonCallCallback implements VoipCall.VoipCallCallback {
    final RongPersonDetailActivity activity;

    PersonCallCallback(RongPersonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Intent intent = new Intent(activity, CallTempActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);
    }
}
