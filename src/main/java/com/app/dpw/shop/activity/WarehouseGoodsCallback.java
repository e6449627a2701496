/*
 * Shows loaded warehouse goods in MyShopWarehouseGoodsActivity, switching between the empty view
 * and the list. Failures only show a toast and leave the views as they were.
 */
package com.app.dpw.shop.activity;

import android.view.View;

import com.app.dpw.shop.bean.Goods;
import com.app.dpw.shop.request.GoodsListApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class WarehouseGoodsCallback implements GoodsListApi.GoodsListCallback {

    final MyShopWarehouseGoodsActivity activity;

    WarehouseGoodsCallback(MyShopWarehouseGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGoodsLoaded(List<Goods> goodsList) {
        // An empty or null list hides the list view but does not clear the adapter, so the adapter
        // keeps its old items.
        if(CollectionUtils.isEmpty(goodsList)){
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        } else {
            activity.goodsAdapter.setItems(goodsList);
            activity.emptyView.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(String errorMessage, int errorCode) {
        ToastUtils.show(activity, errorMessage);
    }

}
