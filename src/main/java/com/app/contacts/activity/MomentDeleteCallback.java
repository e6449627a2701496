/*
 * Handles the reply to a moment removal request. Success shows the moments list again with a fixed
 * toast, while an error only shows the server message and leaves the view as it was.
 */
package com.app.contacts.activity;

import com.app.dpw.api.RemoveMoments;
import com.app.library.utils.ToastUtils;

class MomentDeleteCallback implements RemoveMoments.RemoveMomentsListener {
    final CommunicationOtherMomentsActivity activity;

    MomentDeleteCallback(CommunicationOtherMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String msg) {
        this.activity.showView(this.activity.momentsList);
        ToastUtils.show(this.activity, "删除朋友圈成功");
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtils.show(this.activity, msg);
    }
}
