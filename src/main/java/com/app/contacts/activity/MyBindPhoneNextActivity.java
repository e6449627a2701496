/*
 * Verifies a phone number that the user types, by SMS code. Get-code locks its view behind a
 * 60-second label, posts countdownRunnable after one second and requests a code for the number in
 * phoneEdit. Next checks the typed code against that same field through VcCheck. startTimer,
 * stopCountdown and resetGetVcode are package-visible hooks for the helper classes, as in
 * MyBindPhoneActivity, but here the number comes from input instead of the stored profile.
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

public class MyBindPhoneNextActivity extends BaseActivity implements
        View.OnClickListener {

    private VcApply smsCodeRequest;
    private VcCheck bindRequest;

    private ClearEditText vcodeEdit;
    private ClearEditText phoneEdit;
    TextView getVcodeTextView;
    /**
     * Replaced by startTimer, which cancels any running timer first, so at most one is kept.
     */
    private CountDownTimer countDownTimer;

    Handler handler = new Handler();
    /**
     * Built when the activity is constructed and reused for every request, so removeCallbacks in
     * stopCountdown matches any post.
     */
    private Runnable countdownRunnable = new PhoneCodeTicker(this);
    /**
     * Package-private; reset to 60 on each code request.
     */
    int countdownSeconds;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.my_bind_phone_next_activity);
    }

    @Override
    protected void initViews() {
        getVcodeTextView = (TextView) findViewById(R.id.getvcode_tv);
        getVcodeTextView.setOnClickListener(this);
        findViewById(R.id.next_tv).setOnClickListener(this);
        vcodeEdit = (ClearEditText) findViewById(R.id.telvcode_et);
        phoneEdit = (ClearEditText) findViewById(R.id.phone_et);
    }

    @Override
    protected void initData() {
        // The SMS request and the check request use separate callbacks, each bound to this
        // activity.
        smsCodeRequest = new VcApply(new MyBindPhoneNextCallback(this));
        bindRequest = new VcCheck(
                new BindPhoneNextCallback(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getvcode_tv:
                requestVerificationCode();
                break;
            case R.id.next_tv:
                // Checks run in order: code first, then phone. With both fields empty, only the
                // code toast appears and nothing is sent.
                String telVcode = vcodeEdit.getText().toString();
                if (TextUtils.isEmpty(telVcode)) {
                    ToastUtils.show(this, getString(R.string.tel_vcode_blank));
                } else if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    ToastUtils.show(this, "请填写手机号码！");
                } else {
                    // The phone is read again from phoneEdit, so it may differ from the number the
                    // code was requested for if the user edited the field.
                    bindRequest.checkVc(telVcode, phoneEdit.getText().toString());

                }
                break;

        }
    }

    private void requestVerificationCode() {
        // 请求验证码
        countdownSeconds = 60;
        // Unclickable until resetGetVcode, so taps during the countdown do not send more requests.
        getVcodeTextView.setClickable(false);
        getVcodeTextView.setText(getString(R.string.reget_tel_code_count, ""
                + countdownSeconds));
        getVcodeTextView.setBackgroundResource(R.drawable.shap_telcode_disable_bg);
        getVcodeTextView.setTextColor(getResources().getColor(R.color.white));
        handler.postDelayed(countdownRunnable, 1000);
        // Uses whatever phoneEdit holds at the moment of the tap.
        smsCodeRequest.applyVc(phoneEdit.getText().toString());

    }


    /**
     * 开始倒计时
     */
    final void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ten minutes (600000 ms) with 1000 ms ticks, driven by PhoneCodeCountDownTimer.
        countDownTimer = new PhoneCodeCountDownTimer(this, 1000 * 60 * 10, 1000).start();
    }

    /**
     * 取消倒计时
     */
    final void stopCountdown() {
        resetGetVcode();
        // Restores the button first, then removes the pending countdown step so it cannot relabel
        // the view afterwards.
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
