package com.app.contacts.activity;

import com.app.dpw.api.RemoveMoments;
import com.app.library.utils.ToastUtils;

class MomentsDeleteFriendCircleCallback implements RemoveMoments.RemoveMomentsListener {
    final CommunicationMomentsActivity activity;

    MomentsDeleteFriendCircleCallback(CommunicationMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        // On success the feed is reloaded from page 0 before the toast; errors only show the server
        // message.
        activity.onRefresh(activity.momentsList);
        ToastUtils.show(activity, "删除朋友圈成功");
    }

    @Override
    public void onError(String message, int type) {
        ToastUtils.show(activity, message);
    }
}
