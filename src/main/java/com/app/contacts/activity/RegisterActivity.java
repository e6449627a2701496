/*
 * Registration screen that takes a phone number and an SMS code. Requesting a code validates the
 * phone, locks the button into a 60-second countdown, schedules countdownTask on the handler and
 * asks VerificationCodeApply to send the code. Submitting checks that the typed code is not empty
 * and equals expectedCode, then passes it to VerificationCodeRegCheck. The callback objects
 * receive this activity and can call the package-level startCountdown, resetCodeButton and
 * resetState to change the shared button and code state.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.VerificationCodeRegCheck;
import com.app.dpw.api.VerificationCodeApply;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.utils.ClearEditText;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.PhoneUtils;
import com.app.library.utils.ToastUtils;

/**
 * 注册页
 */
public class RegisterActivity extends BaseActivity  implements OnClickListener {
	
    Handler handler=new Handler();
    /**
     * The code the typed value must equal before submission proceeds; resetState restores this
     * initial value.
     */
    String expectedCode="1x1";
    private ClearEditText telVcodeEt;
    private ClearEditText phoneEt;
    /**是否可请求验证码,防止重复请求*/
    
	boolean codeRequestIdle=true;
    /**
     * Seconds shown on the code button, set to 60 when a request starts.
     */
    int countdownSeconds;
    TextView getCodeTv;
    private VerificationCodeApply smsCodePresenter;
    private CountDownTimer countDownTimer;  // 短信记时器
    /**
     * Posted on the handler one second after a request and removed again by resetState.
     */
    Runnable countdownTask=new RegisterCountdownRunnable(RegisterActivity.this);
	
    
    @Override
    protected void initContent(Bundle savedInstanceState, String from) {
        setContentView(R.layout.register_activity);
    }

    @Override
    protected void initViews() {
        getCodeTv=(TextView)findViewById(R.id.getvcode_tv);
        getCodeTv.setOnClickListener(this);
        telVcodeEt=(ClearEditText)findViewById(R.id.telvcode_et);
        phoneEt=(ClearEditText)findViewById(R.id.phone_et);
		phoneEt.addTextChangedListener(new RegisterPhoneTextWatcher(
				RegisterActivity.this));
 
        findViewById(R.id.next_btn).setOnClickListener(this);
        findViewById(R.id.login_btn).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    	
    	
    	// Send results go to RegisterCodeCallback, which is given this activity.
    	smsCodePresenter=new VerificationCodeApply(new RegisterCodeCallback(RegisterActivity.this));
    	
    	
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.getvcode_tv:  // 获取验证码
            	requestVerificationCode();

                break;

            case R.id.next_btn:  // 下一步
            	submitRegister();
                break;
            case R.id.login_btn:  // 登录
            	openActivity(LoginActivity.class);
                break;

        }
    }

    /**
     * 发送计时命令和API请求.
     */
    private void requestVerificationCode() {

    	// Cleared at the start of every request; only resetState sets it back.
    	codeRequestIdle=false;
        String phone=phoneEt.getText().toString();
        if(TextUtils.isEmpty(phone)){
            ToastUtils.show(RegisterActivity.this,getString(R.string.phone_blank_warn));
        }
        else if(!PhoneUtils.isValidPhone(phone)){
        	ToastUtils.show(RegisterActivity.this,getString(R.string.phone_wrong_warn));
        }
        
        else{
            countdownSeconds=60;
            // The button is made unclickable so a second request cannot start during the
            // countdown; resetCodeButton makes it clickable again.
            getCodeTv.setClickable(false);
            getCodeTv.setText(getString(R.string.reget_tel_code_count, countdownSeconds+""));
            getCodeTv.setBackgroundResource(R.drawable.shap_telcode_disable_bg);
            getCodeTv.setTextColor(getResources().getColor(R.color.white));
            // The countdown task first runs one second after the request, while the send call
            // below starts at once.
            handler.postDelayed(countdownTask, 1000);
            smsCodePresenter.sendVerificationCode(phone);
  	  }
    }
    
	final void startCountdown() { // start a sms countdown
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		// Runs for 10*60*1000 = 600000 ms, ten minutes, ticking every 1000 ms; any earlier timer
		// is cancelled first, so only one runs at a time.
		countDownTimer = new RegisterCountDownTimer(RegisterActivity.this, (long)(10*60*1000),(long)(1000)).start();
	}
    
    final void resetCodeButton(){
        getCodeTv.setClickable(true);
        getCodeTv.setText(getString(R.string.reget_tel_code));
        getCodeTv.setBackgroundResource(R.drawable.orange_btn);
        getCodeTv.setTextColor(getResources().getColor(R.color.white));
    }
    
    /**
     * Restores the button, the expected code and the idle flag, and removes any pending countdown
     * task so it cannot fire after the reset.
     */
    final void resetState(){
        resetCodeButton();
        expectedCode="1x1";
        handler.removeCallbacks(countdownTask);
        codeRequestIdle=true;
    }
    
	/**
	 * 提交注册
	 */
	private void submitRegister() {
		String phone = phoneEt.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.show(RegisterActivity.this,
					getString(R.string.phone_blank_warn));

		} else {
			String tvcode = telVcodeEt.getText().toString();
			if (TextUtils.isEmpty(tvcode)) {
				ToastUtils.show(RegisterActivity.this,
						getString(R.string.tel_vcode_blank));
			} else if (!expectedCode.equals(tvcode)) {
				ToastUtils.show(RegisterActivity.this,
						getString(R.string.telVcode_wrong));
			} else {
				
				
				// Server-side check of the code; the outcome is handled by RegisterResultCallback.
				new VerificationCodeRegCheck(new RegisterResultCallback(RegisterActivity.this)).checkVerificationCode(tvcode);

				

			}
		}
	}
   
	
}
