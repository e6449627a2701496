/*
 * Handles a successful unfollow on the shop detail screen the same way as the follow callback,
 * except for the notice text. It shows the popup over pager, flips notCollected and hands it to
 * the adapter as the liked state. Failures are shown as a toast.
 */
package com.app.dpw.city.activity;

import com.app.dpw.shop.request.CollectDeleteRequest;
import com.app.library.utils.ToastUtils;

class CityShopDetailUnfollowCallback implements CollectDeleteRequest.CollectDeleteCallback {
    final CityShopDetailActivity activity;

    CityShopDetailUnfollowCallback(CityShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message, int resultCode) {
        activity.collectPopup.show(activity.pager);
        activity.collectNotice.setText("\u53d6\u6d88\u5173\u6ce8");
        activity.notCollected = !activity.notCollected;
        activity.sortAdapter.setLiked(activity.notCollected);
    }

    @Override
    public void onFailure(String error, int resultCode) {
        ToastUtils.show(activity, error);
    }
}
