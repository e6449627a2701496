/*
 * Entry screen for the payment password. It shows a partly masked member name from the logged-in
 * user's info and offers two paths: changing the password when the user remembers it, or
 * recovering it when forgotten.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.app.App;
import com.app.library.activity.BaseActivity;

/**
 * 重置支付密码
 */
public class ResetPayPwdActivity extends BaseActivity implements
		OnClickListener {

	private TextView labelTv;

	@Override
	protected void initContent(Bundle savedInstanceState, String from) {
		setContentView(R.layout.reset_pay_pwd_activity);
	}

	@Override
	protected void initViews() {
		findViewById(R.id.foget_layout).setOnClickListener(this);
		findViewById(R.id.remenber_layout).setOnClickListener(this);
		labelTv = (TextView) findViewById(R.id.label_tv);
		// Shows up to the first 7 characters of member_name followed by "****": "abcdefghij" becomes
		// "abcdefg****". An empty name leaves the layout text.
		if (!TextUtils.isEmpty(App.getInstance().getUserInfo()
				.member_name)) {
			labelTv.setText("你正在为"
					+ App.getInstance().getUserInfo().member_name
							.substring(0, Math.min(7, App.getInstance().getUserInfo()
									.member_name.length())) + "****");
		}
	}

	@Override
	protected void initData() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Remembered password: go to the change screen.
		case R.id.remenber_layout: // 修改支付密码
			openActivity(MyPersonModifyPayPwActivity.class);
			break;
		// Forgotten password: go to the recovery screen.
		case R.id.foget_layout: // 找回支付密码
			openActivity(FindPayPwdActivity.class);
			break;
		}
	}
}
