/*
 * Fills the order detail screen from a loaded Order. The address header is added only when the
 * first address has an address_id. The footer with amount, payment way, order number and time is
 * added whenever the order is non-null, and the goods go to the adapter. A null order changes
 * nothing.
 */
package com.app.contacts.activity;

import android.text.TextUtils;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.api.OrderDetailRequest.OrderDetailCallback;
import com.app.dpw.shop.bean.Order;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

/**
 * Fills the order detail header, footer and goods list.
 */
class OrderDetailLoadCallback implements OrderDetailCallback {
    final MyOrderDetailActivity activity;
    /**
     * Views supplied by the caller, which this callback attaches to the list as header and footer.
     */
    final View headerView, footerView;

    OrderDetailLoadCallback(MyOrderDetailActivity activity, View headerView, View footerView) {
        this.activity = activity;
        this.headerView = headerView;
        this.footerView = footerView;
    }

    @Override
    public void onOrderDetail(Order order) {
        if (order != null) {
            // isEmpty is checked first, so get(0) cannot go out of range; only the first address
            // is used, and one with an empty address_id gets no header.
            if (!CollectionUtils.isEmpty(order.address) && !TextUtils.isEmpty(order.address.get(0).address_id)) {
                activity.listView.addHeaderView(headerView);
                activity.contactTextView.setText(TextUtils.isEmpty(order.address.get(0).name) ? "" : order.address.get(0).name);
                activity.phoneTextView.setText(TextUtils.isEmpty(order.address.get(0).phone) ? "" : order.address.get(0).phone);
                activity.addrTextView.setText(TextUtils.isEmpty(order.address.get(0).address) ? "" : order.address.get(0).address);
            }
            // Each text field falls back to an empty string, so missing values leave blank views
            // instead of the text null.
            activity.listView.addFooterView(footerView);
            activity.totalTextView.setText(TextUtils.isEmpty(order.order_amount) ? "" : order.order_amount);
            activity.payWayTextView.setText(TextUtils.isEmpty(order.pay_type) ? "" : order.pay_type);
            activity.orderNumTextView.setText(TextUtils.isEmpty(order.order_sn) ? "" : order.order_sn);
            activity.orderTimeTextView.setText(TextUtils.isEmpty(order.add_time) ? "" : order.add_time);
            // An empty spec_value hides the whole at_layout row in the footer; otherwise its text
            // is shown.
            if (TextUtils.isEmpty(order.spec_value)) {
                footerView.findViewById(R.id.at_layout).setVisibility(View.GONE);
            } else {
                activity.atTimeTextView.setText(TextUtils.isEmpty(order.spec_value) ? "" : order.spec_value);
            }
            activity.orderAdapter.setItems(order.goods);
        }
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
