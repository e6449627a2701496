/*
 * Screen shown after registration. Its ignore button and the back key both open MainActivity; the
 * back key also passes on this screen's intent extras.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;

import com.app.dpw.R;
import com.app.library.activity.BaseActivity;

public class RegisterSuccActivity extends BaseActivity implements
		OnClickListener {

	@Override
	protected void initContent(Bundle savedInstanceState, String from) {
		setContentView(R.layout.register_succ_activity);
	}

	@Override
	protected void initViews() {
		findViewById(R.id.open_account_btn).setOnClickListener(this);
		findViewById(R.id.ignore_btn).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ignore_btn: // 稍后开通
			openActivity(MainActivity.class);
			finish();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Opens MainActivity with the current extras and then lets the default key handling
			// run.
			openActivityWithBundle(MainActivity.class,getIntent().getExtras());

		}

		return super.onKeyDown(keyCode, event);

	}
}
