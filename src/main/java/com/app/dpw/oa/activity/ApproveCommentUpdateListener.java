/*
 * Handles the reply to updating a comment control. On success it shows a toast, returns the
 * activity's control under "extra:comment" with result code 5 and finishes. On error only the
 * message is shown.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;

import com.app.dpw.oa.request.AddControlRequest;
import com.app.library.utils.ToastUtils;

class ApproveCommentUpdateListener implements AddControlRequest.AddControlCallback {
    final OAApproveCreateCommentActivity activity;

    ApproveCommentUpdateListener( OAApproveCreateCommentActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(activity, "修改成功");
        activity.resultIntent = new Intent();
        activity.resultIntent.putExtra("extra:comment", activity.control);
        activity.setResult(5, activity.resultIntent);
        activity.finish();
    }

    @Override
    public void onError(String error, int responseCode) {
        ToastUtils.show(activity,error);
    }
}
