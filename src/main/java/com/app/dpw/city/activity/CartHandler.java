/*
 * Handler that refreshes the goods search screen's cart footer when it receives message code 101
 * or 102. It switches the cart icon on whether the shared cart holds any goods. It shows the price
 * and enables ordering only when the cart's group total for this screen's shop is above zero. Any
 * other message code changes nothing.
 */
package com.app.dpw.city.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.utils.CartManager;

import java.math.BigDecimal;

class CartHandler extends Handler {
    CartHandler(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    final SearchGoodsActivity activity;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // 购物车商品增减
            case 101:
            case 102:
                // The icon depends on the whole cart across all shops, while the price below uses
                // only the group for activity.shopId.
                if (CartManager.getInstance().getGoodsList().size() > 0) {
                    activity.cartIcon.setImageResource(R.drawable.icon_shop_cart);
                    activity.cartIcon.setEnabled(true);
                } else {
                    activity.cartIcon.setImageResource(R.drawable.icon_shop_cart_gray);
                    activity.cartIcon.setEnabled(false);
                }
                activity.totalPrice = CartManager.getInstance().getGroupGoods(activity.shopId).total_price;
                // compareTo returns 1 only for a strictly positive total, so a total of 0 or null
                // hides the price and disables ordering.
                if (activity.totalPrice != null && activity.totalPrice.compareTo(new BigDecimal(0)) ==
                        1) {
                    activity.priceTv.setVisibility(View.VISIBLE);
                    activity.priceTv.setText("¥  " + String.valueOf(activity.totalPrice));
                    activity.placeOrderTv.setBackgroundResource(R.color.service_order_bg_color);
                    activity.placeOrderTv.setEnabled(true);
                } else {
                    activity.priceTv.setVisibility(View.INVISIBLE);
                    activity.placeOrderTv.setBackgroundResource(R.color.hint_color);
                    activity.placeOrderTv.setEnabled(false);
                }
                break;
        }
    }
}
