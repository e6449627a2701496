/*
 * Lists orders in a pull-to-refresh list. OrderListRequest loads orders with status -1 through
 * MyOrderAllCallback. A pull empties the orders list and sends the same request again, and a tap
 * opens MyOrderDetailActivity with the tapped Order.
 */
package com.app.dpw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.adapter.OrderAdapter;
import com.app.contacts.activity.MyOrderDetailActivity;
import com.app.dpw.api.OrderListRequest;
import com.app.dpw.shop.bean.Order;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.CollectionUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部
 * 
 */
public class MyOrderAllFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener<ListView> {

	PullToRefreshListView orderListView;
	OrderAdapter orderAdapter;
	TextView blankView;

	private OrderListRequest orderLoader;

	List<Order> orders = new ArrayList<Order>();
	/**
	 * Never changed in this class, so the first load and every refresh pass -1.
	 */
	private int orderStatus = -1;

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState, String tag) {
		return inflater
				.inflate(R.layout.my_order_all_fragment, container, false);
	}

	@Override
	protected void initViews() {
		blankView = (TextView) findView(R.id.blank_tv);
		orderListView = (PullToRefreshListView) findView(R.id.pullToRefreshListView);
		orderAdapter = new OrderAdapter(getActivity());
		orderListView.setAdapter(orderAdapter);
		orderListView.setOnRefreshListener(this);
		orderListView.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {
		orderLoader = new OrderListRequest(new MyOrderAllCallback(this));
		orderLoader.loadOrders(orderStatus);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	/**
	 * 跳转到订单详情，传递订单项
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Order orderItem = (Order) parent.getItemAtPosition(position);
		Intent intent = new Intent(getActivity(),
				MyOrderDetailActivity.class);
		// Putting an Order as an extra requires Order to be Serializable or Parcelable, and the
		// key extra:orderItem must match what the detail screen looks up.
		intent.putExtra("extra:orderItem", orderItem);
		startActivity(intent);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// orders is emptied before the same request is sent again, so the list is empty while the
		// new result loads.
		if (!CollectionUtils.isEmpty(orders)) {
			orders.clear();
		}
		orderLoader.loadOrders(orderStatus);
	}

}
