/*
 * Handles the save result for an edited radio input box. Success shows a toast, returns the
 * control under "extra:radioinputbox" with result code 2 and closes the activity; errors only show
 * the message.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;

import com.app.dpw.oa.request.AddControlRequest;
import com.app.library.utils.ToastUtils;

class ApproveRadioInputboxEditListener implements AddControlRequest.AddControlCallback {
    final OAApproveCreateRadioInputboxActivity activity;

    ApproveRadioInputboxEditListener(OAApproveCreateRadioInputboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String s, int i) {
        ToastUtils.showToast(activity, s);
    }

    @Override
    public void onSuccess() {
        ToastUtils.showToast(activity, "\u4FEE\u6539\u6210\u529F");
        // Each success builds a new result Intent for the activity.
        activity.resultIntent = new Intent();
        activity.resultIntent.putExtra("extra:radioinputbox", activity.control);
        activity.setResult(2, activity.resultIntent);
        activity.finish();
    }
}
