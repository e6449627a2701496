/*
 * Result handler for the VoIP call that PhoneContactDetailCallClickListener starts. It reaches the
 * detail activity through the listener's adapter owner, opens CallTempActivity on success and
 * shows the reason as a toast on failure.
 */
package com.app.contacts.activity;

import android.content.Intent;

import com.app.dpw.api.VoipCall.VoipCallCallback;
import com.app.library.utils.ToastUtils;

class PhoneContactDetailCallCallback implements VoipCallCallback {

    final PhoneContactDetailCallClickListener owner;

    PhoneContactDetailCallCallback(PhoneContactDetailCallClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onSuccess() {
        owner.owner.activity.startActivity(new Intent(owner.owner.activity, CallTempActivity.class));
    }

    @Override
    public void onError(String reason, int code) {
        ToastUtils.show(owner.owner.activity, reason);
    }

}
