/*
 * Handles the add result for a number input box. The server's new id is stored on the control
 * before the control is returned under "extra:numberinputbox" and the activity finishes; errors
 * only show a toast.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;

import com.app.dpw.oa.request.ControlAddRequest;
import com.app.library.utils.ToastUtils;

class ApproveNumberInputboxAddListener implements ControlAddRequest.Callback {
    final OAApproveCreateNumberInputboxActivity activity;

    ApproveNumberInputboxAddListener(OAApproveCreateNumberInputboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onControlAdded(String s) {
        ToastUtils.showToast(activity, "\u6DFB\u52A0\u6210\u529F");
        activity.resultIntent = new Intent();
        // Setting the id first means the control carried in the result intent has its new id.
        activity.control.id = s;
        activity.resultIntent.putExtra("extra:numberinputbox", activity.control);
        // Result code 1 marks the number input box type.
        activity.setResult(1, activity.resultIntent);
        activity.finish();
    }

    @Override
    public void onError(String s, int i) {
        ToastUtils.showToast(activity, s);
    }
}
