/*
 * Lists the user's followed items from CollectionApi with an empty type filter and opens a detail
 * screen for the tapped entry. initData binds the loader to ConcernAllCallback and loads the first
 * page through onRefresh. Every detail screen is started with request code 0x100. When one returns
 * RESULT_OK, the first page is reloaded and the host activity is told the type of the last tapped
 * item.
 */
package com.app.dpw.mine.fragment;

import android.app.Activity;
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
import com.app.dpw.city.activity.CityCompanyDetailActivity;
import com.app.dpw.city.activity.CityNewsDeskDetailActivity;
import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.dpw.city.bean.StoreInfo;
import com.app.dpw.shop.adapter.MyCollectionAdapter;
import com.app.dpw.shop.activity.GoodsDetailActivity;
import com.app.dpw.shop.bean.CollectionItem;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.dpw.shop.request.CollectionApi;
import com.app.library.activity.BaseFragment;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import com.app.library.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 
 * 我的关注 全部
 * 
 */
public class MyConcemAllFragment extends BaseFragment implements OnItemClickListener,
		OnLastItemVisibleListener, OnRefreshListener<ListView> {

	PullToRefreshListView listView;

	MyCollectionAdapter adapter;

	int page = 0;

	ArrayList<CollectionItem> items = new ArrayList<CollectionItem>();

	/**
	 * loading is never assigned in this class, so it stays false here. refreshing is set true
	 * before each page-0 request and false before each request made from the end of the list.
	 */
	boolean loading, refreshing;

	LinearLayout emptyLayout;

	private CollectionApi loader;

	// 进详情传递参数标识
	private String itemType;

	// 回调通知更新列表
	private OnCollectionChangedListener listener;

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String tag) {
		return inflater.inflate(R.layout.my_concem_fragment, container, false);
	}

	@Override
	protected void initViews() {
		listView = (PullToRefreshListView) findView(R.id.pull_lv);
		adapter = new MyCollectionAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnLastItemVisibleListener(this);
		listView.setOnItemClickListener(this);
		emptyLayout=(LinearLayout)findView(R.id.empty_ll);
	}

	@Override
	protected void initData() {
		initLoader();
	}

	private void initLoader() {
		loader = new CollectionApi(new ConcernAllCallback(this));
		// Goes through the pull-to-refresh path, so the first load sets refreshing and page
		// exactly as a user refresh does; onRefresh ignores the view it is given.
		onRefresh(listView);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CollectionItem item = (CollectionItem) parent.getItemAtPosition(position);
		// 进入详情
		itemType = item.type;
		// The type was saved just above, before branching, so onActivityResult can report the last
		// tapped item. An unmatched type, or type "4", opens nothing but still overwrites it.
		if ("1".equals(itemType)) {
			// 商品
			Intent i = new Intent(getActivity(), GoodsDetailActivity.class);
			i.putExtra("extra:goods_id", item.collect_id);
			i.putExtra("extra:from_concern", true);
			startActivityForResult(i, 0x100);
		} else if ("2".equals(itemType)) {
			// 旗舰店
			MyShopsBean shop = new MyShopsBean();
			// A minimal MyShopsBean holding only name and store_id is all the company detail
			// screen receives.
			shop.name = item.name;
			shop.store_id = item.collect_id;
			Intent i = new Intent(getActivity(), CityCompanyDetailActivity.class);
			i.putExtra("extra:shop_item", shop);
			i.putExtra("extra:from_concern", true);
			startActivityForResult(i, 0x100);
		} else if ("6".equals(itemType)) {
			// 城市服务 商家
			MyShopsBean shop = new MyShopsBean();
			shop.name = item.name;
			shop.store_id = item.collect_id;
			Intent i = new Intent(getActivity(), CityCompanyDetailActivity.class);
			i.putExtra("extra:shop_item", shop);
			// Same screen and bean as type "2"; the only difference is jump_to_home_shop_type set
			// to 3.
			i.putExtra("extra:jump_to_home_shop_type", 3);
			i.putExtra("extra:from_concern", true);
			startActivityForResult(i, 0x100);
		} else if ("3".equals(itemType)) {
			// 城市频道
			StoreInfo store = new StoreInfo();
			// City-channel entries use StoreInfo instead and go to the shop detail screen.
			store.store_id = item.collect_id;
			store.store_name = item.name;
			Intent i = new Intent(getActivity(), CityShopDetailActivity.class);
			i.putExtra("extra:shop_item", store);
			i.putExtra("extra:from_concern", true);
			startActivityForResult(i, 0x100);
		} else if ("4".equals(itemType)) {
			// 文章

		} else if ("5".equals(itemType)) {
			// 资讯
			Bundle b = new Bundle();
			b.putString("extra:news_id", item.collect_id);
			b.putBoolean("extra:from_concern", true);
			// Uses the BaseFragment bundle helper, still with 0x100, so this result is handled
			// like the others.
			openActivityForResultWithBundle(CityNewsDeskDetailActivity.class, b, 0x100);
		}
	}

	@Override
	public void onLastItemVisible() {
		if (!loading) {
			refreshing = false;
			loader.loadCollections(page, "");
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		refreshing = true;
		page = 0;
		loader.loadCollections(page, "");
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast has no check, so the host activity must implement OnCollectionChangedListener
		// or attaching fails with ClassCastException.
		listener = (OnCollectionChangedListener) activity;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled detail screen returns RESULT_CANCELED by default and leaves the list
		// unchanged.
		if (requestCode == 0x100 && resultCode == Activity.RESULT_OK) {
			reloadFirstPage();

			if (listener != null) {
				// Reports the type remembered from the last click, not anything read from data.
				listener.onCollectionChanged(itemType);
			}
		}
	}

	/**
	 * Public page-0 reload with the same steps and empty filter as onRefresh.
	 */
	public void reloadFirstPage() {
		refreshing = true;
		page = 0;
		loader.loadCollections(page, "");
	}

	/**
	 * 关注变化后回调通知activity
	 * 
	 */
	public interface OnCollectionChangedListener {
		void onCollectionChanged(String itemType);
	}
}
