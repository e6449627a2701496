/*
 * Shows the user's delivery addresses so one can be picked, and returns the picked entry to the
 * caller as a result. initData installs the adapter and starts an AddressListRequest whose
 * callback object receives this activity. Returning from the add or manage screen (request 129),
 * or receiving custom broadcast 52, sets addressChanged and repeats the same request on the stored
 * presenter. Both back paths then report RESULT_OK with no data when addressChanged is set, and
 * otherwise leave the result alone.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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

public class CitySelectGoodsAddressActivity extends BaseFragmentActivity
		implements View.OnClickListener, AdapterView.OnItemClickListener {

	ImageView noneImage;
	private ListView listView;
	TextView manageText;

	AddressListAdapter adapter;
	boolean hasAddresses;
	/**
	 * Once true, it stays true for the life of this screen, so any exit through back reports
	 * RESULT_OK without an Intent; CityShopConfirmActivity treats that null data as a cue to fetch
	 * its default address again.
	 */
	private boolean addressChanged;

	/**
	 * onItemClick indexes this list by the clicked row position, so it has to hold the same items
	 * in the same order as the adapter.
	 */
	List<CityAddressListBean> addressList = new ArrayList<CityAddressListBean>();

	private AddressListRequest addressPresenter;

	@Override
	protected void initContent(Bundle savedInstanceState, String tag) {
		setContentView(R.layout.city_select_goods_address_activity);
	}

	@Override
	protected void initViews() {

		manageText = (TextView) findViewById(R.id.manage_tv);
		noneImage = (ImageView) findViewById(R.id.addressnone_iv);
		listView = (ListView) findViewById(R.id.select_goods_address_listView);

		findViewById(R.id.back_ibtn).setOnClickListener(this);
		manageText.setOnClickListener(this);

		listView.setOnItemClickListener(this);

	}

	@Override
	public void onBackPressed() {
		// the result has to be set before the activity finishes
		setResultIfChanged();

		super.onBackPressed();
	}

	private void setResultIfChanged() {
		if (addressChanged) {
			setResult(RESULT_OK);
		}
	}

	@Override
	protected void initData() {
		// initData may run on an activity that already has an adapter; in that case the existing
		// adapter is only refreshed.
		if (adapter == null) {
			adapter = new AddressListAdapter(this);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}

		// The presenter has to exist before any result or broadcast arrives, because both of those
		// paths call getClient on it.
		addressPresenter = new AddressListRequest(new CitySelectGoodsAddressLoadCallback(this));
		addressPresenter.getClient();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			// 129 is the request code that onClick uses for both child screens, so a RESULT_OK
			// from either one triggers a reload.
			case 129:
				addressChanged = true;

				addressPresenter.getClient();
				break;

			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ibtn:
			setResultIfChanged();
			finish();
			break;

		case R.id.manage_tv:
			Intent intent = new Intent();

			if (hasAddresses) {
				intent.setClass(this, CityAddNewAddressActivity.class);
				startActivityForResult(intent, 129);
			} else {
				intent.setClass(this, CityManageGoodsAddressActivity.class);
				startActivityForResult(intent, 129);
			}

			break;

		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent data = new Intent();
		// The selected bean is put under "extra:choosed_address_info", which is the key
		// CityShopConfirmActivity reads when request 61 returns.
		data.putExtra("extra:choosed_address_info", addressList.get(position));
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	protected void onCustomBroadcast(int whatAction) {
		super.onCustomBroadcast(whatAction);

		switch (whatAction) {
		// Broadcast 52 marks the list as changed and reloads it, the same way a RESULT_OK from
		// request 129 does.
		case 52:

			addressChanged = true;
			addressPresenter.getClient();
			break;
		default:
			break;
		}

	}

}
