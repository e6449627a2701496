/*
 * Opens the goods detail screen for a goods row tapped inside an order of the pending-payment
 * list. It looks up the goods id by the order's position and the goods row's position in the
 * fragment's orders list.
 */
package com.app.dpw.city.fragment;

import com.app.dpw.city.adapter.CityOrderAdapter;
import com.app.dpw.city.request.CityOrderActionHelper;

class OrderWaitPayGoodsClickListener implements CityOrderAdapter.OrderItemListener {

    final CityOrderWaitPayFragment fragment;


    OrderWaitPayGoodsClickListener(CityOrderWaitPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGoodsItemClick(int parentPosition, int childPosition) {
        CityOrderActionHelper.openGoodsDetail(fragment.getActivity(), fragment.orders.get(parentPosition).goods.get(childPosition).goods_id);
    }

}
