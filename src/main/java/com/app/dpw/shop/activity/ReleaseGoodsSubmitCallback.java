/*
 * Handles the goods submit result for MyShopReleaseGoodsActivity. releaseNow picks the success
 * toast (published or stored in the warehouse) before the screen finishes; errors only show a
 * toast.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.api.CreateGoods;
import com.app.library.utils.ToastUtils;

class ReleaseGoodsSubmitCallback implements CreateGoods.CreateGoodsCallback {

	final MyShopReleaseGoodsActivity activity;

	ReleaseGoodsSubmitCallback(MyShopReleaseGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String msg) {
		if (activity.releaseNow) {
			ToastUtils.show(activity, "发布商品成功~");
		} else {
			ToastUtils.show(activity, "放入仓库成功~");
		}
		activity.finish();
	}

	@Override
	public void onError(String errorMessage, int errorCode) {
		ToastUtils.show(activity, errorMessage);
	}

}
