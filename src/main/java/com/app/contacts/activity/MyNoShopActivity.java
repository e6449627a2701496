/*
 * Shown to a user who has no shop. It offers to open shop setup, and that replaces this screen, or
 * to view the merchant agreement, which stacks on top of it.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.shop.activity.MyShopInitActivity;
import com.app.library.activity.BaseActivity;

public class MyNoShopActivity extends BaseActivity implements
		View.OnClickListener {

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.my_shop_no_yet_activity);
	}

	@Override
	protected void initViews() {
		findViewById(R.id.apply_shop_tv).setOnClickListener(this);
		findViewById(R.id.look_xy_tv).setOnClickListener(this);
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.apply_shop_tv:
				openActivity(MyShopInitActivity.class);
				// finish removes this screen from the back stack, so going back from shop setup
				// does not return here.
				finish();
				break;
			case R.id.look_xy_tv:
				// 商家协议
				openActivity(ShopUserAgreementActivity.class);
				break;

		}
	}

}
