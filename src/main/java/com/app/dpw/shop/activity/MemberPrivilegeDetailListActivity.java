/*
 * Offers four rows, one per membership level, each opening MemberPrivilegeDetailActivity. The
 * activity receives "extra:privilege_type" set to "1" (normal), "2" (real-name), "3" (VIP) or "4"
 * (super VIP), which the detail screen uses for its title and its privilege request.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.dpw.R;
import com.app.library.activity.BaseActivity;

public class MemberPrivilegeDetailListActivity extends BaseActivity implements
		View.OnClickListener {
	@Override
	protected void initContent(Bundle savedInstanceState, String tag) {
		setContentView(R.layout.member_privilege_detail_list_activity);
	}

	@Override
	protected void initViews() {
		findViewById(R.id.privilege_normal_ll).setOnClickListener(this);
		findViewById(R.id.privilege_real_name_ll).setOnClickListener(this);
		findViewById(R.id.privilege_vip_ll).setOnClickListener(this);
		findViewById(R.id.privilege_super_vip_ll).setOnClickListener(this);
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
		// Only the four rows registered in initViews call this listener, so every launched intent
		// carries a type extra.
		Intent intent = new Intent(this, MemberPrivilegeDetailActivity.class);
		switch (v.getId()) {
		case R.id.privilege_normal_ll:
			intent.putExtra("extra:privilege_type", 1 + "");
			break;
		case R.id.privilege_real_name_ll:
			intent.putExtra("extra:privilege_type", 2 + "");
			break;
		case R.id.privilege_vip_ll:
			intent.putExtra("extra:privilege_type", 3 + "");
			break;
		case R.id.privilege_super_vip_ll:
			intent.putExtra("extra:privilege_type", 4 + "");
			break;
		}
		startActivity(intent);
	}
}
