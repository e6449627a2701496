/*
 * Lists the entries linked to one member, whose id arrives as the extra:member_id string, and
 * opens the matching detail screen when an entry is tapped. initData sets an empty MyShopAdapter
 * on the list and then starts the load. PersonWorkCallback, built around this activity, receives
 * the result.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.city.activity.CityCompanyDetailActivity;
import com.app.dpw.city.activity.CityNewsDeskDetailActivity;
import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.dpw.city.bean.StoreInfo;
import com.app.dpw.shop.adapter.MyShopAdapter;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.dpw.shop.request.MemberWorkListApi;
import com.app.library.activity.BaseActivity;

public class RongPersonWorkActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	ListView listView;

	MyShopAdapter adapter;

	private MemberWorkListApi shopListHelper;

	private String memberId;

	boolean enabled = true;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.rong_person_work_activity);
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.edit_shop_listview);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {
		memberId = getIntent().getStringExtra("extra:member_id");
		adapter = new MyShopAdapter(this);
		listView.setAdapter(adapter);
		shopListHelper = new MemberWorkListApi(new PersonWorkCallback(this));
		shopListHelper.loadMemberWorkList(memberId);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MyShopsBean item = (MyShopsBean) parent.getItemAtPosition(position);
		// The type picks the destination: 1 and 2 open shop detail, 3 opens company detail, 0
		// opens news detail, and 4 opens company detail with extra:jump_to_home_shop_type 3. Any
		// other type is ignored.
		switch (item.type) {
		case 1:
		case 2:
			Intent shopIntent = new Intent(RongPersonWorkActivity.this, CityShopDetailActivity.class);
			// Shop detail receives a StoreInfo, so one is built from the entry's store_id and name
			// instead of passing the entry itself.
			StoreInfo store = new StoreInfo();
			store.store_id = item.store_id;
			store.store_name = item.name;
			shopIntent.putExtra("extra:shop_item", store);
			startActivity(shopIntent);
			break;
		case 3:
			Intent companyIntent = new Intent(RongPersonWorkActivity.this, CityCompanyDetailActivity.class);
			companyIntent.putExtra("extra:shop_item", item);
			startActivity(companyIntent);
			break;
		case 0:
			Bundle newsBundle = new Bundle();
			// For news entries, store_id is sent as the news id.
			newsBundle.putString("extra:news_id", item.store_id);
			openActivityWithBundle(CityNewsDeskDetailActivity.class, newsBundle);
			break;
		case 4: // 创业公司的跳转
			Intent startIntent = new Intent(RongPersonWorkActivity.this, CityCompanyDetailActivity.class);
			startIntent.putExtra("extra:shop_item", item);
			startIntent.putExtra("extra:jump_to_home_shop_type", 3);
			startActivity(startIntent);
			break;
		default:
			break;
		}
	}
}
