/*
 * Loads the shopkeeper and customer-service list for MyShopSelectCustomServiceActivity. A non-null
 * reply replaces the activity's list, gives each entry a pinyin form of its nickname, sorts the
 * list with ServiceNameComparator and attaches the adapter, creating the adapter on the first
 * load.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.adapter.ShopkeeperListAdapter;
import com.app.dpw.shop.bean.ShopkeeperAndCustomServiceBean;
import com.app.dpw.shop.request.ShopkeeperApi;
import com.app.dpw.widget.ServiceNameComparator;
import com.app.library.utils.ToastUtils;

import java.util.Collections;
import java.util.List;

class CustomServiceListCallback implements ShopkeeperApi.ShopkeeperListener {

    final MyShopSelectCustomServiceActivity activity;

    CustomServiceListCallback(MyShopSelectCustomServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(List<ShopkeeperAndCustomServiceBean> shopkeepers) {
        // A null reply keeps the current list and adapter as they are.
        if (shopkeepers != null) {
            activity.shopkeepers.clear();
            activity.shopkeepers.addAll(shopkeepers);

            // Each entry's pinyin field is set from its nickname before the list is sorted.
            for (int i = 0; i < activity.shopkeepers.size(); i++) {
                String pinyin = com.app.dpw.shop.widget.PinyinHelper.toPinyin(activity.shopkeepers.get(i).nickname);
                activity.shopkeepers.get(i).pinyin = pinyin;
            }
            Collections.sort(activity.shopkeepers, new ServiceNameComparator());
            // Later loads reuse the same adapter and only swap its items.
            if (activity.adapter == null) {
                activity.adapter = new ShopkeeperListAdapter(activity);
            }
            activity.adapter.setItems(activity.shopkeepers);
            activity.listView.setAdapter(activity.adapter);
        }
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        ToastUtils.show(activity, errorMessage);
    }

}
