/*
 * Fills the on-offer goods list. A non-empty result replaces the adapter's items and shows the
 * list. A null or empty result shows the empty view and hides the list without clearing the
 * adapter. Failures only toast and leave visibility as it was.
 */
package com.app.dpw.shop.activity;

import android.view.View;

import com.app.dpw.shop.bean.Goods;
import com.app.dpw.shop.request.GoodsListApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class OnOfferGoodsListCallback implements GoodsListApi.GoodsListCallback {
	
	final MyShopOnOfferGoodsActivity activity;
	
	OnOfferGoodsListCallback(MyShopOnOfferGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGoodsLoaded(List<Goods> goodsList) {
		if (!CollectionUtils.isEmpty(goodsList)) {
			activity.goodsAdapter.setItems(goodsList);
			activity.noDataView.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
		} else {
			activity.noDataView.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onFailure(String errorMessage, int errorCode) {
		ToastUtils.show(activity, errorMessage);
	}

}
