/*
 * Handles the reply to a request that removes a moment reply. Success shows the moments list again
 * with a fixed toast, and an error shows the server message.
 */
package com.app.contacts.activity;

import com.app.dpw.api.RemoveMomentsReply;
import com.app.library.utils.ToastUtils;

class ItemDeleteCallback implements RemoveMomentsReply.RemoveMomentsReplyListener {
    final CommunicationOtherMomentsActivity activity;

    ItemDeleteCallback(CommunicationOtherMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String msg) {
        this.activity.showView(this.activity.momentsList);
        ToastUtils.show(this.activity, "删除成功");
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtils.show(this.activity, msg);
    }
}
