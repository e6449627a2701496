/*
 * Handles the save request for CommunicationEditShopActivity. On success it shows a fixed toast,
 * sends a package broadcast with code 65 and closes the screen. Errors only show the message.
 */
package com.app.contacts.activity;

import com.app.dpw.shop.request.WorkInMomentsRequest;
import com.app.library.activity.ActivityUtils;
import com.app.library.utils.ToastUtils;

class EditShopSaveCallback implements WorkInMomentsRequest.Callback {
    final CommunicationEditShopActivity activity;

    EditShopSaveCallback(CommunicationEditShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(activity, "设置成功");
        ActivityUtils.sendPackageBroadcastWithCode(activity, 65);
        activity.finish();
    }

    @Override
    public void onError(String message, int type) {
        ToastUtils.show(activity, message);
    }
}
