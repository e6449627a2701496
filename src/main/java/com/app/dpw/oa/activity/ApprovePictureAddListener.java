/*
 * Handles the add result for a picture control. The returned id is stored on the control, which
 * goes back under "extra:picture" with result code 4 before the activity finishes; errors only
 * show a toast.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;

import com.app.dpw.oa.request.ControlAddRequest;
import com.app.library.utils.ToastUtils;

class ApprovePictureAddListener implements ControlAddRequest.Callback {
    final OAApproveCreatePictureActivity activity;

    ApprovePictureAddListener(OAApproveCreatePictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onControlAdded(String s) {
        ToastUtils.showToast(activity, "\u6DFB\u52A0\u6210\u529F");
        activity.resultIntent = new Intent();
        activity.control.id = s;
        activity.resultIntent.putExtra("extra:picture", activity.control);
        // Code 4 is shared by this control's add, edit and delete paths.
        activity.setResult(4, activity.resultIntent);
        activity.finish();
    }

    @Override
    public void onError(String s, int i) {
        ToastUtils.showToast(activity, s);
    }
}
