/*
 * Handles the remove-from-blacklist reply for the stranger detail screen: success toasts and
 * closes the screen, and an error toasts the server message and leaves the screen open.
 */
package com.app.contacts.activity;

import com.app.dpw.api.BlacklistRemove;
import com.app.library.utils.ToastUtils;

class RemoveBlacklistCallback implements BlacklistRemove.BlacklistRemoveCallback {

    final RongStrangerPersonDetailActivity activity;

    RemoveBlacklistCallback(RongStrangerPersonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String msg, int errno) {
        //移出黑名单成功
        ToastUtils.show(activity, "成功移出黑名单");
        activity.finish();
    }

    @Override
    public void onError(String msg, int errno) {
        ToastUtils.show(activity, msg);
    }
}
