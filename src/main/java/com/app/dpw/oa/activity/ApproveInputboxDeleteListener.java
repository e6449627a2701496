/*
 * Handles the delete result for an input box control. On success it shows a toast and finishes the
 * activity with result code 0, returning the control under "extra:inputbox". On error it shows the
 * server message.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;

import com.app.dpw.oa.request.ApproveDetailRequest;
import com.app.library.utils.ToastUtils;

class ApproveInputboxDeleteListener implements ApproveDetailRequest.ApproveDetailListener {
    final OAApproveCreateInputboxActivity activity;

    ApproveInputboxDeleteListener(OAApproveCreateInputboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtils.showToast(activity, "\u5220\u9664\u6210\u529F");
        activity.resultIntent = new Intent();
        // The control is returned unchanged; no id is assigned here, unlike the add path.
        activity.resultIntent.putExtra("extra:inputbox", activity.control);
        activity.setResult(0, activity.resultIntent);
        activity.finish();
    }

    @Override
    public void onError(String s, int i) {
        ToastUtils.showToast(activity, s);
    }
}
