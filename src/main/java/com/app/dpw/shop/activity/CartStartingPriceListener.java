/*
 * Handles the starting-price check for the cart. When the server reports no remaining amount, it
 * opens the shop order confirmation screen for the store selected in the cart adapter; otherwise
 * it warns the user.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;

import com.app.dpw.app.App;
import com.app.dpw.city.activity.CityShopConfirmActivity;
import com.app.dpw.shop.bean.GetCartStartingPriceResult;
import com.app.dpw.shop.request.CartApi;
import com.app.library.utils.ToastUtils;

import java.math.BigDecimal;

/**
 * 获取起送价监听。
 *
 */
class CartStartingPriceListener implements CartApi.CartCallback {
    final CartActivity activity;

    CartStartingPriceListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCartPriceLoaded(GetCartStartingPriceResult result) {
        // A null result does nothing at all: no toast and no navigation.
        if (result != null) {
            // A null amount is treated as "0", so a missing value lets checkout proceed; a
            // non-numeric string makes the BigDecimal constructor throw NumberFormatException.
            BigDecimal amount = new BigDecimal(result.amount == null ? "0" : result.amount);
            // compareTo returns 1 only when amount is above zero, e.g. "12.50" blocks checkout
            // while "0" or "-3" proceeds.
            if (amount.compareTo(new BigDecimal("0")) == 1) {
                // 商家起送价
                ToastUtils.show(activity, "总金额不满起送价");
            } else {
                Intent intent = new Intent(activity, CityShopConfirmActivity.class);
                // selectedStoreId is read when the response arrives, so it reflects the cart
                // selection at that moment.
                intent.putExtra("extra:shop_id", activity.cartAdapter.selectedStoreId);
                App.getInstance();
                intent.putExtra("extra:comefrom", "CartActivity");
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void onFailure(String errorMessage, int errorNo) {
        ToastUtils.show(activity, errorMessage);
    }
}
