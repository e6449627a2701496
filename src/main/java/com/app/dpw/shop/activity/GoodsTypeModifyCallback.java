/*
 * Completes a goods type change. On success it shows a confirmation, returns the chosen type and
 * the class's gc_id to the calling screen with RESULT_OK, and closes the screen. On error it shows
 * the message.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;
import android.content.Intent;

import com.app.dpw.api.GoodsClassBiz.GoodsClassListener;
import com.app.library.utils.ToastUtils;

class GoodsTypeModifyCallback implements GoodsClassListener {

    final GoodsTypeModifyActivity owner;
    /**
     * The type text chosen by the user, fixed at construction and sent back in the result.
     */
    final String goodsType;

    GoodsTypeModifyCallback(GoodsTypeModifyActivity activity, String ty) {
        owner = activity;
        goodsType = ty;
    }

    @Override
    public void onComplete() {
        ToastUtils.show(owner, "修改商品类型成功");
        owner.applyStyle(34);

        Intent data = new Intent();
        data.putExtra("extra:goods_type", goodsType);
        // The value stored under "extra:goods_id" is owner.goodsClass.gc_id, so goodsClass must be
        // set before the request completes.
        data.putExtra("extra:goods_id", owner.goodsClass.gc_id);
        owner.setResult(Activity.RESULT_OK, data);

        owner.finish();
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(owner, message);
    }
}
