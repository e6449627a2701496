/*
 * Completes the add step of OAApproveCreateActivity. On success it shows a toast, reports result
 * code 6 with an empty Intent to the caller, and finishes. On failure it only shows the message.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;

import com.app.dpw.oa.request.ComponentGroupRequest;
import com.app.library.utils.ToastUtils;

class OAApproveCreateAddCallback implements ComponentGroupRequest.Callback {
    final OAApproveCreateActivity activity;

    OAApproveCreateAddCallback(OAApproveCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(activity, "添加成功");
        Intent mIntent = new Intent();
        activity.setResult(6, mIntent);
        activity.finish();
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtils.show(activity, msg);
    }

}
