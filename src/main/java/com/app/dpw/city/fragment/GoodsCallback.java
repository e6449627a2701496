/*
 * Fills the company shop screen from a goods list response. It switches between the no-shop layout
 * and the goods and cart layouts, then merges quantities already held in the shared cart into the
 * freshly loaded goods. It rebuilds the cart total from those quantities and fills the left
 * category list with the first category checked. Finally it builds and shows the promotion strip
 * when the response carries activity items, or hides that area otherwise.
 */
package com.app.dpw.city.fragment;

import android.view.View;

import com.app.dpw.city.bean.GoodsClass;
import com.app.dpw.city.bean.GoodsList;
import com.app.dpw.city.request.CompanyGoodsListRequest;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.utils.CartManager;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表总请求响应处理类
 */
class GoodsCallback implements CompanyGoodsListRequest.GoodsListListener {
    final CityCompanyServerFragment fragment;

    /**
     * Create a new instance of the GoodsCallback
     */
    GoodsCallback(CityCompanyServerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGoodsLoaded(GoodsList goodsList) {
        if (goodsList.goodslist == null || goodsList.goodslist.size() == 0) {
            fragment.noShopLayout.setVisibility(View.VISIBLE);
            fragment.goodsLayout.setVisibility(View.GONE);
            fragment.cartLayout.setVisibility(View.GONE);
        } else {
            fragment.noShopLayout.setVisibility(View.GONE);
            fragment.goodsLayout.setVisibility(View.VISIBLE);
            fragment.cartLayout.setVisibility(View.VISIBLE);
        }
        fragment.goodsList = goodsList;
        // The total restarts from zero on each load, so amounts from an earlier response are not
        // carried over.
        fragment.totalPrice = new BigDecimal("0");

        if (goodsList == null || CollectionUtils.isEmpty(goodsList.goodslist)) {
            return;
        }
        for (GoodsClass goodsClass : goodsList.goodslist) {
            for (Goods g : goodsClass.goods) {
                // If the cart already holds goods with this id, its quantity is copied onto the
                // new object and the cart entry is replaced by that object.
                Goods tmp = CartManager.getInstance().getGoods(g.goods_id);
                if (tmp != null) {
                    g.goods_num = tmp.goods_num;
                    CartManager.getInstance().removeGoods(g.goods_id);
                    CartManager.getInstance().addGoods(g);
                }
                // Goods whose discount or card field is "1" are priced at goods_pay_price, others
                // at goods_price; e.g. a price of 2.50 with quantity 3 adds 7.50 to the total.
                if("1".equals(g.discount) || "1".equals(g.card)){
                    fragment.totalPrice = fragment.totalPrice.add(g.goods_pay_price.multiply(new BigDecimal(g.goods_num)));
                }else{
                    fragment.totalPrice = fragment.totalPrice.add(g.goods_price.multiply(new BigDecimal(g.goods_num)));
                }
            }
        }
        // The summary and categories are set up only after the total loop, so they see the merged
        // quantities.
        fragment.updateCartSummary();
        fragment.setupCategories(goodsList.goodslist);

        List<GoodsClass> tmp = new ArrayList<GoodsClass>();
        for (int i = 0; i < goodsList.goodslist.size(); i++) {
            // Only the first category is marked checked; every category is copied unchanged into
            // the list handed to the left adapter.
            if (i == 0) {
                goodsList.goodslist.get(0).checked = true;
            }
            tmp.add(goodsList.goodslist.get(i));
        }
        fragment.leftAdapter.setItems(tmp);
        // 广告 优惠活动
        if (goodsList.activity == null || CollectionUtils.isEmpty(goodsList.activity.items)) {
            // Without activity items the promotion area is hidden and no promotion views are
            // built.
            fragment.scrollLayout.setVisibility(View.GONE);
            return;
        }
        fragment.addPromotionViews(fragment.promotionFlipper, goodsList.activity);

        fragment.showPromotionInfo(goodsList.activity);
    }

    @Override
    public void onError(String errorMsg, int errorNo) {
        ToastUtils.show(fragment.getActivity(), errorMsg);
    }

}
