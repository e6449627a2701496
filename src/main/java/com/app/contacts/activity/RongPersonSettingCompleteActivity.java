/*
 * Shows a completion screen whose only action, the complete_tv button, closes it.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.view.View;

import com.app.dpw.R;
import com.app.library.activity.BaseActivity;

public class RongPersonSettingCompleteActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.rong_person_setting_complete_activity);
	}

	@Override
	protected void initViews() {
		findViewById(R.id.complete_tv).setOnClickListener(this);
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.complete_tv:
			// Finishing returns to the screen beneath it in the back stack.
			finish();
			break;
		default:
			break;
		}
	}
}
