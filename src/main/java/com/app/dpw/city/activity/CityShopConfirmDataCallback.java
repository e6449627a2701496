/*
 * Applies the server's order confirmation to the confirm screen. It writes the total price text,
 * brings cart prices in line with the server's, then expands the goods groups. A null confirmation
 * changes nothing.
 */
package com.app.dpw.city.activity;

import android.text.TextUtils;

import com.app.dpw.shop.bean.Goods;
import com.app.dpw.shop.bean.OrderConfirm;
import com.app.dpw.shop.request.OrderConfirmRequest;
import com.app.dpw.utils.CartManager;
import com.app.library.utils.ToastUtils;

import java.math.BigDecimal;

class CityShopConfirmDataCallback implements OrderConfirmRequest.Callback {
    final CityShopConfirmActivity activity;

    CityShopConfirmDataCallback(CityShopConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOrderConfirm(OrderConfirm orderConfirm) {
        if (null != orderConfirm) {
            // The bracketed note is added only if price and amount are both non-empty and non-zero
            // by BigDecimal value, so "0.00" also counts as zero. For example, price "100" and
            // amount "10" append formatPrice of each after pay_amount.
            if (TextUtils.isEmpty(orderConfirm.price) || TextUtils.isEmpty(orderConfirm.amount)
                    || new BigDecimal(orderConfirm.price).compareTo(new BigDecimal("0")) == 0
                    || new BigDecimal(orderConfirm.amount).compareTo(new BigDecimal("0")) == 0) {
                activity.totalPriceText.setText("\u00a5" + orderConfirm.pay_amount);
            } else {
                activity.totalPriceText.setText("\u00a5" + orderConfirm.pay_amount
                        + "\uff08满" + activity.formatPrice(orderConfirm.price)
                        + "减" + activity.formatPrice(orderConfirm.amount) + "\uff09");
            }
            // sync cart prices with the server's prices
            for (Goods goods : orderConfirm.goods) {
                // Each cart item whose pay price compares unequal to the server's is given the
                // server value as a string and gets its own applyStyle(75) call. getGoods is
                // dereferenced directly, so every server item must already be in the cart.
                if (CartManager.getInstance().getGoods(goods.goods_id).goods_pay_price.compareTo(goods.goods_pay_price) != 0) {
                    CartManager.getInstance().updatePrice(goods.goods_id, "" + goods.goods_pay_price);
                    activity.applyStyle(75);
                }
            }
            activity.expandGroups();
        }
    }

    @Override
    public void onError(String error, int resultCode) {
        ToastUtils.show(activity, error);
    }
}
