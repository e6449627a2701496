/*
 * Receives the goods detail request's result. On success the data is stored in owner.goodsDetail
 * and the screen is filled from it. On failure the reason is shown in a toast.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.bean.GoodsDetail;
import com.app.dpw.shop.request.GoodsDetailApi.GoodsDetailCallback;
import com.app.library.utils.ToastUtils;

class GoodsDetailLoadCallback implements GoodsDetailCallback {

    final GoodsDetailActivity owner;

    GoodsDetailLoadCallback(GoodsDetailActivity activity) {
        owner = activity;
    }

    @Override
    public void onGoodsDetailLoaded(GoodsDetail data) {
        // The data is stored first so that later handlers work on this object, such as the
        // favorite callbacks that set goodsDetail.favorites.
        owner.goodsDetail = data;
        owner.showGoodsDetail(data);
    }

    @Override
    public void onFailure(String reason, int code) {
        ToastUtils.show(owner, reason);
    }
}
