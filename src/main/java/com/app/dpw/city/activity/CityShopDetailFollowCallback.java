/*
 * Handles a successful follow request on the shop detail screen. It shows the collect popup over
 * pager with its notice, flips notCollected, and passes the new value to the adapter as its liked
 * state. Failures are shown as a toast.
 */
package com.app.dpw.city.activity;

import com.app.dpw.shop.request.CollectAddRequest;
import com.app.library.utils.ToastUtils;

class CityShopDetailFollowCallback implements CollectAddRequest.CollectAddCallback {
    final CityShopDetailActivity activity;

    CityShopDetailFollowCallback(CityShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message, int resultCode) {
        activity.collectPopup.show(activity.pager);
        activity.collectNotice.setText("\u5173\u6ce8\u6210\u529f");
        activity.notCollected = !activity.notCollected;
        activity.sortAdapter.setLiked(activity.notCollected);
    }

    @Override
    public void onFailure(String error, int resultCode) {
        ToastUtils.show(activity, error);
    }
}
