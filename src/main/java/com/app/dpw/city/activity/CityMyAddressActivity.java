/*
 * Shows the user's saved addresses and opens the add-address screen from the add button.
 * AddressListRequest fetches them via getClient and reports to MyAddressListCallback, made with
 * this activity. The add button is the only click this class handles.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.AddressListAdapter;
import com.app.dpw.city.bean.CityAddressListBean;
import com.app.dpw.city.request.AddressListRequest;
import com.app.library.activity.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class CityMyAddressActivity extends BaseFragmentActivity implements View.OnClickListener {

	private ListView listView;
	private AddressListRequest presenter;
	ImageView addressNoneIv;
	List<CityAddressListBean> addresses = new ArrayList<>();
    AddressListAdapter adapter;
	private TextView addTv;

	@Override
	protected void initContent(Bundle savedInstanceState, String activityTag) {
		setContentView(R.layout.city_my_address_activity);
	}

	@Override
	protected void initViews() {
		addTv = (TextView) findViewById(R.id.add_tv);
		addressNoneIv = (ImageView) findViewById(R.id.addressnone_iv);
		listView = (ListView) findViewById(R.id.select_goods_address_listView);
		addTv.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// The adapter is made and attached only when none exists; a repeat call just refreshes it
		// before a new request.
		if (adapter == null) {
            adapter = new AddressListAdapter(this);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		// A new request object is made on each initData call.
		presenter = new AddressListRequest(new MyAddressListCallback(this));
		presenter.getClient();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.add_tv:
                Intent intent = new Intent();
                intent.setClass(this, CityAddNewAddressActivity.class);
                // Request code 129 tags the result from the add-address screen.
                startActivityForResult(intent, 129);
				break;
			default:
				break;
		}
	}
}
