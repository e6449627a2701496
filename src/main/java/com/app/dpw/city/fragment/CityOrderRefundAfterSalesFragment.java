/*
 * Lists the user's orders with status "6", using pull-to-refresh and load-more through
 * CityOrderListRequest, whose RefundAfterSalesListCallback receives the results. onRefresh
 * restarts at page 0 with isRefreshing set, while onLastItemVisible asks for the current page with
 * isRefreshing cleared unless isLoading is set. Tapping a row opens CityOrderDetailActivity with
 * the whole order, and RefundAfterSalesItemListener is registered on the adapter. Broadcast types
 * 40 and 51 both reload the list.
 */
package com.app.dpw.city.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.city.activity.CityOrderDetailActivity;
import com.app.dpw.city.adapter.CityOrderAdapter;
import com.app.dpw.city.bean.CityOrderBean;
import com.app.dpw.city.request.CityOrderListRequest;
import com.app.library.activity.BaseFragment;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import com.app.library.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

public class CityOrderRefundAfterSalesFragment extends BaseFragment 
	implements OnItemClickListener, OnLastItemVisibleListener, OnRefreshListener<ListView> {
	private static String orderStatus = "6";//待售后
	PullToRefreshListView listView;
	ArrayList<CityOrderBean> orders;
	CityOrderAdapter adapter; 
	/**获取订单*/
	private CityOrderListRequest presenter;

	int page;

	boolean isLoading, isRefreshing;

	LinearLayout emptyLayout;

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String tag) {
		// Inflates the same layout as the other order-list fragments here, so the list and
		// empty-view IDs below come from it.
		return inflater.inflate(R.layout.order_wait_pay_fragment, container, false);
	}

	@Override
	protected void initViews() {
		listView =  (PullToRefreshListView)findView(R.id.order_wait_pay_listview);
		listView.setOnRefreshListener(this);
		listView.setOnLastItemVisibleListener(this);
		listView.setOnItemClickListener(this);
		emptyLayout = (LinearLayout)findView(R.id.empty_ll);
	}

	@Override
	protected void initData() {
		orders = new ArrayList<CityOrderBean>();
		adapter = new CityOrderAdapter(getActivity());
		listView.setAdapter(adapter);
		if(adapter != null){
			adapter.setListener(new RefundAfterSalesItemListener(this));
		}
		//先获取数据接口,再去请求数据
		presenter = new CityOrderListRequest(new RefundAfterSalesListCallback(this));
		// presenter is created first because onRefresh calls it without a null check; the initial
		// load is an ordinary refresh from page 0.
		onRefresh(listView);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		page = 0;
		isRefreshing = true;
		presenter.fetchOrders(page,orderStatus);
	}

	@Override
	public void onLastItemVisible() {
		// Skipped while isLoading is set, so reaching the end again does not send another request;
		// otherwise the current page is requested with isRefreshing cleared.
		if(!isLoading){
			isRefreshing = false;
			presenter.fetchOrders(page,orderStatus);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		CityOrderBean order = (CityOrderBean)parent.getItemAtPosition(position);
		//点击列表中的某一条数据时，跳转到详情页面
		Intent intent = new Intent(getActivity(), CityOrderDetailActivity.class);
		// The whole bean goes in as the extra:orderItem extra, which putExtra only accepts for a
		// Serializable or Parcelable type.
		intent.putExtra("extra:orderItem", order);
		startActivity(intent);
	}

	@Override
	protected void onCustomBroadcast(int type) {
		switch (type) {
		case 40:
			// onRefresh ignores its argument, so null is passed; both broadcast types reload from
			// page 0.
			onRefresh(null);
			break;
		case 51:
			onRefresh(null);
			break;
		}
	}

}
