/*
 * Handles the reply to updating a date control. On success it shows a toast, returns the
 * activity's control under "extra:date" with result code 3 and finishes. On error only the message
 * is shown.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;

import com.app.dpw.oa.request.AddControlRequest;
import com.app.library.utils.ToastUtils;

class ApproveDateUpdateListener implements AddControlRequest.AddControlCallback {
    final OAApproveCreateDateActivity activity;

    ApproveDateUpdateListener( OAApproveCreateDateActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(activity, "修改成功");
        activity.resultIntent = new Intent();
        activity.resultIntent.putExtra("extra:date", activity.control);
        activity.setResult(3, activity.resultIntent);
        activity.finish();
    }

    @Override
    public void onError(String error, int responseCode) {
        ToastUtils.show(activity,error);
    }
}
