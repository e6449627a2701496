/*
 * Runs the pay-password recovery screen. One button requests a verification code and shows a count
 * of 60 on itself; the other submits the typed code for checking. VcApply and VcCheck send those
 * two requests. startTimer, resetCodeButton and resetState are package-visible, as are canRequest,
 * countdown and requestTag, so the callback, task and timer classes created here can reach them.
 * When opened with extra:from_my true, the title reads 设置支付密码.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.VcApply;
import com.app.dpw.api.VcCheck;
import com.app.dpw.utils.ClearEditText;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

/**
 * 找回支付密码
 * 
 */
public class FindPayPwdActivity extends BaseActivity implements View.OnClickListener {

	private CountDownTimer countDownTimer;
	TextView getCodeButton;
	private ClearEditText telCodeEdit;
	Handler handler = new Handler();
	String requestTag = "1x1";
	String telCode;
	int countdown;
	boolean canRequest = true;
	/** 标题 */
	private TextView titleView;
	/** 是否从“我的”进入 */
	private boolean fromMy = false;
	private VcApply sendCodeRequest;
	private VcCheck verifyRequest;

	@Override
	protected void initContent(Bundle savedInstanceState,
			String tag) {
		setContentView(R.layout.find_pay_pwd_activity);
	}

	@Override
	protected void initViews() {
		getCodeButton = (TextView) findViewById(R.id.getvcode_tv);
		titleView = (TextView) findViewById(R.id.title_tv);
		getCodeButton.setOnClickListener(this);
		telCodeEdit = (ClearEditText) findViewById(R.id.telvcode_et);
		// This reads the code before any typing; submitCode reads it again when the user submits.
		telCode = telCodeEdit.getText().toString();
		findViewById(R.id.find_pwd_btn).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		fromMy = getIntent().getBooleanExtra("extra:from_my", false);
		if(fromMy){
			titleView.setText("设置支付密码");
		}
		sendCodeRequest = new VcApply(new FindPayPwdCallback(this));
		verifyRequest = new VcCheck(
				new PayPwdVerifiedCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.getvcode_tv:// 获取验证码
			onPaySuccess();
			break;
		case R.id.find_pwd_btn:// 找回密码
			submitCode();
			break;

		default:
			break;
		}

	}

	/**
	 * 获取验证码
	 */
	private void onPaySuccess() {
		// The button is disabled and shows 60 before the request goes out, and countdownTask first
		// runs one second later.
		canRequest = false;
		countdown = 60;
		getCodeButton.setClickable(false);
		getCodeButton.setText(getString(R.string.reget_tel_code_count, ""
				+ countdown));
		getCodeButton.setBackgroundResource(R.drawable.shap_telcode_disable_bg);
		getCodeButton.setTextColor(getResources().getColor(R.color.white));
		handler.postDelayed(countdownTask, 1000);
		sendCodeRequest.applyVc("");
	}

	private Runnable countdownTask = new PayPwdCountdownTask(
			this);

	/**
	 * 倒计时,等待重新获取验证码
	 */
	final void startTimer() {
		// Any running timer is cancelled first, so repeated calls leave only one timer in the
		// field.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		countDownTimer = new PayPwdCountDownTimer(this,
				600000, 1000).start();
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
		// Undoes what onPaySuccess set: the button becomes clickable again, canRequest is set to
		// true and any pending countdownTask is removed.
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
		// An empty code is rejected here with a toast; otherwise the check is left to VcCheck.
		if (TextUtils.isEmpty(telCode)) {
			ToastUtils.show(this, getString(R.string.tel_vcode_blank));
		} else {
			verifyRequest.checkVc(telCode,"");
		}
	}


}
