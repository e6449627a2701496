/*
 * Shows the call_temp_activity layout and nothing else: initViews and initData are empty, so no
 * views are looked up and no data is loaded.
 */
package com.app.contacts.activity;

import android.os.Bundle;

import com.app.dpw.R;
import com.app.library.activity.BaseActivity;

public class CallTempActivity extends BaseActivity {

	@Override
	protected void initContent(Bundle savedInstanceState, String msgKey) {
		setContentView(R.layout.call_temp_activity);
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initData() {
	}
}
