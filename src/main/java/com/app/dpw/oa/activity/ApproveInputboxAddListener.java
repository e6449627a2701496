package com.app.dpw.oa.activity;

import android.content.Intent;

import com.app.dpw.oa.request.ControlAddRequest;
import com.app.library.utils.ToastUtils;

/**
 * Reply to adding an input box control; errors only show the server message.
 */
class ApproveInputboxAddListener implements ControlAddRequest.Callback {
    final OAApproveCreateInputboxActivity activity;

    ApproveInputboxAddListener(OAApproveCreateInputboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onControlAdded(String s) {
        ToastUtils.showToast(activity, "\u6DFB\u52A0\u6210\u529F");
        activity.resultIntent = new Intent();
        // Set the server-assigned id before the control goes into the result intent.
        activity.control.id = s;
        activity.resultIntent.putExtra("extra:inputbox", activity.control);
        // Result code 0 marks the input box type. setResult must run before finish for the
        // caller to get it.
        activity.setResult(0, activity.resultIntent);
        activity.finish();
    }

    @Override
    public void onError(String s, int i) {
        ToastUtils.showToast(activity, s);
    }
}
