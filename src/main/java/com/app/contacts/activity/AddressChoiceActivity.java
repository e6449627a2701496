/*
 * Lists saved addresses in a pull-to-refresh list and returns the tapped one to the caller as an
 * activity result. Loading starts in initData through AddressList, whose callback is given this
 * activity. Pull-down and refreshList both go through onRefresh. The add button opens
 * AddressAddActivity with request code 18, and any result for that code reloads the list.
 */
package com.app.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.adapter.AddressChoiceAdapter;
import com.app.dpw.api.AddressList;
import com.app.dpw.bean.AddressInfo;
import com.app.library.activity.BaseActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class AddressChoiceActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener<ListView>, PullToRefreshBase.OnLastItemVisibleListener {

	/**
	 * Package-private, so other classes in this package can reach these fields directly.
	 */
	PullToRefreshListView listView;
	AddressChoiceAdapter adapter;
	List<AddressInfo> addresses;
	private AddressList addressLoader;

	@Override
	protected void initContent(Bundle savedInstanceState, String msgKey) {
		setContentView(R.layout.addr_choice_activity);
	}

	@Override
	protected void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.pull_lv);
		adapter = new AddressChoiceAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		listView.setOnLastItemVisibleListener(this);
		findViewById(R.id.add_addr_btn).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		addresses = new ArrayList<AddressInfo>();
		addressLoader = new AddressList(new AddressChoiceCallback(this));
		addressLoader.getClient();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AddressInfo data = (AddressInfo) parent.getItemAtPosition(position);
		Intent result = new Intent();
		// Uses the same extra key that AddressAddActivity reads, so the returned AddressInfo can
		// be passed straight back into that screen.
		result.putExtra("extra:addressInfo", data);
		setResult(Activity.RESULT_OK, result);
		finish();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Empties the list before requesting a new load.
		if (addresses != null)
			addresses.clear();
		addressLoader.getClient();
	}

	@Override
	public void onLastItemVisible() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// resultCode is not checked, so the list reloads after the add screen closes even when
		// nothing was saved.
		case 18:
			addressLoader.getClient();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_addr_btn:
			openActivityForResult(AddressAddActivity.class, 18);
			break;
		}
	}

	/**
	 * Public entry point for a reload; it reuses the pull-to-refresh path with the list view as
	 * the source.
	 */
	public void refreshList() {
		onRefresh(listView);
	}
}
