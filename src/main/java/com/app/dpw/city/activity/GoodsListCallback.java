/*
 * Handles a page of goods search results: it appends them to the screen's list, syncs each with
 * the shared cart, recomputes the footer total from this page, and switches between the list and
 * the empty view. An empty page is handled one of three ways, chosen by the refreshing and
 * loadingMore flags. Both flags are cleared at the end of every successful response.
 */
package com.app.dpw.city.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.city.request.SearchGoodsApi;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.utils.CartManager;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

class GoodsListCallback implements SearchGoodsApi.SearchGoodsCallback {

    GoodsListCallback(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    final SearchGoodsActivity activity;

    @Override
    public void onGoods(List<Goods> goodsList) {
        activity.listView.onRefreshComplete();
        //初始化总价
        activity.totalPrice = new BigDecimal("0");

        if (!CollectionUtils.isEmpty(goodsList)) {
            activity.listView.setVisibility(View.VISIBLE);
            activity.noSearchLayout.setVisibility(View.GONE);
            activity.goodsList.addAll(goodsList);

            for (Goods goods : goodsList) {
                // When the cart already holds this goods id, its quantity is copied onto the new
                // item and the cart entry is replaced by the new object, so the cart keeps the
                // fresh fields together with the user's quantity.
                Goods g = CartManager.getInstance().getGoods(goods.goods_id);
                if (g != null) {
                    goods.goods_num = g.goods_num;
                    CartManager.getInstance().removeGoods(goods.goods_id);
                    CartManager.getInstance().addGoods(goods);
                }

                // Either flag equal to "1" selects goods_pay_price, otherwise goods_price is used;
                // for example a pay price of 8.50 with goods_num 2 adds 17.00.
                if ("1".equals(goods.discount) || "1".equals(goods.card)) {
                    activity.totalPrice = activity.totalPrice.add(goods.goods_pay_price.multiply(new
                            BigDecimal(goods.goods_num)));
                } else {
                    activity.totalPrice = activity.totalPrice.add(goods.goods_price.multiply(new
                            BigDecimal(goods.goods_num)));
                }
            }

            // The total is summed over this page's goods only, because it was reset to zero at the
            // start of this response.
            if (activity.totalPrice != null && activity.totalPrice.compareTo(new BigDecimal(0)) == 1) {
                activity.priceTv.setVisibility(View.VISIBLE);
                activity.priceTv.setText("¥  " + String.valueOf(activity.totalPrice));
                activity.placeOrderTv.setBackgroundResource(R.color.service_order_bg_color);
                activity.placeOrderTv.setEnabled(true);
            } else {
                activity.priceTv.setVisibility(View.INVISIBLE);
                activity.placeOrderTv.setBackgroundResource(R.color.hint_color);
                activity.placeOrderTv.setEnabled(false);
            }

            activity.goodsAdapter.setItems(activity.goodsList);
        } else if (activity.refreshing) {
            activity.goodsList.clear();
            activity.goodsAdapter.setItems(activity.goodsList);
            activity.listView.setVisibility(View.GONE);
            activity.noSearchLayout.setVisibility(View.VISIBLE);
        } else if (activity.loadingMore) {
            ToastUtils.show(activity, R.string.no_more);
        } else {
            // Empty first load: besides clearing the list, this also hides the price and disables
            // ordering, which the refresh branch leaves as they were.
            activity.goodsList.clear();
            activity.goodsAdapter.setItems(activity.goodsList);
            activity.listView.setVisibility(View.GONE);
            activity.noSearchLayout.setVisibility(View.VISIBLE);
            activity.priceTv.setVisibility(View.INVISIBLE);
            activity.placeOrderTv.setBackgroundResource(R.color.hint_color);
            activity.placeOrderTv.setEnabled(false);

        }

        activity.refreshing = false;
        activity.loadingMore = false;
    }

    @Override
    public void onError(String message, int code) {
        activity.listView.onRefreshComplete();
        ToastUtils.show(activity, message);
    }
}
