/*
 * Verifies the logged-in user's stored mobile number with an SMS code. Tapping the get-code view
 * locks it, shows a 60-second label, posts countdownRunnable after one second and requests a code
 * for that number. Tapping next checks the typed code against the same number through VcCheck.
 * startTimer, stopCountdown and resetGetVcode are package-visible hooks for the helper classes to
 * drive the timer and the button state.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.app.App;
import com.app.dpw.api.VcApply;
import com.app.dpw.api.VcCheck;
import com.app.dpw.utils.ClearEditText;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

public class MyBindPhoneActivity extends BaseActivity implements
		View.OnClickListener {

	private VcApply smsCodeRequest;
	private VcCheck bindRequest;

	private ClearEditText vcodeEdit;
	private TextView msgTextView;
	TextView getVcodeTextView;
	/**
	 * Only one timer is kept: startTimer cancels the previous one before replacing it.
	 */
	private CountDownTimer countDownTimer;

	Handler handler = new Handler();
	private Runnable countdownRunnable = new MyBindPhoneCountdownRunnable(this);
	/**
	 * Package-private; set to 60 each time a code is requested.
	 */
	int countdownSeconds;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.my_bind_phone_activity);
	}

	@Override
	protected void initViews() {
		getVcodeTextView = (TextView) findViewById(R.id.getvcode_tv);
		getVcodeTextView.setOnClickListener(this);
		findViewById(R.id.next_tv).setOnClickListener(this);
		vcodeEdit = (ClearEditText) findViewById(R.id.telvcode_et);
	}

	@Override
	protected void initData() {
		msgTextView = (TextView) findViewById(R.id.msg_tv);
		msgTextView.setText("我们已经给您的手机"
				+ App.getInstance().getUserInfo().mobile + "发送了一条短信");

		smsCodeRequest = new VcApply(new MyBindPhoneCallback(this));
		bindRequest = new VcCheck(
				new MyBindPhoneVerifyCallback(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.getvcode_tv:
				requestVerificationCode();
				break;
			case R.id.next_tv:
				// An empty code stops here with a toast, and no request is sent.
				if (TextUtils.isEmpty(vcodeEdit.getText().toString())) {
					ToastUtils.show(this, getString(R.string.tel_vcode_blank));
				} else {
					bindRequest.checkVc(vcodeEdit.getText().toString(), App
							.getInstance().getUserInfo().mobile);

				}
				break;

		}
	}

	private void requestVerificationCode() {
		// 请求验证码
		countdownSeconds = 60;
		// The view is made unclickable until resetGetVcode restores it, so repeated taps cannot
		// request more codes while the countdown runs.
		getVcodeTextView.setClickable(false);
		getVcodeTextView.setText(getString(R.string.reget_tel_code_count, ""
				+ countdownSeconds));
		getVcodeTextView.setBackgroundResource(R.drawable.shap_telcode_disable_bg);
		getVcodeTextView.setTextColor(getResources().getColor(R.color.white));
		// The first countdown step runs one second later, and the SMS request is sent right after
		// posting it.
		handler.postDelayed(countdownRunnable, 1000);
		smsCodeRequest.applyVc(App.getInstance()
				.getUserInfo().mobile);

	}


	/**
	 * 开始倒计时
	 */
	final void startTimer() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		// 1000 * 60 * 10 ms is 600000 ms, ten minutes, with a tick every 1000 ms.
		countDownTimer = new MyBindPhoneCountDownTimer(this, 1000 * 60 * 10, 1000).start();
	}

	/**
	 * 取消倒计时
	 */
	final void stopCountdown() {
		resetGetVcode();
		// Removing the pending runnable stops any further countdown step from updating the view
		// after the reset.
		handler.removeCallbacks(countdownRunnable);
	}

	/**
	 * 重置验证码按钮的样式
	 */
	final void resetGetVcode() {
		getVcodeTextView.setClickable(true);
		getVcodeTextView.setText(getString(R.string.reget_tel_code));
		getVcodeTextView.setBackgroundResource(R.drawable.orange_btn);
		getVcodeTextView.setTextColor(getResources().getColor(R.color.white));
	}

}
