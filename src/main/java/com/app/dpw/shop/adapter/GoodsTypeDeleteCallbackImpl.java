/*
 * Handles the result of one category delete request from GoodsTypeAdapter. On success it shows a
 * toast, adds the category's gc_id to the adapter's deletedIds and asks the activity to reload the
 * categories. On error it only shows the returned message.
 */
package com.app.dpw.shop.adapter;

import com.app.dpw.api.RemoveGoodsClass;
import com.app.dpw.bean.GoodsClass;
import com.app.library.utils.ToastUtils;

/**
 * 删除商家产品类型
 *
 */
class GoodsTypeDeleteCallbackImpl implements RemoveGoodsClass.RemoveGoodsClassListener {
    final GoodsTypeAdapter adapter;
    final GoodsClass goodsClass;

    GoodsTypeDeleteCallbackImpl(GoodsTypeAdapter adapter, GoodsClass goodsClass) {
        this.adapter = adapter;
        this.goodsClass = goodsClass;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(adapter.context, "删除类型成功~");
        adapter.deletedIds.add(goodsClass.gc_id);
        adapter.activity.reloadGoodsClasses();
    }

    @Override
    public void onError(String errorMsg, int status) {
        ToastUtils.show(adapter.context, errorMsg);
    }
}
