/*
 * Changes the login password. On confirm the three fields are checked in order, and only when all
 * are filled and the two new entries match is PwdModifyBiz asked to change it; the reply goes to
 * MyPersonModifyPasswordCallback.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.PwdModifyBiz;
import com.app.dpw.utils.ClearEditText;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

public class MyPersonModifyPasswordActivity extends BaseActivity implements View.OnClickListener {
	@Override
	protected void initContent(Bundle savedInstanceState, String param) {
		setContentView(R.layout.my_person_modify_password_activity);
	}

	private TextView confirmView;
	private ClearEditText currentPwdEdit, newPwdEdit, confirmPwdEdit;

	@Override
	protected void initViews() {
		confirmView = (TextView) findViewById(R.id.confirm_tv);
		currentPwdEdit = (ClearEditText) findViewById(R.id.current_pwd_et);
		newPwdEdit = (ClearEditText) findViewById(R.id.pwd_et);
		confirmPwdEdit = (ClearEditText) findViewById(R.id.pwd_again_et);
		confirmView.setOnClickListener(this);
	}

	private PwdModifyBiz passwordPresenter;

	@Override
	protected void initData() {
		passwordPresenter = new PwdModifyBiz(new MyPersonModifyPasswordCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm_tv:
			// The fields are checked untrimmed, so an entry of spaces alone passes.
			if (currentPwdEdit.getText().toString().equals("")) {
				ToastUtils.show(this, "请输入当前密码");
				return;
			}
			if (newPwdEdit.getText().toString().equals("")) {
				ToastUtils.show(this, "请输入新密码");
				return;
			}
			if (confirmPwdEdit.getText().toString().equals("")) {
				ToastUtils.show(this, "请重新输入新密码");
				return;
			}
			// An exact, case-sensitive comparison; for example "abc1" and "abc1 " do not match.
			if (!confirmPwdEdit.getText().toString().equals(newPwdEdit.getText().toString())) {
				ToastUtils.show(this, "请确认两次输入的密码相同");
				return;
			}
			// The current password goes first and the new password second.
			passwordPresenter.modifyPwd(currentPwdEdit.getText().toString(), newPwdEdit.getText().toString());
			break;
		}
	}
}
