/*
 * Reacts to a VoIP call request. Success opens the temporary call screen from the phone fragment.
 * Failure shows the returned message as a toast and ignores the error code.
 */
package com.app.dpw.fragment;

import android.content.Intent;

import com.app.contacts.activity.CallTempActivity;
import com.app.dpw.api.VoipCall;
import com.app.library.utils.ToastUtils;

/**
 * 拨打电话回调
 */
class PhoneCallListener implements VoipCall.VoipCallCallback {

    final PhoneFragment fragment;

    PhoneCallListener(PhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.startActivity(new Intent(fragment.getActivity(),
                CallTempActivity.class));
    }

    @Override
    public void onError(String msg, int errorCode) {
        ToastUtils.show(fragment.getActivity(), msg);
    }
}
