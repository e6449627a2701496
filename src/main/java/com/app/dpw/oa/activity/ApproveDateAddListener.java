/*
 * Handles the reply to adding a date control. On success it shows a toast, stores the new id on
 * the activity's control, returns that control under "extra:date" with result code 3 and finishes.
 * On error it only shows the message and leaves the screen open.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;

import com.app.dpw.oa.request.ControlAddRequest;
import com.app.library.utils.ToastUtils;

class ApproveDateAddListener implements ControlAddRequest.Callback {
    final OAApproveCreateDateActivity activity;

    ApproveDateAddListener( OAApproveCreateDateActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onControlAdded(String controlId) {
        ToastUtils.show(activity, "添加成功");
        activity.resultIntent = new Intent();
        activity.control.id = controlId;
        activity.resultIntent.putExtra("extra:date", activity.control);
        activity.setResult(3, activity.resultIntent);
        activity.finish();
    }

    @Override
    public void onError(String error, int responseCode) {
        ToastUtils.show(activity,error);
    }
}
