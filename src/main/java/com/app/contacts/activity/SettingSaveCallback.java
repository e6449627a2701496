/*
 * Handles the reply to setting the moments cover. Success shows a fixed toast and sends a package
 * broadcast with code 72 through ActivityUtils, while an error shows the server message.
 */
package com.app.contacts.activity;

import com.app.dpw.api.MomentCoverApi;
import com.app.library.activity.ActivityUtils;
import com.app.library.utils.ToastUtils;

class SettingSaveCallback implements MomentCoverApi.MomentCoverCallback {
    final CommunicationOtherMomentsActivity activity;

    SettingSaveCallback(CommunicationOtherMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        ToastUtils.show(this.activity, "设置成功");
        ActivityUtils.sendPackageBroadcastWithCode(this.activity, 72);
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtils.show(this.activity, msg);
    }
}
