/*
 * Handles the response to removing a goods item from its detail screen. Only a non-empty result
 * counts as success: it shows a confirmation toast, returns RESULT_OK to the caller and finishes.
 * An empty or null result does nothing, and errors only show a toast.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.app.dpw.shop.request.RemoveGoodsApi;
import com.app.library.utils.ToastUtils;

class OnOfferGoodsDeleteCallback implements RemoveGoodsApi.RemoveGoodsListener {
	
	final MyShopOnOfferGoodsDetailActivity activity;
	
	OnOfferGoodsDeleteCallback(MyShopOnOfferGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRemoved(String result) {
		if (!TextUtils.isEmpty(result)) {
			ToastUtils.show(activity, "删除成功！");
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}

	@Override
	public void onError(String errorMessage, int errorCode) {
		ToastUtils.show(activity, errorMessage);
	}

}
