/*
 * Handles the save result for an edited picture control. Success shows a toast, returns the
 * control under "extra:picture" with result code 4 and finishes the activity; errors show the
 * message only.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;

import com.app.dpw.oa.request.AddControlRequest;
import com.app.library.utils.ToastUtils;

class ApprovePictureEditListener implements AddControlRequest.AddControlCallback {
    final OAApproveCreatePictureActivity activity;

    ApprovePictureEditListener(OAApproveCreatePictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String s, int i) {
        ToastUtils.showToast(activity, s);
    }

    @Override
    public void onSuccess() {
        ToastUtils.showToast(activity, "\u4FEE\u6539\u6210\u529F");
        activity.resultIntent = new Intent();
        activity.resultIntent.putExtra("extra:picture", activity.control);
        // Result code 4 marks the picture control type.
        activity.setResult(4, activity.resultIntent);
        activity.finish();
    }
}
