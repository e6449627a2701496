/*
 * Completes a delete from OAApproveCreateActivity. On success it shows a toast, hands result code
 * 8 with an empty Intent back to the caller, and finishes. On failure it only shows the message.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;

import com.app.dpw.oa.request.ApproveDeleteRequest;
import com.app.library.utils.ToastUtils;

class OAApproveCreateDeleteCallback implements ApproveDeleteRequest.ApproveDeleteCallback {

    final OAApproveCreateActivity activity;

    OAApproveCreateDeleteCallback(OAApproveCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApproveDeleted() {
        ToastUtils.show(activity, "删除成功");
        Intent mIntent = new Intent();
        activity.setResult(8, mIntent);
        activity.finish();
    }

    @Override
    public void onApproveDeleteFailed(String msg, int code) {
        ToastUtils.show(activity, msg);
    }
}
