/*
 * Receives an order detail and its address. Only an order that is non-null and has at least one
 * goods line is used: it fills the goods adapter and replaces the activity's order. Otherwise
 * nothing changes, and errors are toasted.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.bean.AddressInfo;
import com.app.dpw.city.bean.CityOrderBean;
import com.app.dpw.shop.request.OrderDetailApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

class OrderDetailLoadCallback implements OrderDetailApi.OrderDetailCallback {

	final MyShopOrderDetailActivity activity;
	
	OrderDetailLoadCallback(MyShopOrderDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onOrderDetailLoaded(CityOrderBean orderDetail,
			AddressInfo address) {
		if (orderDetail != null && !CollectionUtils.isEmpty(orderDetail.goods)) {
			activity.goodsAdapter.setItems(orderDetail.goods);
			activity.order = orderDetail;
			// The address arrives separately and is attached to the order before showOrder
			// runs.
			activity.order.address = address;
			activity.showOrder();
		}
	}

	@Override
	public void onFailure(String errorMessage, int errorCode) {
		ToastUtils.show(activity, errorMessage);
	}

}
