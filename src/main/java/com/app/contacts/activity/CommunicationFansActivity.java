/*
 * Shows shops in a pull-to-refresh list loaded page by page through WorkListApi, and opens a
 * screen chosen by the tapped shop's type. initData creates the shops list and the adapter and
 * hands both to a ShopListCallback, so loaded pages land in the same list that reload clears. The
 * callback's onDone sets canLoad back to true, and reload sends no new page-0 request until that
 * happens. page starts at 0 and grows only through onLastItemVisible. initData relies on listView
 * having been found in initViews.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.shop.activity.MyShopIndexActivity;
import com.app.dpw.shop.activity.NewsIndexActivity;
import com.app.dpw.shop.adapter.MyShopAdapter;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.dpw.shop.request.WorkListApi;
import com.app.dpw.widget.CommunicationMomentsList.MomentsHeadClickListener;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import com.app.library.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CommunicationFansActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener, MomentsHeadClickListener,
		OnLastItemVisibleListener, OnRefreshListener<ListView> {
	private WorkListApi loader;
	protected List<MyShopsBean> shops;
	private int page;
	/**
	 * Gate for reload. It is cleared when a reload starts and set again only by the callback's
	 * onDone.
	 */
	private boolean canLoad = true;
	private PullToRefreshListView listView;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.fans_activity);

	}

	@Override
	protected void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.my_open_shop_listview);
		listView.setOnRefreshListener(this);
		// The item listener goes on the inner ListView from getRefreshableView, so onItemClick
		// receives that list as parent.
		listView.getRefreshableView().setOnItemClickListener(this);
		listView.setOnLastItemVisibleListener(this);
	}

	@Override
	protected void initData() {
		shops = new ArrayList<MyShopsBean>();
		MyShopAdapter adapter = new MyShopAdapter(this);
		listView.setAdapter(adapter);
		// The callback gets the same shops list and adapter the activity holds. Its onDone
		// override is what lets reload run again.
		loader = new WorkListApi(new ShopListCallback(this, listView, shops, adapter) {
			@Override
			void onDone() {
				canLoad = true;
			}
		});
		// The first request uses page 0, the field's default value.
		loader.loadWorkList(page);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}

	}

	@Override
	public void onClickHeadView() {

	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		reload();
	}

	@Override
	public void onLastItemVisible() {
		// page is raised before the request, so the first time the end of the list is reached,
		// page 1 is requested.
		page++;
		loader.loadWorkList(page);
	}

	/**
	 * This does nothing while canLoad is false. The flag is cleared before the request, so a
	 * second pull cannot start another reload until the page has come back.
	 */
	private void reload() {
		if (canLoad) {
			canLoad = false;
			page = 0;
			if (!CollectionUtils.isEmpty(shops)) {
				shops.clear();
			}
			loader.loadWorkList(page);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Type 1 opens MyShopIndexActivity with a shop-type extra of 1. Type 2 opens
		// OAHomeActivity only when both id and name are non-empty, and otherwise shows a toast.
		// Type 3 opens NewsIndexActivity. Any other type leaves intent null, so nothing starts.
		MyShopsBean shop = (MyShopsBean) parent.getItemAtPosition(position);
		Intent intent = null;
		if (shop.type == 1) {
			intent = new Intent(this, MyShopIndexActivity.class);
			intent.putExtra("extra:jump_to_home_shop_type", 1);
		} else if (shop.type == 2) {
			if (TextUtils.isEmpty(shop.id) || TextUtils.isEmpty(shop.name)) {
				ToastUtils.show(this, "无法获取该公司信息");
			} else {
				intent = new Intent(this, OAHomeActivity.class);
				intent.putExtra("extra:complain_data", shop);
			}

		} else if (shop.type == 3) {
			intent = new Intent(this, NewsIndexActivity.class);
		}
		if (intent != null) {
			// Every intent that is started also carries the whole shop under extra:shop_item, so a
			// type 2 target gets the shop under two keys.
			intent.putExtra("extra:shop_item", shop);
			startActivity(intent);
		}
	}

}
