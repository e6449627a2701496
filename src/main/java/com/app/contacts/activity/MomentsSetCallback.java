/*
 * Handles the set-cover reply. Success shows a fixed toast and ignores the server message, while
 * an error shows the server message. No feed or view state changes either way.
 */
package com.app.contacts.activity;

import com.app.dpw.api.MomentCoverApi;
import com.app.library.utils.ToastUtils;

class MomentsSetCallback implements MomentCoverApi.MomentCoverCallback {
    final CommunicationMomentsActivity activity;

    MomentsSetCallback(CommunicationMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        ToastUtils.show(activity, "设置成功");
    }

    @Override
    public void onError(String message, int type) {
        ToastUtils.show(activity, message);
    }
}
