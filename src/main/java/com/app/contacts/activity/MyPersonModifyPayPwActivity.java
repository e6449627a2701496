/*
 * Changes the payment password using the same layout as the login password screen, retitled in
 * initViews. Confirm runs the same three empty checks and the match check, then calls
 * PayPwdModifyBiz, whose reply goes to MyPersonModifyPayPwCallback.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.PayPwdModifyBiz;
import com.app.dpw.utils.ClearEditText;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

public class MyPersonModifyPayPwActivity extends BaseActivity implements View.OnClickListener {
	@Override
	protected void initContent(Bundle savedInstanceState, String param) {
		setContentView(R.layout.my_person_modify_password_activity);
	}

	private TextView titleView, confirmView;
	private ClearEditText currentPayPwdEdit, newPayPwdEdit, confirmPayPwdEdit;

	@Override
	protected void initViews() {
		titleView = (TextView) findViewById(R.id.title_tv);
		// Replaces the layout's title, since the layout is shared with the login password screen.
		titleView.setText("修改支付密码");
		confirmView = (TextView) findViewById(R.id.confirm_tv);
		currentPayPwdEdit = (ClearEditText) findViewById(R.id.current_pwd_et);
		newPayPwdEdit = (ClearEditText) findViewById(R.id.pwd_et);
		confirmPayPwdEdit = (ClearEditText) findViewById(R.id.pwd_again_et);
		confirmView.setOnClickListener(this);
	}

	private PayPwdModifyBiz payPasswordPresenter;

	@Override
	protected void initData() {
		payPasswordPresenter = new PayPwdModifyBiz(new MyPersonModifyPayPwCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm_tv:
			// The fields are checked untrimmed, so spaces alone count as input.
			if (currentPayPwdEdit.getText().toString().equals("")) {
				ToastUtils.show(this, "请输入当前支付密码");
				return;
			}
			if (newPayPwdEdit.getText().toString().equals("")) {
				ToastUtils.show(this, "请输入新支付密码");
				return;
			}
			if (confirmPayPwdEdit.getText().toString().equals("")) {
				ToastUtils.show(this, "请重新输入新支付密码");
				return;
			}
			if (!confirmPayPwdEdit.getText().toString().equals(newPayPwdEdit.getText().toString())) {
				ToastUtils.show(this, "请确认两次输入的密码相同");
				return;
			}
			// Unlike the login password screen, this call takes the new password first and the
			// current one second.
			payPasswordPresenter.modifyPayPwd(newPayPwdEdit.getText().toString(), currentPayPwdEdit.getText().toString());
			break;
		}
	}
}
