/*
 * Presents a pull-to-refresh list of orders that OrderListRequest requests with status code 4,
 * with rows drawn by OrderAdapter. initViews connects the list to the adapter and to this
 * fragment's refresh and item-click listeners. initData builds the loader around a callback that
 * is given this fragment, then sends the first request. Refreshing empties orders and sends the
 * same status again, and tapping a row passes that Order to the detail activity.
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

public class MyOrderToExchangeFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener<ListView> {

	@Override
	public void onClick(View v) {

	}

	PullToRefreshListView listView;
	OrderAdapter adapter;
	List<Order> orders = new ArrayList<Order>();
	private OrderListRequest loader;
	/**
	 * Every loadOrders call from this fragment sends this status code.
	 */
	private int status = 4;
	TextView blankView;

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState, String tag) {
		return inflater.inflate(R.layout.my_order_all_fragment, container,
				false);
	}

	@Override
	protected void initViews() {
		blankView = (TextView) findView(R.id.blank_tv);
		listView = (PullToRefreshListView) findView(R.id.pullToRefreshListView);

		adapter = new OrderAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {
		// onRefresh reuses this loader, so refreshing relies on initData having run first.
		loader = new OrderListRequest(new MyOrderToExchangeCallback(this));
		loader.loadOrders(status);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row is taken from the list's adapter at the tapped position and cast to Order.
		Order order = (Order) parent.getItemAtPosition(position);
		Intent intent = new Intent(getActivity(), MyOrderDetailActivity.class);
		// The Order is put into the intent whole, under the key "extra:orderItem".
		intent.putExtra("extra:orderItem", order);
		startActivity(intent);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The list is emptied before the status is requested again, so entries already held are
		// dropped.
		if (!CollectionUtils.isEmpty(orders)) {
			orders.clear();
		}
		loader.loadOrders(status);
	}

}
