package com.app.contacts.activity;

import com.app.dpw.api.BlacklistRemove;
import com.app.library.utils.ToastUtils;

/**
 * Success reloads the blacklist without the removed member. Failure shows the server message.
 */
class CommunicationBlackListRemoveCallback implements BlacklistRemove.BlacklistRemoveCallback {
    final CommunicationBlackListActivity activity;

    CommunicationBlackListRemoveCallback(CommunicationBlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, int code) {
        ToastUtils.show(activity, "成功移出黑名单");
        activity.blackListRequest.getClient();
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);
    }
}
