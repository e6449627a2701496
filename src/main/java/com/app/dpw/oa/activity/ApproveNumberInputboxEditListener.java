/*
 * Handles the save result for an edited number input box. Success shows a toast, returns the
 * control under "extra:numberinputbox" with result code 1 and finishes; on error the message is
 * shown and nothing is returned.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;

import com.app.dpw.oa.request.AddControlRequest;
import com.app.library.utils.ToastUtils;

class ApproveNumberInputboxEditListener implements AddControlRequest.AddControlCallback {
    final OAApproveCreateNumberInputboxActivity activity;

    ApproveNumberInputboxEditListener(OAApproveCreateNumberInputboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String s, int i) {
        ToastUtils.showToast(activity, s);
    }

    @Override
    public void onSuccess() {
        ToastUtils.showToast(activity, "\u4FEE\u6539\u6210\u529F");
        // A new Intent is built each time rather than reusing the activity's earlier one.
        activity.resultIntent = new Intent();
        activity.resultIntent.putExtra("extra:numberinputbox", activity.control);
        activity.setResult(1, activity.resultIntent);
        activity.finish();
    }
}
