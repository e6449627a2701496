/*
 * Lists the privileges of one membership level. The level arrives as the string extra
 * "extra:privilege_type", with values "1" to "4" for normal, real-name, VIP and super VIP.
 * initData picks the matching title, then initLoader asks MemberLevelApi for that level's
 * privileges, and MemberPrivilegeDetailListener receives the result with this activity.
 */
package com.app.dpw.shop.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.adapter.PrivilegeAdapter;
import com.app.dpw.shop.bean.PrivilegeListItem;
import com.app.dpw.shop.request.MemberLevelApi;
import com.app.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MemberPrivilegeDetailActivity extends BaseActivity {
	private TextView titleText;
	private ListView privilegeListView;
	PrivilegeAdapter privilegeAdapter;
	private String privilegeType;
	private List<PrivilegeListItem> privileges = new ArrayList<PrivilegeListItem>();

	private MemberLevelApi privilegeLoader;

	@Override
	protected void initContent(Bundle savedInstanceState, String tag) {
		setContentView(R.layout.member_privilege_detail_activity);
	}

	@Override
	protected void initViews() {
		titleText = (TextView) findViewById(R.id.list_title_tv);
		privilegeListView = (ListView) findViewById(R.id.privilege_detail_listView);
	}

	@Override
	protected void initData() {
		// The extra must be present, because equals is called on it directly. A value outside "1"
		// to "4" leaves the title text unchanged.
		privilegeType = getIntent().getStringExtra("extra:privilege_type");
		if (privilegeType.equals(1 + "")) {
			titleText.setText("普通用户拥有的特权");
		} else if (privilegeType.equals(2 + "")) {
			titleText.setText("实名用户拥有的特权");
		} else if (privilegeType.equals(3 + "")) {
			titleText.setText("VIP用户拥有的特权");
		} else if (privilegeType.equals(4 + "")) {
			titleText.setText("超级VIP用户拥有的特权");
		}
		// The adapter is created before the request starts, so it already exists whenever the
		// listener receives the result.
		privilegeAdapter = new PrivilegeAdapter(this);
		initLoader();
		privilegeListView.setAdapter(privilegeAdapter);
	}

	private void initLoader() {
		privilegeLoader = new MemberLevelApi(
				new MemberPrivilegeDetailListener(this));
		// The same type string that chose the title selects which privileges are loaded.
		privilegeLoader.getPrivileges(privilegeType);
	}
}
