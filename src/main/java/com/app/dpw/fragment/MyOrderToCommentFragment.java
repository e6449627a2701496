/*
 * Lists orders that OrderListRequest loads with status code 3, inside a pull-to-refresh list that
 * uses OrderAdapter. initViews wires the list, adapter and click and refresh listeners. initData
 * builds the loader with a callback that holds this fragment and requests the first batch. A
 * pull-down clears orders and sends the same request again. Tapping a row opens the detail
 * activity with that Order, and custom broadcast 36 shows the list.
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

public class MyOrderToCommentFragment extends BaseFragment implements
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
	 * This code is sent on the initial load and on every refresh, and nothing in this class
	 * changes it.
	 */
	private int status = 3;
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
		// The loader is first assigned here, and onRefresh calls it without a null check, so
		// refreshes depend on initData having run.
		loader = new OrderListRequest(new MyOrderToCommentCallback(this));
		loader.loadOrders(status);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The clicked row's Order is read from the list's adapter rather than from the orders
		// field.
		Order order = (Order) parent.getItemAtPosition(position);
		Intent intent = new Intent(getActivity(), MyOrderDetailActivity.class);
		// The detail screen receives the full Order under "extra:orderItem".
		intent.putExtra("extra:orderItem", order);
		startActivity(intent);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (!CollectionUtils.isEmpty(orders)) {
			orders.clear();
		}
		loader.loadOrders(status);
	}

	@Override
	protected void onCustomBroadcast(int action) {
		switch (action) {
		// Action 36 makes the list visible; any other action falls through to the default branch,
		// which does nothing.
		case 36:
			showView(listView);
			break;

		default:
			break;
		}
	}
}
