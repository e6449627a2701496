/*
 * Opens the goods detail screen for a goods row tapped in the refund and after-sales order list,
 * taking the goods id from the order at orderPosition and its goods entry at goodsPosition.
 */
package com.app.dpw.city.fragment;

import com.app.dpw.city.adapter.CityOrderAdapter;
import com.app.dpw.city.bean.CityOrderBean;
import com.app.dpw.city.request.CityOrderActionHelper;

/**
 * 商品条目点击回调监听
 */
class RefundAfterSalesItemListener implements CityOrderAdapter.OrderItemListener {
    final CityOrderRefundAfterSalesFragment fragment;

    /**
     * Create a new instance of the RefundAfterSalesItemListener
     */
    RefundAfterSalesItemListener(CityOrderRefundAfterSalesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGoodsItemClick(int orderPosition, int goodsPosition) {
        CityOrderActionHelper.openGoodsDetail(fragment.getActivity(), fragment.orders.get(orderPosition).goods.get(goodsPosition).goods_id);
    }

}
