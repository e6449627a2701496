/*
 * Handles the response of a goods status update on the detail screen. A non-empty result picks the
 * toast text from flags that sibling listeners set before their requests, applies the recommend
 * tag or the shelf toggle, and then clears all four flags. An empty result only closes the popup
 * menu.
 */
package com.app.dpw.shop.activity;

import android.text.TextUtils;
import android.view.View;

import com.app.dpw.shop.request.GoodsStatusApi;
import com.app.library.utils.ToastUtils;

class OnOfferGoodsUpdateCallback implements GoodsStatusApi.GoodsStatusListener {
	
	final MyShopOnOfferGoodsDetailActivity activity;
	
	OnOfferGoodsUpdateCallback(MyShopOnOfferGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdated(String result) {
		activity.popupMenu.dismiss();
		
		String operation = "修改";
		
		if (!TextUtils.isEmpty(result)) {
			if (activity.isEditing) {
				operation = "修改";
				if (activity.recommendValue.equals("1")) {
					activity.recommendTagIv.setVisibility(View.VISIBLE);
				} else if (activity.recommendValue.equals("0")) {
					activity.recommendTagIv.setVisibility(View.GONE);
				}
			}
			
			if (activity.isOnlineLoaded) {
				operation = "修改";
			}
			
			if (activity.isRefreshing) {
				operation = "修改";
			}
			
			// This check runs last, so it decides the text. The label is chosen before
			// toggleShelve flips onShelf, so an item that was on shelf reports "下架".
			if (activity.isDeleted) {
				operation = activity.onShelf ? "下架" : "上架";
				activity.toggleShelve();
			}
			
			activity.isEditing = false;
			activity.isOnlineLoaded = false;
			activity.isRefreshing = false;
			activity.isDeleted = false;
			ToastUtils.show(activity, operation + "成功！");
		}
	}

	@Override
	public void onError(String errorMessage, int errorCode) {
		activity.popupMenu.dismiss();
		activity.isDeleted = false;
		ToastUtils.show(activity, errorMessage);
	}

}
