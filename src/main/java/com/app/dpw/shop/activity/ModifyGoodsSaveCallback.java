/*
 * Handles the save response of the goods-editing screen. On success, the updated goods go back to
 * the caller under "extra:goods_item" with RESULT_OK and the screen closes. On error, a toast
 * shows the message and the screen stays open.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;
import android.content.Intent;

import com.app.dpw.shop.bean.Goods;
import com.app.dpw.shop.request.GoodsUpdateApi;
import com.app.library.utils.ToastUtils;

class ModifyGoodsSaveCallback implements GoodsUpdateApi.GoodsUpdateListener {
	
	final MyShopModifyGoodsActivity activity;
	
	ModifyGoodsSaveCallback(MyShopModifyGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoaded(Goods goodsInfo) {
		Intent intent = new Intent();
		intent.putExtra("extra:goods_item", goodsInfo);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	@Override
	public void onError(String errorMessage, int errorCode) {
		ToastUtils.show(activity, errorMessage);
	}

}
