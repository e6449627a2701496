/*
 * Handles the result of removing a person from the blacklist in settings. Success shows a toast,
 * applies style 73 and finishes the screen, the same as the add callback.
 */
package com.app.contacts.activity;

import com.app.dpw.api.BlacklistRemove;
import com.app.library.utils.ToastUtils;

class PersonSettingBlacklistRemoveCallback implements BlacklistRemove.BlacklistRemoveCallback {
    final RongPersonSettingActivity activity;

    PersonSettingBlacklistRemoveCallback(RongPersonSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, int code) {
        ToastUtils.show(activity, "成功移出黑名单");

        activity.applyStyle(73);
        activity.finish();
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);
        // On failure addCheck's checked state is flipped once, the same checkbox the add callback
        // flips.
        activity.addCheck.toggle();
    }
}
