/*
 * Runs the login-password recovery screen: the user enters a phone number, requests an SMS code,
 * then submits the code. The code request runs only for a number that PhoneUtils.isValidPhone
 * accepts. It then disables the button, shows a count of 60 and posts countdownTask one second
 * later. Submitting requires both phone and code to be non-empty and sends only the code to
 * CheckVerificationCode. startTimer, resetCodeButton, resetState and the package fields are open
 * to the callback, watcher, task and timer classes created here.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.CheckVerificationCode;
import com.app.dpw.api.VerificationCodeApply;
import com.app.dpw.utils.ClearEditText;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.utils.PhoneUtils;

/**
 * 找回密码
 *
 */
public class FindPwdActivity extends BaseActivity implements View.OnClickListener {

	private CountDownTimer countDownTimer;
	TextView getCodeButton;
	private ClearEditText telCodeEdit;
	private TextView phoneEdit;
	Handler handler = new Handler();
	String requestTag = "1x1";
	String phone;
	String telCode;
	int countdown;
	boolean canRequest = true;

	@Override
	protected void initContent(Bundle savedInstanceState, String tag) {
		setContentView(R.layout.find_pwd_activity);
	}

	@Override
	protected void initViews() {
		getCodeButton = (TextView) findViewById(R.id.getvcode_tv);
		getCodeButton.setOnClickListener(this);
		telCodeEdit = (ClearEditText) findViewById(R.id.telvcode_et);
		phoneEdit = (TextView) findViewById(R.id.phone_et);
		telCode = telCodeEdit.getText().toString();
		// phone and telCode read here hold only the start values; submitCode refreshes both before
		// use.
		phone = phoneEdit.getText().toString().trim();
		phoneEdit.addTextChangedListener(new FindPwdTextWatcher(this));
		findViewById(R.id.find_pwd_btn).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		sendCodeRequest = new VerificationCodeApply(
				new FindPwdCallback(this));
		verifyRequest = new CheckVerificationCode(
				new FindPwdKeyCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.getvcode_tv:// 获取验证码
			requestVerificationCode();
			break;
		case R.id.find_pwd_btn:
			submitCode();
			break;

		default:
			break;
		}

	}

	private VerificationCodeApply sendCodeRequest;
	private CheckVerificationCode verifyRequest;

	/**
	 * 校验手机号并获取验证码
	 */
	private void requestVerificationCode() {
		canRequest = false;
		// This local phone shadows the field and is not trimmed, unlike the reading in submitCode.
		String phone = phoneEdit.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.show(this, getString(R.string.phone_blank_warn));
		} else if (!PhoneUtils.isValidPhone(phone)) {
			ToastUtils.show(this, getString(R.string.phone_wrong_warn));
		} else {
			// Reached only for a non-empty number that passes PhoneUtils.isValidPhone. Only
			// then does the countdown start and a code get sent.
			countdown = 60;
			getCodeButton.setClickable(false);
			getCodeButton.setText(getString(R.string.reget_tel_code_count, ""
					+ countdown));
			getCodeButton.setBackgroundResource(R.drawable.shap_telcode_disable_bg);
			getCodeButton.setTextColor(getResources().getColor(R.color.white));
			handler.postDelayed(countdownTask, 1000);
			sendCodeRequest.sendVerificationCode(phone);
		}
	}

	Runnable countdownTask = new FindPwdCountdownTask(this);

	/**
	 * 倒计时,等待重新获取验证码
	 */
	final void startTimer() {
		// Any running timer is cancelled first, so repeated calls leave only one timer in the
		// field.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		countDownTimer = new FindPwdCountDownTimer(this, 600000,
				1000).start();
	}

	/**
	 * 恢复获取验证发按钮状态
	 */
	final void resetCodeButton() {
		getCodeButton.setClickable(true);
		getCodeButton.setBackgroundResource(R.drawable.orange_btn);
		getCodeButton.setText(getString(R.string.reget_tel_code));
		getCodeButton.setTextColor(getResources().getColor(R.color.white));

	}

	/**
	 * 重置状态
	 */
	final void resetState() {
		// Makes the button clickable again, sets canRequest to true and removes any pending
		// countdownTask.
		resetCodeButton();
		requestTag = "1x1";
		handler.removeCallbacks(countdownTask);
		canRequest = true;
	}

	/**
	 * 提交验证码
	 */
	private void submitCode() {
		telCode = telCodeEdit.getText().toString();
		phone = phoneEdit.getText().toString().trim();
		// The phone is checked before the code, so with both blank only the phone warning shows.
		// The phone itself is not sent with the check.
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.show(this, getString(R.string.phone_blank_warn));
		} else if (TextUtils.isEmpty(telCode)) {
			ToastUtils.show(this, getString(R.string.tel_vcode_blank));
		} else {
			verifyRequest.checkVerificationCode(telCode);
		}
	}

}
