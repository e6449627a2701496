/*
 * Shows spending entries of the wallet cash log in a pull-to-refresh list, sending type "0" with
 * every request. initViews wires the list, adapter and gesture listeners. initData binds a
 * WalletDetailRequest to SpendingWalletDetailCallback and requests the current page. Scrolling to
 * the last row or pulling to refresh sends a further request only while loading is false;
 * otherwise the gesture just shows a toast.
 */
package com.app.dpw.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.mine.adapter.WalletAccountDetailAdapter;
import com.app.dpw.mine.bean.WalletAccountDetailBean;
import com.app.dpw.mine.wallet.WalletDetailRequest;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import com.app.library.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 钱包流水详情 支出
 */
public class MineWalletAccountDetailSpendingFragment extends BaseFragment implements OnClickListener,
		OnItemClickListener, OnLastItemVisibleListener, OnRefreshListener<ListView> {

	/**
	 * Fields without a modifier are package-private, so other classes in this package can reach
	 * the list and its paging state.
	 */
	PullToRefreshListView listView;

	WalletAccountDetailAdapter adapter;

	/**
	 * Page index sent with every request; this class resets it to 0 on refresh but never advances
	 * it.
	 */
	int page = 0;

	ArrayList<WalletAccountDetailBean> items = new ArrayList<WalletAccountDetailBean>();

	/**
	 * Starts true because initData sends the first request without setting it. This class only
	 * ever sets it to true, never back to false.
	 */
	boolean loading = true;

	private String type = "0";

	private WalletDetailRequest loader;

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String tag) {
		return inflater.inflate(R.layout.mine_wallet_account_detail_fragment, container, false);
	}

	@Override
	protected void initViews() {
		listView = (PullToRefreshListView) findView(R.id.pull_lv);
		adapter = new WalletAccountDetailAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnLastItemVisibleListener(this);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {
		// The loader exists only after this runs, so the scroll and refresh listeners registered
		// in initViews depend on initData having been called first.
		loader = new WalletDetailRequest(new SpendingWalletDetailCallback(this));
		loader.requestCashLog(page, type);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void onLastItemVisible() {
		// Blocks a second request for the same page while one is marked as loading.
		if (loading) {
			ToastUtils.show(getActivity(), R.string.schdule_cancel_reqest);
		} else {
			loading = true;
			loader.requestCashLog(page, type);
		}

	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (loading) {
			ToastUtils.show(getActivity(), R.string.schdule_cancel_reqest);
		} else {
			loading = true;
			// Page 0 and an emptied items list mean the new request asks for the first spending
			// page with no earlier entries kept.
			page = 0;
			items.clear();
			loader.requestCashLog(page, type);
		}
	}
}
