/*
 * Handles the save result for an edited input box. Success shows a toast, returns the edited
 * control under "extra:inputbox" with result code 0 and finishes; errors only show the message and
 * keep the screen open.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;

import com.app.dpw.oa.request.AddControlRequest;
import com.app.library.utils.ToastUtils;

class ApproveInputboxEditListener implements AddControlRequest.AddControlCallback {
    final OAApproveCreateInputboxActivity activity;

    ApproveInputboxEditListener(OAApproveCreateInputboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String s, int i) {
        ToastUtils.showToast(activity, s);
    }

    @Override
    public void onSuccess() {
        ToastUtils.showToast(activity, "\u4FEE\u6539\u6210\u529F");
        // A fresh Intent replaces any earlier one held by the activity.
        activity.resultIntent = new Intent();
        activity.resultIntent.putExtra("extra:inputbox", activity.control);
        activity.setResult(0, activity.resultIntent);
        activity.finish();
    }
}
