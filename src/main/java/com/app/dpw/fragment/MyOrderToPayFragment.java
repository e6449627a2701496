/*
 * Displays a pull-to-refresh list of orders that OrderListRequest loads with status code 1, using
 * OrderAdapter for the rows. The list and its listeners are bound in initViews. initData then
 * creates the loader with a callback holding this fragment and sends the first request. A
 * pull-down empties orders and asks for status 1 again. Tapping an entry opens the order detail
 * activity with that Order.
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
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderToPayFragment extends BaseFragment implements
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
	 * This status code is passed to loadOrders on the first load and on each refresh.
	 */
	private int status = 1;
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
		// The loader is set only here, and onRefresh depends on it being non-null.
		loader = new OrderListRequest(new MyOrderToPayCallback(this));
		loader.loadOrders(status);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped entry is read from the list's own adapter and cast to Order.
		Order order = (Order) parent.getItemAtPosition(position);
		Intent intent = new Intent(getActivity(), MyOrderDetailActivity.class);
		// The full Order is sent to the detail activity under "extra:orderItem".
		intent.putExtra("extra:orderItem", order);
		startActivity(intent);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The load callback may store null in orders, so it is checked before clearing.
		if (orders != null) {
			orders.clear();
		}
		// The reload always uses the fixed status, whether or not orders was cleared first.
		loader.loadOrders(status);
	}

}
