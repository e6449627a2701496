/*
 * Loads VIP goods into the purchase screen and derives the order summary: the list goes to the
 * adapter and is appended to the activity's buyList, and the item at the adapter's selected
 * position adds its name and price to the running totals. An empty or null list changes nothing.
 */
package com.app.contacts.activity;

import com.app.dpw.api.VipGoodsApi;
import com.app.dpw.bean.Buy;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class VipBuyListCallback implements VipGoodsApi.VipGoodsCallback {

    final UserVipBuyActivity activity;

    VipBuyListCallback(UserVipBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Buy> buyList) {
        if (!CollectionUtils.isEmpty(buyList)) {
            activity.payAdapter.setItems(buyList);
            activity.buyList.addAll(buyList);
            for (int i = 0; i < activity.buyList.size(); i++) {
                if (activity.payAdapter.getSelectedPosition() == i) {
                    activity.selectedGoodsNames += activity.buyList.get(i).goods_name + " ";
                    activity.selectedPrice += activity.buyList.get(i).price;
                }
            }
            // Names longer than 20 characters are cut to the first 20 plus an ellipsis, e.g. a
            // 25-character string becomes 23 characters.
            if (activity.selectedGoodsNames.length() > 20) {
                activity.selectedGoodsNames = activity.selectedGoodsNames
                        .substring(0, 20) + "...";
            }
        }
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);
    }
}
