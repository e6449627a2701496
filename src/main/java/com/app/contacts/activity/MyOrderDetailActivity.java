/*
 * Shows one order's details. It reads an Order from the extra:orderItem intent extra, inflates a
 * header for contact info and a footer for totals and times, and hands both views to
 * OrderDetailLoadCallback. It then requests the details by order_id. The list gets only the
 * adapter here, and the views are not filled in this class.
 */
package com.app.contacts.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.adapter.OrderDetailAdapter;
import com.app.dpw.api.OrderDetailRequest;
import com.app.dpw.shop.bean.Order;
import com.app.library.activity.BaseActivity;

public class MyOrderDetailActivity extends BaseActivity {

	private Order order;
    private OrderDetailRequest detailRequest;

	OrderDetailAdapter orderAdapter;
    ListView listView;
	TextView contactTextView, phoneTextView, addrTextView;
	TextView totalTextView, payWayTextView, orderNumTextView,
			atTimeTextView, orderTimeTextView;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.my_order_detail_activity);
	}

	@Override
	protected void initViews() {
		// The adapter is created in initViews but attached to the list only in initData.
		orderAdapter = new OrderDetailAdapter(this);
		listView = (ListView) findViewById(R.id.list_lv);
	}

	@Override
	protected void initData() {
		// The intent must carry extra:orderItem; without it order is null and reading order_id
		// below throws.
		order = getIntent()
				.getParcelableExtra("extra:orderItem");
		listView.setAdapter(orderAdapter);
		LayoutInflater layoutInflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View header = layoutInflater.inflate(R.layout.my_order_detail_header,
				null);
		contactTextView = (TextView) header.findViewById(R.id.contact_tv);
		phoneTextView = (TextView) header.findViewById(R.id.phone_tv);
		addrTextView = (TextView) header.findViewById(R.id.addr_tv);
		View footer = LayoutInflater.from(this).inflate(
				R.layout.my_order_detail_footer, null);
		totalTextView = (TextView) footer.findViewById(R.id.total_tv);
		payWayTextView = (TextView) footer.findViewById(R.id.payway_tv);
		orderNumTextView = (TextView) footer.findViewById(R.id.order_num_tv);
		atTimeTextView = (TextView) footer.findViewById(R.id.at_time_tv);
		orderTimeTextView = (TextView) footer.findViewById(R.id.order_time_tv);
		// The callback receives the header and footer views, so the response can be shown in them.
		detailRequest = new OrderDetailRequest(
				new OrderDetailLoadCallback(this, header, footer));
		// 加载订货单详情
		detailRequest.loadOrderDetail(order.order_id);
	}
}
