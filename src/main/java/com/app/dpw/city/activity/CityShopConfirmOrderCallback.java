/*
 * After an order is created, calls applyStyle with 52 and then 50 and removes every checked item
 * from the cart. It then opens the pay screen with the created order and the activity's comeFrom
 * value and finishes the confirm screen. Errors are only shown as a toast.
 */
package com.app.dpw.city.activity;

import android.content.Intent;

import com.app.dpw.city.bean.CreateOrder;
import com.app.dpw.city.request.CreateOrderRequest;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.utils.CartManager;
import com.app.library.utils.ToastUtils;

class CityShopConfirmOrderCallback implements CreateOrderRequest.CreateOrderListener {
    final CityShopConfirmActivity activity;

    CityShopConfirmOrderCallback(CityShopConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOrderCreated(CreateOrder createOrder) {
        activity.applyStyle(52);
        activity.applyStyle(50);
        // ordered goods leave the cart
        for (Goods goods : activity.checkedGoods) {
            CartManager.getInstance().remove(goods.goods_id);
        }
        Intent intent = new Intent(activity, CityServicePayActivity.class);
        intent.putExtra("extra:orderItem", createOrder);
        intent.putExtra("extra:comefrom", activity.comeFrom);
        activity.startActivity(intent);
        // Finishing after startActivity drops the confirm screen from the back stack, so pressing
        // back from the pay screen skips it.
        activity.finish();
    }

    @Override
    public void onError(String error, int resultCode) {
        ToastUtils.show(activity, error);
    }
}
