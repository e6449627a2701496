/*
 * Handles the delete result for a number input box. Success shows a toast, returns the control
 * under "extra:numberinputbox" with result code 1 and finishes; failure only shows the message and
 * leaves the screen open.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;

import com.app.dpw.oa.request.ApproveDetailRequest;
import com.app.library.utils.ToastUtils;

class ApproveNumberInputboxDeleteListener implements ApproveDetailRequest.ApproveDetailListener {
    final OAApproveCreateNumberInputboxActivity activity;

    ApproveNumberInputboxDeleteListener(OAApproveCreateNumberInputboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtils.showToast(activity, "\u5220\u9664\u6210\u529F");
        activity.resultIntent = new Intent();
        activity.resultIntent.putExtra("extra:numberinputbox", activity.control);
        // This is the same result code the add and edit paths use for this control type.
        activity.setResult(1, activity.resultIntent);
        activity.finish();
    }

    @Override
    public void onError(String s, int i) {
        ToastUtils.showToast(activity, s);
    }
}
