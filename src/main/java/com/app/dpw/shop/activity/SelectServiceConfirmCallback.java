/*
 * Finishes the customer-service selection in MyShopSelectCustomServiceActivity after the add-user
 * request returns. Both outcomes gather every checked entry into searchResult, return it under
 * extra:select_shopkeeper_customservice_data with RESULT_OK and finish. An error also shows its
 * message.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;
import android.content.Intent;

import com.app.dpw.shop.bean.ShopkeeperAndCustomServiceBean;
import com.app.dpw.shop.request.AddUserRequest;
import com.app.library.utils.ToastUtils;

class SelectServiceConfirmCallback implements AddUserRequest.Callback {

    final MyShopSelectCustomServiceActivity activity;

    SelectServiceConfirmCallback(MyShopSelectCustomServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // searchResult is appended to, not cleared, so any entries already in it stay in the
        // returned list alongside the checked ones.
        for (ShopkeeperAndCustomServiceBean item : activity.shopkeepers) {
            if (item.check) {
                activity.searchResult.add(item);
            }
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("extra:select_shopkeeper_customservice_data", activity.searchResult);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        for (ShopkeeperAndCustomServiceBean item : activity.shopkeepers) {
            if (item.check) {
                activity.searchResult.add(item);
            }
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("extra:select_shopkeeper_customservice_data", activity.searchResult);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        ToastUtils.show(activity, errorMessage);
    }

}
