/*
 * Handles the reply to deleting a date control. On success it shows a toast, returns the
 * activity's control under "extra:date" with result code 3 and finishes. On error it only shows
 * the message, so the screen stays open.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;

import com.app.dpw.oa.request.ApproveDetailRequest;
import com.app.library.utils.ToastUtils;

class ApproveDateDeleteListener  implements ApproveDetailRequest.ApproveDetailListener  {
    final OAApproveCreateDateActivity activity;

    ApproveDateDeleteListener( OAApproveCreateDateActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtils.show(activity, "删除成功");
        activity.resultIntent = new Intent();
        activity.resultIntent.putExtra("extra:date", activity.control);
        activity.setResult(3, activity.resultIntent);
        activity.finish();
    }

    @Override
    public void onError(String error, int responseCode) {
        ToastUtils.show(activity, error);
    }
}
