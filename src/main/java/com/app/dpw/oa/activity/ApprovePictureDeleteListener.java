/*
 * Handles the delete result for a picture control. Success shows a toast, returns the control
 * under "extra:picture" with result code 4 and finishes; errors show the message and keep the
 * screen open.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;

import com.app.dpw.oa.request.ApproveDetailRequest;
import com.app.library.utils.ToastUtils;

class ApprovePictureDeleteListener implements ApproveDetailRequest.ApproveDetailListener {
    final OAApproveCreatePictureActivity activity;

    ApprovePictureDeleteListener(OAApproveCreatePictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtils.showToast(activity, "\u5220\u9664\u6210\u529F");
        activity.resultIntent = new Intent();
        // No id is set here; the control is sent back as it stands.
        activity.resultIntent.putExtra("extra:picture", activity.control);
        activity.setResult(4, activity.resultIntent);
        activity.finish();
    }

    @Override
    public void onError(String s, int i) {
        ToastUtils.showToast(activity, s);
    }
}
