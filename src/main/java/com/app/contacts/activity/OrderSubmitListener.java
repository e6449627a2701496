/*
 * Runs after an order is placed. It opens NearbyPayConfirmActivity with the order id, the goods
 * list and the stored seat price, then clears the stored booking values and closes the order
 * screen.
 */
package com.app.contacts.activity;

import android.content.Intent;

import com.app.dpw.api.BuyGoods;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.ToastUtils;

/**
 * 下单回调
 */
class OrderSubmitListener implements BuyGoods.BuyGoodsListener {
    final NearbyOrderConfirmActivity activity;

    OrderSubmitListener(NearbyOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String orderid) {
        ToastUtils.show(activity, "下单成功~");
        Intent intent = new Intent(activity, NearbyPayConfirmActivity.class);
        intent.putExtra("extra:pay_id", orderid);
        intent.putExtra("extra:goods_list", activity.goodsList);
        // The seat price is read here, before it is cleared below, so the intent carries this
        // booking's price.
        intent.putExtra("extra:seat_info",
                ConfigPrefs.getInstance().getOnlineBookSeatPrice());
        activity.startActivity(intent);
        // The seat, time, service time and price are reset to empty strings so the next order does
        // not pick up this booking's values.
        ConfigPrefs.getInstance().setOnlineBookSeat("");
        ConfigPrefs.getInstance().setOnlineBookTime("");
        ConfigPrefs.getInstance().setOnlineBookServiceTime("");
        ConfigPrefs.getInstance().setOnlineBookSeatPrice("");
        activity.finish();
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
