/*
 * Changes the login password: two fields are read and checked for emptiness, equality and length.
 * The new value is then passed to OldLoginVcRequest, whose result goes to PasswordCallback. A
 * PwdUpdateBiz and a LogoutApi are also built with their own callbacks. Focusing either field
 * hides the mismatch notice, and logout is package-visible and is not called inside this class.
 */
package com.app.dpw.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.PwdUpdateBiz;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.city.request.LogoutApi;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.setting.account.OldLoginVcRequest;
import com.app.dpw.utils.CartManager;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import io.rong.imlib.RongIMClient;

/**
 * 修改密码
 *
 */

public class SettingModifyPasswordActivity extends BaseActivity implements
		OnClickListener, OnFocusChangeListener {

	/** 确定按钮 */
	private TextView submitButton;

	/** 新密码编辑框 */
	private EditText passwordInput;

	/** 确认新密码编辑框 */
	private EditText passwordAgainInput;

	/** 错误提示 */
	private TextView errorNotice;

	/** 修改密码Presenter */
	PwdUpdateBiz passwordPresenter;

	/** 密码 */
	String newPassword;

	/** 账号管理 */
	private LogoutApi accountManager;

	/** 修改密码 */
	private OldLoginVcRequest submitPresenter;

	@Override
	protected void initContent(Bundle savedInstanceState, String name) {
		setContentView(R.layout.setting_modify_password_activity);
		TitleBar titleBar = new TitleBar(this);
		titleBar.setLeftIcon(R.drawable.nearby_back_ic)
				.setLeftClickListener(this)
				.setTitleRes(R.string.modify_password).getTitleBar();
	}

	@Override
	protected void initViews() {
		passwordInput = (EditText) findViewById(R.id.input_password);
		passwordAgainInput = (EditText) findViewById(R.id.input_password_again);
		errorNotice = (TextView) findViewById(R.id.error_notice_tv);
		submitButton = (TextView) findViewById(R.id.sure_submit);
		submitButton.setOnClickListener(this);
	}

	/**
	 * Presenters are created before the focus listeners are attached; the field views must already
	 * exist from initViews.
	 */
	@Override
	protected void initData() {
		initPasswordPresenter();
		initAccountManager();
		initSubmitPresenter();
		passwordInput.setOnFocusChangeListener(this);
		passwordAgainInput.setOnFocusChangeListener(this);
	}

	private void initSubmitPresenter() {
		submitPresenter = new OldLoginVcRequest(
				new PasswordCallback(this));
	}

	private void initPasswordPresenter() {
		passwordPresenter = new PwdUpdateBiz(new ChangePasswordCallback(
				this));
	}

	private void initAccountManager() {
		accountManager = new LogoutApi(new PasswordCityCallback(this));
	}

	/**
	 * 1.验证两次密码是否一致 2.密码位数达到6位
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_iv:
			this.finish();
			break;
		case R.id.sure_submit:
			// Kept in the newPassword field rather than a local, so the value stays available
			// after this click returns.
			newPassword = passwordInput.getText().toString().trim();
			if (TextUtils.isEmpty(newPassword)) {
				ToastUtils.show(this, "请输入新密码");
				return;
			}
			String passwordAgain = passwordAgainInput.getText().toString()
					.trim();
			if (TextUtils.isEmpty(passwordAgain)) {
				ToastUtils.show(this, "确认新密码");
				return;
			}
			// A mismatch shows the inline notice instead of a toast; onFocusChange hides it again
			// when either field gains focus.
			if (!newPassword.equals(passwordAgain)) {
				errorNotice.setVisibility(View.VISIBLE);
				return;
			}
			// This check only runs once both strings are equal, so the condition reduces to the
			// trimmed new password being shorter than 6 characters. For example, abc12 is rejected
			// and abc123 proceeds.
			if ((newPassword.length() < 6) && (passwordAgain.length() < 6)) {
				ToastUtils.show(this, "密码不能小于6位");
				return;
			}
			submitPresenter.checkOldPassword(newPassword);
			break;
		}
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			if (errorNotice.getVisibility() == View.VISIBLE) {
				errorNotice.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Same sequence as the bind-phone screen's logout: the session fields except the login name
	 * are cleared, then the cart, the RongIM sign-out, the login screen and finish.
	 */
	final void logout() {
		ConfigPrefs.getInstance().setUserId("");
		ConfigPrefs.getInstance().setUserPwd("");
		ConfigPrefs.getInstance().setCurrentTokenCode("");
		ConfigPrefs.getInstance().setRongToken("");
		ConfigPrefs.getInstance().setUserInfo("");
		CartManager.getInstance().clear();
		applyStyle(16);
		RongIMClient.getInstance().logout();
		openActivityForResult(LoginActivity.class, 35);
		// accountManager.getClient() is called after the login screen is opened and before this
		// activity finishes; initData must have run so that accountManager is set.
		accountManager.getClient();
		this.finish();
	}

}
