/*
 * Handles the delete result for a radio input box. Success shows a toast, returns the control
 * under "extra:radioinputbox" with result code 2 and finishes; on failure only the message is
 * shown.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;

import com.app.dpw.oa.request.ApproveDetailRequest;
import com.app.library.utils.ToastUtils;

class ApproveRadioInputboxDeleteListener implements ApproveDetailRequest.ApproveDetailListener {
    final OAApproveCreateRadioInputboxActivity activity;

    ApproveRadioInputboxDeleteListener(OAApproveCreateRadioInputboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtils.showToast(activity, "\u5220\u9664\u6210\u529F");
        activity.resultIntent = new Intent();
        // The control is returned without any id change, unlike the add path, which writes the new
        // id first.
        activity.resultIntent.putExtra("extra:radioinputbox", activity.control);
        activity.setResult(2, activity.resultIntent);
        activity.finish();
    }

    @Override
    public void onError(String s, int i) {
        ToastUtils.showToast(activity, s);
    }
}
