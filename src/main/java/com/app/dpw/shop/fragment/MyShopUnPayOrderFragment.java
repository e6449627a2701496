/*
 * Lists the shop's orders with status "1", one page at a time through OrderListApi, using the shop
 * id read from the host MyShopOrderManageActivity on each request. initData builds the list,
 * adapter and callback and asks for page 0. The callback appends each non-empty page and advances
 * page, while an empty page sets noMoreData so bottom scrolling stops requesting. Pull-to-refresh
 * and broadcast 49 restart from page 0 with an empty list, and tapping a row opens that order's
 * detail screen.
 */
package com.app.dpw.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.shop.adapter.OrderListAdapter;
import com.app.dpw.shop.activity.MyShopOrderDetailActivity;
import com.app.dpw.shop.activity.MyShopOrderManageActivity;
import com.app.dpw.shop.request.OrderListApi;
import com.app.dpw.shop.bean.Order;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:商家未付款Fragment
 */
public class MyShopUnPayOrderFragment extends BaseFragment implements AdapterView.OnItemClickListener,
		PullToRefreshBase.OnLastItemVisibleListener,
		PullToRefreshBase.OnRefreshListener<ListView> {

	PullToRefreshListView listView;
	/**
	 * Next page to request; it only advances on a non-empty response. E.g. page 0 returns 10
	 * orders, page becomes 1, and the next bottom scroll requests page 1.
	 */
	int page;
	ArrayList<Order> orders;
	OrderListAdapter adapter;
	LinearLayout emptyView;
	/**
	 * Set when a response holds no orders and cleared when one does; failures leave it unchanged.
	 */
	boolean noMoreData;
	private OrderListApi request;
	private String status = "1";

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Order item = (Order) parent.getItemAtPosition(position);
		Intent intent = new Intent(getActivity(), MyShopOrderDetailActivity.class);
		intent.putExtra("extra:orderItem", item);
		startActivity(intent);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Refresh does not reset noMoreData; the next response sets it again.
		page = 0;
		if (!CollectionUtils.isEmpty(orders)) {
			orders.clear();
		}
		request.loadOrderList(page, ((MyShopOrderManageActivity) getActivity()).getShopId(), status);
	}

	@Override
	public void onLastItemVisible() {
		if (!noMoreData) {
			request.loadOrderList(page, ((MyShopOrderManageActivity) getActivity()).getShopId(), status);
		}
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String from) {
		return inflater.inflate(R.layout.my_shop_all_order_fragment, container, false);
	}

	@Override
	protected void initViews() {
		listView = (PullToRefreshListView) findView(R.id.all_order_listview);
		listView.setOnRefreshListener(this);
		listView.setOnLastItemVisibleListener(this);
		listView.setOnItemClickListener(this);
		emptyView = (LinearLayout) findView(R.id.empty_ll);
	}

	@Override
	protected void initData() {
		orders = new ArrayList<>();
		// The mode is set on the host activity's window, so it applies to the whole screen, not
		// just this fragment.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		adapter = new OrderListAdapter(getActivity());
		// This relies on initViews having already set listView.
		listView.setAdapter(adapter);
		request = new OrderListApi(new OrderListApi.OrderListCallback() {
			@Override
			public void onOrdersLoaded(List<Order> orderss) {
				listView.onRefreshComplete();
				if (!CollectionUtils.isEmpty(orderss)) {
					orders.addAll(orderss);
					page++;
					noMoreData = false;
				} else {
					noMoreData = true;
				}
				if (CollectionUtils.isEmpty(orders)) {
					emptyView.setVisibility(View.VISIBLE);
				} else {
					emptyView.setVisibility(View.GONE);
				}
				adapter.setItems(orders);
			}

			@Override
			public void onFailure(String error, int httpCode) {
				// Failure leaves page, orders and noMoreData untouched, so the next scroll or
				// refresh retries the same page.
				listView.onRefreshComplete();
				ToastUtils.show(getActivity(), error);
			}
		});
		page = 0;
		request.loadOrderList(page, ((MyShopOrderManageActivity) getActivity()).getShopId(), status);
	}

	@Override
	protected void onCustomBroadcast(int type) {
		switch (type) {
		case 49:
			// onRefresh does not read its argument, so null reuses the full reset-and-reload path.
			onRefresh(null);
			break;
		}
	}
}
