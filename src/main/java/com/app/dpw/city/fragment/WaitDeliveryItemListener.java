/*
 * Opens the goods detail screen for a goods row tapped in the awaiting-delivery order list, taking
 * the goods id from the fragment's orders by order index and then by goods index.
 */
package com.app.dpw.city.fragment;

import com.app.dpw.city.adapter.CityOrderAdapter;
import com.app.dpw.city.bean.CityOrderBean;
import com.app.dpw.city.request.CityOrderActionHelper;

/**
 * 商品项点击响应
 */
class WaitDeliveryItemListener implements CityOrderAdapter.OrderItemListener {
    final CityOrderWaitDeliveryFragment fragment;

    /**
     * Create a new instance of the WaitDeliveryItemListener
     */
    WaitDeliveryItemListener(CityOrderWaitDeliveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGoodsItemClick(int orderPosition, int goodsPosition) {
        CityOrderActionHelper.openGoodsDetail(fragment.getActivity(), fragment.orders.get(orderPosition).goods.get(goodsPosition).goods_id);
    }

}
