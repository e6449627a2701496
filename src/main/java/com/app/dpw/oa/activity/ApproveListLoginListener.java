/*
 * Reacts to the call request started from the approval list: on success it opens the temporary
 * call screen, and on error it shows the returned message as a toast.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;

import com.app.contacts.activity.CallTempActivity;
import com.app.dpw.api.VoipCall;
import com.app.library.utils.ToastUtils;

class ApproveListLoginListener implements VoipCall.VoipCallCallback {
    final OAApproveListActivity activity;

    ApproveListLoginListener(OAApproveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String s, int i) {
        ToastUtils.showToast(activity, s);
    }

    @Override
    public void onSuccess() {
        activity.startActivity(new Intent(activity, CallTempActivity.class));
    }
}
