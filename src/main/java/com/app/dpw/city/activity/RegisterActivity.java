/*
 * Registration screen: the user enters a phone number, asks for an SMS code, then submits the code
 * to finish registering. Requesting the code and checking it both send the same device UUID, which
 * is kept in ConfigPrefs. The request objects are built in initData through initRequests, so every
 * click path depends on initData having run first. The countdown fields, the handler and
 * countdownRunnable carry the state of the code button between sendSmsCode and resetGetCodeButton.
 * Submission goes ahead only while agreementChecked is true; otherwise the agreement dialog is
 * shown.
 */
package com.app.dpw.city.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.ShopServiceAgreementActivity;
import com.app.dpw.app.App;
import com.app.dpw.city.request.LoginApi;
import com.app.dpw.city.request.MemberApplyRequest;
import com.app.dpw.city.request.PhoneStatusApi;
import com.app.dpw.city.request.VcRegCheckApi;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.PhoneValidator;
import com.app.dpw.utils.ClearEditText;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.KeyboardUtils;
import com.app.library.utils.PhoneUtils;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;

import java.util.UUID;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	ClearEditText phoneEdit;

	TextView phoneAvailableTv;
	// 绿色对号图标
	ImageView tickIv;

	ClearEditText smsCodeEdit;

	TextView getCodeTv;

	private TextView warningTv;

	TextView registerTv;

	/** 同意注册协议 */
	private CheckBox agreementCheckBox;

	/** 阅读注册协议 */
	private TextView agreementTv;

	/** 点击了同意注册协议 */
	private boolean agreementChecked = true;

	/** 是否允许发送验证码 */
	boolean codeSendable = true;

	/**
	 * Seconds left before another code can be requested; sendSmsCode sets it to 60 and shows it in
	 * the button text.
	 */
	int countdown;

	/**
	 * Created when the activity object is constructed; sendSmsCode uses it to post
	 * countdownRunnable with a one-second delay.
	 */
	Handler handler = new Handler();

	/**
	 * Broadcasting is switched off for this request in initRequests.
	 */
	PhoneStatusApi phoneCheckTask;

	private MemberApplyRequest smsCodePresenter;

	private VcRegCheckApi registerPresenter;

	LoginApi tokenPresenter;

	private Dialog agreementDialog;

	String tag ="1x1";

	@Override
	protected void initContent(Bundle savedInstanceState, String action) {

		this.setContentView(R.layout.register_zjz_activity);
	}

	@Override
	protected void initViews() {

		phoneEdit = (ClearEditText) findViewById(R.id.phone_et);

		phoneAvailableTv = (TextView) findViewById(R.id.phone_available_tv);

		tickIv = (ImageView) findViewById(R.id.tick_green_iv);

		smsCodeEdit = (ClearEditText) findViewById(R.id.sms_pwd_et);

		getCodeTv = (TextView) findViewById(R.id.get_random_pwd_tv);

		warningTv = (TextView) findViewById(R.id.warning_tv);

		registerTv = (TextView) findViewById(R.id.register_tv);

		agreementCheckBox = (CheckBox) findViewById(R.id.register_checkbox);

		agreementTv = (TextView) findViewById(R.id.registration_agreement_tv);
		
			agreementTv.setOnClickListener(this);

			agreementCheckBox.setOnCheckedChangeListener(this);

			// Both input fields share this watcher, so typing in either one hides the warning that
			// submitRegister shows.
			phoneEdit.addTextChangedListener(new WarningHideWatcher());

			smsCodeEdit.addTextChangedListener(new WarningHideWatcher());

			// editorActionListener is set by a field initializer, which runs during construction,
			// so it is already non-null here.
			smsCodeEdit.setOnEditorActionListener(editorActionListener);

			getCodeTv.setOnClickListener(this);

			registerTv.setOnClickListener(this);

		// 正在改变输入框内容
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));

	}

	@Override
	protected void initData() {

		getIntent();
		// Must run before any click, because onClick and submitRegister call the request objects
		// created here.
		initRequests();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.get_random_pwd_tv:
			if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
				ToastUtils.show(RegisterActivity.this, "请输入手机号码");
			} else {
				// The text of the availability label serves as the registered state: if it equals
				// the "already registered" string, no code is requested.
				if (phoneAvailableTv.getText().equals(getResources().getString(R.string.zjz_phone_already_register))) {
					ToastUtils.show(RegisterActivity.this, "该手机号已注册，请输入一个新手机号");
				} else {
					// sendSmsCode checks again for an empty number and also checks the format, so
					// a non-empty but invalid number is caught there.
					sendSmsCode();
				}
			}
			break;
		case R.id.registration_agreement_tv:// 打开注册协议
			
			Intent intent = new Intent(RegisterActivity.this, ShopServiceAgreementActivity.class);
			// The agreement page gets its title and a relative URL path through these two extras.
			intent.putExtra("extra:title", "互啪注册协议");
			intent.putExtra("extra:url", "Home/Paper/GVRP");

			startActivity(intent);
			break;
		case R.id.register_tv:// 注册完成
			// The keyboard is hidden after submitting, whichever check inside submitRegister
			// stopped it.
			submitRegister();//提交注册信息
			//软件盘消失
			KeyboardUtils.hideKeyboard(this, registerTv);
			KeyboardUtils.hideKeyboard(this, smsCodeEdit);
			break;
	
		}
	}

	private void initRequests() {
		phoneCheckTask = new PhoneStatusApi(new PhoneStatusCallback(this));
		phoneCheckTask.setBroadcastEnabled(false);

		smsCodePresenter = new MemberApplyRequest(new SmsCodeCallback(this));
		registerPresenter = new VcRegCheckApi(new RegisterCallback(this));
		// Unlike the other three requests, this one also receives the activity.
		tokenPresenter = new LoginApi(this, new RegisterResultListener(this));
	}
	/**
	 * 登录 连接 融云服务器
	 */

	void connectRongCloud(String token) {
		Log.e("QRS", "LoginActivity--connectRongCloud");

		// The connection is made only when the current process name equals the package name, which
		// is the main process, so any other process of the app skips it.
		if (getApplicationInfo().packageName.equals(App.getProcessName(getApplicationContext()))){
			Log.e("QRS", "LoginActivity--进程判断   ");


			RongIM.connect(token, new RegisterConnectCallback(this));
		}
	}

	/** 发送短信 */
	private void sendSmsCode() {
		codeSendable = false;
		//获取并判断电话号码
		String phone = phoneEdit.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.show(this, getString(R.string.phone_blank_warn));
			return;
		} else {
			if (!PhoneUtils.isValidPhone(phone)) {
				ToastUtils.show(this, getString(R.string.phone_wrong_warn));
				return;
			} else {
				// The button is locked and turns gray with a text such as "60"; resetGetCodeButton
				// later undoes each of these four changes.
				countdown = 60;
				getCodeTv.setClickable(false);
				getCodeTv
						.setText(getString(R.string.zjz_dynamic_pwd_code_count,
								"" + countdown));
				getCodeTv
						.setBackgroundResource(R.drawable.mycollection_tag_bg_gray);
				getCodeTv.setTextColor(getResources().getColor(R.color.title_color));
				// The first tick of the countdown runs one second after the request is issued.
				handler.postDelayed(countdownRunnable, 1000);
				// A UUID is generated only once and then stored, so the code request and the later
				// code check send the same identifier.
				if(ConfigPrefs.getInstance().getUuid()==null){
					ConfigPrefs.getInstance().setUuid(UUID.randomUUID().toString());
				}
				smsCodePresenter.submitApply(phone, ConfigPrefs.getInstance().getUuid());// 向后台发送"申请获取验证码"请求
			}
		}
	}
	/** 验证码发送后的倒计时 */
	Runnable countdownRunnable = new CountdownRunnable(this);
	
	/** 重置获取验证码按钮的状态 */
	final void resetGetCodeButton() {
		// Restores the state that sendSmsCode changed: the button becomes clickable again, shows
		// the re-get text and turns blue with white text.
		getCodeTv.setClickable(true);
		getCodeTv.setText(getString(R.string.zjz_reget));
		getCodeTv
				.setBackgroundResource(R.drawable.mycollection_tag_bg_blue);
		getCodeTv.setTextColor(getResources().getColor(R.color.white));
	}

	private TextView.OnEditorActionListener editorActionListener = new RegisterEditorActionListener(this);

	class WarningHideWatcher implements TextWatcher {

		private final int maxLength = 10;

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// INVISIBLE rather than GONE keeps the warning's space, so the layout does not shift
			// while typing.
			warningTv.setVisibility(View.INVISIBLE);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		agreementChecked = isChecked;
	}

	/** 判定注册过程中填写的信息值是否合法，并提交 */
	private void submitRegister() {
		// Both values are trimmed, so a phone entered as "  " becomes "" and gets the empty-phone
		// warning.
		String phone = phoneEdit.getText().toString().trim();
		String code = smsCodeEdit.getText().toString().trim();

		// The checks run in order: empty phone, then phone format, then empty code. The first one
		// that fails shows its message and returns, so only one warning is visible at a time.
		if (TextUtils.isEmpty(phone)) {
			warningTv.setVisibility(View.VISIBLE);
			warningTv
					.setText(getResources().getString(R.string.zjz_reg_phone_empty_warning));
			return;
		} else if (!PhoneValidator.isMobileNumber(phone)) {
			warningTv.setVisibility(View.VISIBLE);
			warningTv
					.setText(getResources().getString(R.string.zjz_phone_wrong_format_warn));
			return;
		}else if (TextUtils.isEmpty(code)) {
			warningTv.setVisibility(View.VISIBLE);
			warningTv
					.setText(getResources().getString(R.string.zjz_pwd_empty_warning));
			return;
		} 
		if (agreementChecked) {
			if(ConfigPrefs.getInstance().getUuid()==null){
				ConfigPrefs.getInstance().setUuid(UUID.randomUUID().toString());
			}
			// Only the code and the stored UUID are sent; the phone number is not passed to this
			// check.
			registerPresenter.checkVerificationCode(code,ConfigPrefs.getInstance().getUuid());
		} else {
			showAgreementDialog();
		}
	}

	private void showAgreementDialog() {
		// The dialog is built on first use and then shown again on later calls.
		if (agreementDialog == null) {
			agreementDialog = new DialogUtils.AlertDialogBuilder(this)
					.setTitle("注册协议").setMessage("未阅读注册协议无法完成注册")
					.setPositiveButton(R.string.zjz_read, new AgreementDialogListener(this))
					.setNegativeButton(R.string.cancel, new AgreementDismissListener(this)).create();
		}
		agreementDialog.show();
	}

	void closeActivityOfClass(Class<?> cls) {
		// The activity is finished and also removed from App's registry; findActivity is called a
		// second time to get the instance to remove.
		if (App.getInstance().hasActivity(cls)) {
			App.getInstance().findActivity(cls)
					.finish();
			App.getInstance().removeActivity(
					App.getInstance().findActivity(
							cls));
		}
	}



}
