/*
 * Copies a loaded Shop onto the service screen. It keeps the shop on the activity, loads the logo
 * through the activity's loadingDialog field, then fills the name, auth label, two ratings, join
 * time and view count. Errors only show the message.
 */
package com.app.contacts.activity;

import android.text.TextUtils;

import com.app.dpw.bean.Shop;
import com.app.dpw.shop.request.ShopIndexApi.ShopIndexCallback;
import com.app.library.utils.ToastUtils;

/**
 * Fills the service screen with the loaded shop info.
 */
class ShopInfoLoadCallback implements ShopIndexCallback {
    final MyServiceActivity activity;

    ShopInfoLoadCallback(MyServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShopLoaded(Shop shop) {
        activity.shop = shop;

        // shop must be non-null, because its fields are read here without a check.
        activity.loadingDialog.display(shop.slogo, activity.logoIv, null, false, true);
        activity.shopNameTv.setText(TextUtils.isEmpty(shop.store_name) ? "- -" : shop.store_name);
        // Auth codes 0 to 3 map to four labels; any other code leaves the label unchanged.
        switch (shop.auth) {
            case 0:
                activity.authTv.setText("未认证");
                break;
            case 1:
                activity.authTv.setText("已认证");
                break;
            case 2:
                activity.authTv.setText("待审核");
                break;
            case 3:
                activity.authTv.setText("已驳回");
                break;
        }
        // Ratings are rounded up to whole stars: a level of 3.2 becomes 4, and 4.0 stays 4.
        activity.scoreRb.setRating((float) ((int) Math.ceil(shop.level)));
        activity.goodRateRb.setRating((float) ((int) Math.ceil(shop.store_score)));
        activity.timeTv.setText(TextUtils.isEmpty(shop.add_time) ? "入驻时间：- -" : "入驻时间：" + shop.add_time);
        activity.scanNumTv.setText("浏览量：" + shop.viewcount);
    }

    @Override
    public void onFailure(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
