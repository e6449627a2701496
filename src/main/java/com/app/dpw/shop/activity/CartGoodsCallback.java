/*
 * Receives grouped cart goods for CartActivity and stores the list on the activity as it is;
 * failures only show a toast.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.bean.GroupGoods;
import com.app.dpw.shop.request.GroupGoodsRequest;
import com.app.library.utils.ToastUtils;

import java.util.List;

class CartGoodsCallback implements GroupGoodsRequest.GroupGoodsListener {

	final CartActivity activity;

	CartGoodsCallback(CartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGroupGoods(List<GroupGoods> groupGoodses) {
		// Only the activity's list reference is replaced and no view is touched, so nothing here
		// redraws the screen.
		activity.groups = groupGoodses;
	}

	@Override
	public void onFailure(String errorMessage, int errorCode) {
		ToastUtils.show(activity, errorMessage);
	}

}
