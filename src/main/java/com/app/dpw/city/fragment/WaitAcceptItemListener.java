/*
 * Opens the goods detail screen for a goods row tapped in the awaiting-acceptance order list,
 * finding the goods id by order index in the fragment's orders and by goods index within that
 * order.
 */
package com.app.dpw.city.fragment;

import com.app.dpw.city.adapter.CityOrderAdapter;
import com.app.dpw.city.bean.CityOrderBean;
import com.app.dpw.city.request.CityOrderActionHelper;

/**
 * 商品点击响应
 */
class WaitAcceptItemListener implements CityOrderAdapter.OrderItemListener {
    final CityOrderWaitAcceptFragment fragment;

    /**
     * Create a new instance of the WaitAcceptItemListener
     */
    WaitAcceptItemListener(CityOrderWaitAcceptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGoodsItemClick(int orderPosition, int goodsPosition) {
        CityOrderActionHelper.openGoodsDetail(fragment.getActivity(), fragment.orders.get(orderPosition).goods.get(goodsPosition).goods_id);
    }

}
