/*
 * Shows collection items in a pull-to-refresh list and opens a detail screen for a tapped row.
 * initData builds a CollectionApi whose ConcernGoodsCallback writes results back into items, page,
 * noMoreData and emptyLayout, then loads page 0. Pull-down and reloadFirstPage reset page and set
 * refreshing so the callback replaces rows. Reaching the last item requests the next page unless
 * noMoreData is set. When a launched detail screen returns RESULT_OK, page 0 is reloaded and the
 * host activity is told the clicked row's type.
 */
package com.app.dpw.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.city.activity.CityCompanyDetailActivity;
import com.app.dpw.city.activity.CityNewsDeskDetailActivity;
import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.dpw.city.bean.StoreInfo;
import com.app.dpw.shop.adapter.MyCollectionAdapter;
import com.app.dpw.shop.activity.GoodsDetailActivity;
import com.app.dpw.shop.request.CollectionApi;
import com.app.dpw.shop.bean.CollectionItem;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.library.activity.BaseFragment;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

public class MyConcemGoodsFragment extends BaseFragment implements
		AdapterView.OnItemClickListener,
		PullToRefreshBase.OnLastItemVisibleListener,
		PullToRefreshBase.OnRefreshListener<ListView> {

	PullToRefreshListView listView;
	LinearLayout emptyLayout;
	MyCollectionAdapter goodsAdapter;

	/**
	 * Built in initLoader with a ConcernGoodsCallback bound to this fragment, so replies flow back
	 * into this fragment's fields.
	 */
	private CollectionApi loader;

	/**
	 * Set by the callback when a page comes back empty and reset by a reply with rows;
	 * onLastItemVisible skips loading while it is true.
	 */
	boolean noMoreData;
	/**
	 * Tells the callback whether to replace items or append to them; refresh paths set it true and
	 * scroll loads set it false.
	 */
	boolean refreshing;
	/**
	 * Type of the last clicked row, passed to the host activity when a launched screen returns
	 * RESULT_OK.
	 */
	private String itemType;

	/**
	 * Index of the next page to request, zeroed by refresh and incremented by the callback for
	 * each non-empty reply. Example: after a refresh and two 10-row replies, page is 2.
	 */
	int page = 0;
	ArrayList<CollectionItem> items = new ArrayList<CollectionItem>();

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState, String extra) {
		return inflater.inflate(R.layout.my_concem_fragment, container, false);
	}

	@Override
	protected void initViews() {
		listView = (PullToRefreshListView) findView(R.id.pull_lv);
		goodsAdapter = new MyCollectionAdapter(getActivity());
		listView.setAdapter(goodsAdapter);
		listView.setOnRefreshListener(this);
		listView.setOnLastItemVisibleListener(this);
		listView.setOnItemClickListener(this);

		emptyLayout = (LinearLayout) findView(R.id.empty_ll);
	}

	@Override
	protected void initData() {
		initLoader();
	}

	private void initLoader() {
		loader = new CollectionApi(new ConcernGoodsCallback(this));
		// listView must already be set, because onRefresh is passed it and the loader is called at
		// once for page 0.
		onRefresh(listView);
	}

	/**
	 * The host activity implements this so it learns which collection type changed after a detail
	 * screen returns.
	 */
	public interface OnTypeChangedListener {

		void onCollectionChanged(String itemType);

	}

	private OnTypeChangedListener listener;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CollectionItem item = (CollectionItem) parent
				.getItemAtPosition(position);
		itemType = item.type;
		// Each branch that launches a screen uses request code 256 and the from_concern extra,
		// which onActivityResult matches to reload.
		if ("1".equals(itemType)) {
			Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
			intent.putExtra("extra:goods_id", item.collect_id);
			intent.putExtra("extra:from_concern", true);
			startActivityForResult(intent, 256);
		} else if ("2".equals(itemType)) {
			MyShopsBean shopItem = new MyShopsBean();
			shopItem.name = item.name;
			shopItem.store_id = item.collect_id;
			Intent intent = new Intent(getActivity(),
					CityCompanyDetailActivity.class);
			intent.putExtra("extra:shop_item", shopItem);
			intent.putExtra("extra:from_concern", true);
			startActivityForResult(intent, 256);
		} else if ("6".equals(itemType)) {
			MyShopsBean shopItem = new MyShopsBean();
			shopItem.name = item.name;
			shopItem.store_id = item.collect_id;
			Intent intent = new Intent(getActivity(),
					CityCompanyDetailActivity.class);
			intent.putExtra("extra:shop_item", shopItem);
			intent.putExtra("extra:jump_to_home_shop_type", 3);
			intent.putExtra("extra:from_concern", true);
			startActivityForResult(intent, 256);
		} else if ("3".equals(itemType)) {
			StoreInfo storeInfo = new StoreInfo();
			storeInfo.store_id = item.collect_id;
			storeInfo.store_name = item.name;
			Intent intent = new Intent(getActivity(), CityShopDetailActivity.class);
			intent.putExtra("extra:shop_item", storeInfo);
			intent.putExtra("extra:from_concern", true);
			startActivityForResult(intent, 256);
		} else if ("4".equals(itemType)) {

		} else if ("5".equals(itemType)) {
			Bundle bundle = new Bundle();
			bundle.putString("extra:news_id", item.collect_id);
			bundle.putBoolean("extra:from_concern", true);
			openActivityForResultWithBundle(CityNewsDeskDetailActivity.class,
					bundle, 256);
			
		}
	}

	@Override
	public void onLastItemVisible() {
		// Setting refreshing false first makes the callback append the next page rather than clear
		// the list.
		if (!noMoreData) {
			refreshing = false;
			loader.loadCollections(page, "1");
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// 下拉刷新，既刷新第一页
		refreshing = true;
		page = 0;
		loader.loadCollections(page, "1");
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast requires the host activity to implement OnTypeChangedListener; otherwise
		// attaching throws ClassCastException.
		listener = (OnTypeChangedListener) activity;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK for request code 256 reloads page 0 and notifies the host with the
		// clicked row's type.
		if (requestCode == 256
				&& resultCode == Activity.RESULT_OK) {
			reloadFirstPage();
			if (listener != null) {
				listener.onCollectionChanged(itemType);
			}
		}
	}

	/**
	 * Repeats onRefresh's steps but is public and needs no refresh view argument; refreshing makes
	 * the callback replace the current rows.
	 */
	public void reloadFirstPage() {
		refreshing = true;
		page = 0;
		loader.loadCollections(page, "1");
	}
}
