/*
 * Handles the result of removing a person from the blacklist on the detail screen. Success shows a
 * toast and closes the screen; failure shows the error and leaves it open.
 */
package com.app.contacts.activity;

import com.app.dpw.api.BlacklistRemove;
import com.app.library.utils.ToastUtils;

class PersonBlacklistRemoveCallback implements BlacklistRemove.BlacklistRemoveCallback {
    final RongPersonDetailActivity activity;

    PersonBlacklistRemoveCallback(RongPersonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, int code) {
        ToastUtils.show(activity, "成功移出黑名单");
        activity.finish();
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);
    }
}
