/*
 * Handles the reply to modifying a component. On success it shows a toast, sets result code 8 with
 * an empty intent and closes the create screen. On error it only shows the message.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;

import com.app.dpw.oa.request.ModifyComponentRequest;
import com.app.library.utils.ToastUtils;

class ApproveCreateResultListener implements ModifyComponentRequest.ModifyComponentCallback {
    final OAApproveCreateActivity activity;

    ApproveCreateResultListener( OAApproveCreateActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(activity, "修改成功");
        Intent intent = new Intent();
        activity.setResult(8, intent);
        activity.finish();
    }

    @Override
    public void onError(String error, int responseCode) {
        ToastUtils.show(activity,error);
    }
}
