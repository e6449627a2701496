/*
 * Loads a shop's service goods into the fragment. It switches the no-goods, goods and cart
 * layouts, syncs goods already in the shared cart with the fresh data, and recomputes the cart
 * total. It then fills the category list with the first category checked, and shows the shop's
 * activity notices or hides their area.
 */
package com.app.dpw.city.fragment;

import android.view.View;

import com.app.dpw.city.bean.GoodsClass;
import com.app.dpw.city.bean.GoodsList;
import com.app.dpw.city.request.StoreGoodsListRequest;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.utils.CartManager;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ShopServerGoodsCallback implements StoreGoodsListRequest.GoodsListListener {

    final CityShopServerFragment fragment;


    ShopServerGoodsCallback(CityShopServerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGoodsLoaded(GoodsList goodsListObj) {
        if (goodsListObj == null || goodsListObj.goodslist == null || goodsListObj.goodslist.size() == 0) {
            fragment.noShopLayout.setVisibility(View.VISIBLE);
            fragment.goodLayout.setVisibility(View.GONE);
            fragment.cartLayout.setVisibility(View.GONE);
        } else {
            fragment.noShopLayout.setVisibility(View.GONE);
            fragment.goodLayout.setVisibility(View.VISIBLE);
            fragment.cartLayout.setVisibility(View.VISIBLE);
        }
        // Assigned even when null, so the fragment always holds the latest response.
        fragment.goodsList = goodsListObj;
        // Rebuilt from zero on each load. Every goods row adds its price times goods_num, and for
        // goods already in the cart that count is the cart count copied in below.
        fragment.totalPrice = new BigDecimal("0");
        if (goodsListObj != null) {
            if (!CollectionUtils.isEmpty(goodsListObj.goodslist)) {
                Iterator<GoodsClass> iterator = goodsListObj.goodslist.iterator();
                while (iterator.hasNext()) {
                    GoodsClass goodsClass = iterator.next();
                    for (Goods goodsBean : goodsClass.goods) {
                        Goods goodsObj = CartManager.getInstance().getGoods(goodsBean.goods_id);
                        if (goodsObj != null) {
                            // The cart count is copied first so the total uses the quantity the
                            // user chose. The cart then holds the freshly loaded object in place
                            // of the old one.
                            goodsBean.goods_num = goodsObj.goods_num;
                            // replace the cart entry with the freshly loaded goods
                            CartManager.getInstance().removeGoods(goodsBean.goods_id);
                            CartManager.getInstance().addGoods(goodsBean);
                        }
                        // Goods whose discount and card are both not "1" use goods_price;
                        // otherwise goods_pay_price is used. For example, goods_price 10,
                        // goods_pay_price 8 and count 2 with discount "1" adds 16, not 20.
                        if (!"1".equals(goodsBean.discount) && !"1".equals(goodsBean.card)) {
                            fragment.totalPrice = fragment.totalPrice
                                    .add(goodsBean.goods_price
                                            .multiply(new BigDecimal(
                                                    goodsBean.goods_num)));
                        } else {
                            fragment.totalPrice = fragment.totalPrice
                                    .add(goodsBean.goods_pay_price
                                            .multiply(new BigDecimal(
                                                    goodsBean.goods_num)));
                        }
                    }
                }
                // Called only after the loop, once the sum covers every goods row.
                fragment.updateTotal();
                fragment.bindCategories(goodsListObj.goodslist);
                List items = new ArrayList();
                for (int i = 0; i < goodsListObj.goodslist.size(); i++) {
                    // Only the first category is set checked here; the others keep the checked
                    // value they arrived with.
                    if (i == 0) {
                        goodsListObj.goodslist.get(i).checked = true;
                    }
                    items.add(goodsListObj.goodslist.get(i));
                }
                // items holds the same GoodsClass objects as goodslist, not copies.
                fragment.categoryAdapter.setItems(items);
                if (goodsListObj.activity != null && !CollectionUtils.isEmpty(goodsListObj.activity.items)) {
                    fragment.showActivityNotices(fragment.flipper, goodsListObj.activity);
                    fragment.bindActivity(goodsListObj.activity);
                } else {
                    // Goods without activity items hide the notice area. When no goods load at
                    // all, none of this block runs and the area is left as it was.
                    fragment.scrollLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onError(String message, int errorCode) {
        ToastUtils.show(fragment.getActivity(), message);
    }
}
