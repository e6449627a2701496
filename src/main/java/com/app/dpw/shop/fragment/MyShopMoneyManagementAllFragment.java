package com.app.dpw.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.shop.adapter.BillAdapter;
import com.app.dpw.shop.activity.MyShopMoneyManagementActivity;
import com.app.dpw.shop.request.ShopBillApi;
import com.app.dpw.shop.bean.MyShopBill;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:账目管理Fragment
 */
public class MyShopMoneyManagementAllFragment extends BaseFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

	PullToRefreshListView listView;
	int page = 0;
	BillAdapter adapter;
	ArrayList<MyShopBill> bills = new ArrayList<MyShopBill>();
	/**
	 * Starts true, so paging and pull-to-refresh only show a toast until the first response
	 * arrives. It is set true before each request and false when a response or failure arrives.
	 */
	boolean loading = true;
	private ShopBillApi request;
	private String shopId;

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String from) {
		return inflater.inflate(R.layout.evaluate_fragment, container, false);
	}

	@Override
	protected void initViews() {
		listView = (PullToRefreshListView) findView(R.id.pull_lv);
		adapter = new BillAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnLastItemVisibleListener(this);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {
		// The shop id comes from the host's getShopId(); the cast requires the host to be
		// MyShopMoneyManagementActivity.
		shopId = ((MyShopMoneyManagementActivity) getActivity()).getShopId();
		//获取账目信息
		request = new ShopBillApi(new ShopBillApi.ShopBillCallback() {
			@Override
			public void onBillsLoaded(List<MyShopBill> result) {
				listView.onRefreshComplete();
				if (!CollectionUtils.isEmpty(result)) {
					bills.addAll(result);
					// page counts the non-empty pages received. After pages 0 and 1 return items
					// it is 2, and 2 is the next page requested.
					page++;
					loading = false;
				} else {
					// An empty page clears loading as well, so later refresh and paging are allowed.
					// onFailure clears loading too.
					loading = false;
				}
				adapter.setItems(bills);
			}

			@Override
			public void onFailure(String msg, int code) {
				listView.onRefreshComplete();
				loading = false;
				ToastUtils.show(getActivity(), msg);
			}
		});
		request.loadShopBills(page, shopId,"");
	}

	@Override
	public void onLastItemVisible() {
		if (loading) {
			ToastUtils.show(getActivity(), R.string.schdule_cancel_reqest);
		} else {
			loading = true;
			request.loadShopBills(page, shopId,"");
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (loading) {
			ToastUtils.show(getActivity(), R.string.schdule_cancel_reqest);
		} else {
			loading = true;
			page = 0;
			bills.clear();
			request.loadShopBills(page, shopId,"");
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}
}
