/*
 * Handles the result of an unfollow (collect-delete) request on the news desk screen. Success
 * shows the same collect popup over viewPager with its own notice text, then clears collected and
 * the adapter's liked state. Failure only shows the error.
 */
package com.app.dpw.city.activity;

import com.app.dpw.shop.request.CollectDeleteRequest;
import com.app.library.utils.ToastUtils;

class CityNewsDeskUnfollowCallback implements CollectDeleteRequest.CollectDeleteCallback {
    final CityNewsDeskDetailActivity activity;

    CityNewsDeskUnfollowCallback(CityNewsDeskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message, int resultCode) {
        activity.collectPopup.show(activity.viewPager);
        activity.collectNotice.setText("\u53d6\u6d88\u5173\u6ce8");
        activity.collected = false;
        activity.sortAdapter.setLiked(false);
    }

    @Override
    public void onFailure(String error, int resultCode) {
        ToastUtils.show(activity, error);
    }
}
