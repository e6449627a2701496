/*
 * Splits the store's users between the shopkeeper slot and the customer-service list. Users of
 * type "1" fill the shopkeeper avatar, name and delete icon and are kept in selectedShopkeepers;
 * all others go to customServiceList, which is then handed to the adapter.
 */
package com.app.dpw.shop.activity;

import android.view.View;

import com.app.dpw.shop.bean.ShopkeeperAndCustomServiceBean;
import com.app.dpw.shop.request.StoreUserInfoRequest;
import com.app.library.utils.ToastUtils;

import java.util.List;

class MyShopAddShopkeeperLoadListener implements StoreUserInfoRequest.Callback {

    final MyShopAddShopkeeperAndCustomServiceActivity activity;

    MyShopAddShopkeeperLoadListener(
            MyShopAddShopkeeperAndCustomServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfo(List<ShopkeeperAndCustomServiceBean> entities) {
        // A null list changes nothing and keeps the earlier entries on screen.
        if (entities != null) {
            // Both lists are cleared first, so a reload replaces entries rather than appending
            // duplicates.
            activity.customServiceList.clear();

            activity.selectedShopkeepers.clear();

            for (int i = 0; i < entities.size(); i++) {
                ShopkeeperAndCustomServiceBean serviceBean = entities.get(i);

                // The null check comes first, so a user with no type counts as customer service.
                if (serviceBean.type != null
                        && serviceBean.type.equals("1")) {
                    // These views are set only when a type "1" user exists; without one the slot
                    // keeps its earlier state, and with several it shows the last one.
                    activity.shopkeeperAvatarIv.setClickable(false);

                    activity.shopkeeperNameTv.setText(serviceBean.nickname);
                    activity.imageLoader.display(serviceBean.avatar,
                                            activity.shopkeeperAvatarIv, null,
                                            false, false);
                    activity.shopkeeperDeleteIv.setVisibility(View.VISIBLE);
                    activity.selectedShopkeepers.add(serviceBean);
                } else {
                    activity.customServiceList.add(serviceBean);
                }
            }
            activity.customServiceAdapter.setServices(activity.customServiceList);
            activity.customServiceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }

}
