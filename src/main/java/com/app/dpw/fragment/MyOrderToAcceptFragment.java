/*
 * Shows a pull-to-refresh list of orders that OrderListRequest fetches with status code 2, and
 * draws each row with OrderToAcceptAdapter. initViews binds the list, the adapter and the
 * listeners. initData then creates the loader around a callback that is given this fragment, and
 * sends the first request. Pulling down empties the orders list and requests the same status
 * again. Tapping a row opens the order detail screen, and custom broadcast 36 makes the list
 * visible.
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
import com.app.dpw.adapter.OrderToAcceptAdapter;
import com.app.contacts.activity.MyOrderDetailActivity;
import com.app.dpw.api.OrderListRequest;
import com.app.dpw.shop.bean.Order;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.CollectionUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderToAcceptFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener<ListView> {

	@Override
	public void onClick(View v) {

	}

	PullToRefreshListView listView;
	OrderToAcceptAdapter adapter;
	List<Order> orders = new ArrayList<Order>();
	private OrderListRequest loader;
	/**
	 * The same status code goes to every loadOrders call, both the first one and each refresh.
	 */
	private int status = 2;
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

		adapter = new OrderToAcceptAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {
		// onRefresh calls this loader, so a refresh works only after initData has assigned it.
		loader = new OrderListRequest(new MyOrderToAcceptCallback(this));
		loader.loadOrders(status);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item comes from the list's own adapter at the clicked position, so the cast depends
		// on that adapter returning Order objects.
		Order order = (Order) parent.getItemAtPosition(position);
		Intent intent = new Intent(getActivity(), MyOrderDetailActivity.class);
		// The whole Order object travels in the intent, stored under the key "extra:orderItem".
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
		// Only action 36 is handled, and it makes the list visible; every other action is ignored.
		case 36:
			showView(listView);
			break;

		default:
			break;
		}
	}
}
