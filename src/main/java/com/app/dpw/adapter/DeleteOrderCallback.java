package com.app.dpw.adapter;

import com.app.dpw.shop.request.OrderUpdateApi;
import com.app.library.utils.ToastUtils;

class DeleteOrderCallback implements OrderUpdateApi.OrderUpdateListener {
    final OrderAdapter adapter;

    DeleteOrderCallback(DeleteOrderListener listener) {
        super();
        adapter = listener.adapter;
    }

    /**
     * Only refreshes. The order is not removed from the adapter's list here.
     */
    @Override
    public void onUpdated(String result) {
        ToastUtils.show(adapter.context, "删除订单成功~");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorMsg, int action) {
        ToastUtils.show(adapter.context, errorMsg);
    }
}
