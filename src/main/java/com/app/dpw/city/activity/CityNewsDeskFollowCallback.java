/*
 * Handles the result of a follow (collect-add) request on the news desk screen. On success it
 * shows the collect popup over viewPager, sets the notice text, and marks both the activity and
 * the adapter as followed. On failure it only shows the error.
 */
package com.app.dpw.city.activity;

import com.app.dpw.shop.request.CollectAddRequest;

class CityNewsDeskFollowCallback implements CollectAddRequest.CollectAddCallback {
    final CityNewsDeskDetailActivity activity;

    CityNewsDeskFollowCallback(CityNewsDeskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message, int resultCode) {
        activity.collectPopup.show(activity.viewPager);
        activity.collectNotice.setText("\u5173\u6ce8\u6210\u529f");
        activity.collected = true;
        activity.sortAdapter.setLiked(true);
    }

    @Override
    public void onFailure(String error, int resultCode) {
        com.app.library.utils.ToastUtils.show(activity, error);
    }
}
