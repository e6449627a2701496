/*
 * Loads the shop's business activities: the result is stored, its items replace the contents of
 * preferentList, and showBusinessActivity then redraws the screen from that state.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.bean.BusinessActivitiesBean;
import com.app.dpw.shop.request.ActivityCheckApi;
import com.app.library.utils.ToastUtils;

class MyShopBusinessActivitiesDataListener implements
        ActivityCheckApi.ActivityCheckListener {

    final MyShopBusinessActivitiesActivity activity;

    MyShopBusinessActivitiesDataListener(
            MyShopBusinessActivitiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(BusinessActivitiesBean result) {
        activity.businessActivity = result;
        activity.preferentList.clear();
        // The list is refilled in place rather than replaced, so any holder of the same list
        // object sees the new items.
        activity.preferentList.addAll(result.items);
        activity.showBusinessActivity();
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }

}
