/*
 * Handles the result of deleting a friend from the settings screen. Success shows a toast, applies
 * style 73 and finishes the screen; failure only shows a toast and changes no control.
 */
package com.app.contacts.activity;

import com.app.dpw.api.RemoveFriend;
import com.app.library.utils.ToastUtils;

class PersonSettingDeleteCallback implements RemoveFriend.RemoveFriendListener {
    final RongPersonSettingActivity activity;

    PersonSettingDeleteCallback(RongPersonSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, int code) {
        ToastUtils.show(activity, "成功删除");

        activity.applyStyle(73);
        activity.finish();
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);
    }
}
