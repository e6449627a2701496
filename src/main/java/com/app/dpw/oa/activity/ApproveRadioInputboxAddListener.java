/*
 * Handles the add result for a radio input box. The server's new id is written to the control,
 * which returns under "extra:radioinputbox" with result code 2 as the activity finishes; errors
 * only show a toast.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;

import com.app.dpw.oa.request.ControlAddRequest;
import com.app.library.utils.ToastUtils;

class ApproveRadioInputboxAddListener implements ControlAddRequest.Callback {
    final OAApproveCreateRadioInputboxActivity activity;

    ApproveRadioInputboxAddListener(OAApproveCreateRadioInputboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onControlAdded(String s) {
        ToastUtils.showToast(activity, "\u6DFB\u52A0\u6210\u529F");
        activity.resultIntent = new Intent();
        activity.control.id = s;
        activity.resultIntent.putExtra("extra:radioinputbox", activity.control);
        // Result code 2 marks the radio input box type.
        activity.setResult(2, activity.resultIntent);
        activity.finish();
    }

    @Override
    public void onError(String s, int i) {
        ToastUtils.showToast(activity, s);
    }
}
