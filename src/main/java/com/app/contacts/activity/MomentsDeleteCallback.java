package com.app.contacts.activity;

import com.app.dpw.api.RemoveMomentsReply;
import com.app.library.utils.ToastUtils;

class MomentsDeleteCallback implements RemoveMomentsReply.RemoveMomentsReplyListener {
    final CommunicationMomentsActivity activity;

    MomentsDeleteCallback(CommunicationMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        // On success the feed is reloaded from page 0, as the comment callbacks do; errors only
        // show the message.
        activity.onRefresh(activity.momentsList);
        ToastUtils.show(activity, "删除成功");
    }

    @Override
    public void onError(String message, int type) {
        ToastUtils.show(activity, message);
    }
}
