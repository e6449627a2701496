/*
 * Lets the user change the bound phone number using an in-app numeric keypad instead of the system
 * keyboard. Tapping the phone or code field sets phoneInputFocused and opens the keypad popup.
 * Each key press then edits phoneBuffer or passwordBuffer, and onClick copies that buffer back
 * into the field. get_auth_code validates the number and asks VcApplyRequest to send a code, and
 * next_tv sends code plus number to VcCheckRequest; results arrive in VerifyCodeCallback and
 * BindPhoneCallback. logout clears the stored session and opens the login screen.
 */
package com.app.dpw.setting.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.city.request.LogoutApi;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.setting.account.VcApplyRequest;
import com.app.dpw.setting.account.VcCheckRequest;
import com.app.dpw.utils.CartManager;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import io.rong.imlib.RongIMClient;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 修改绑定手机Activity
 */

public class SettingModifyBindPhoneActivity extends BaseActivity implements
		OnClickListener, OnFocusChangeListener {

	/** 确定按钮 */
	private TextView nextButton;

	/** 电话输入框 */
	private EditText phoneNumberInput;

	/** 验证码输入框 */
	private EditText authCodeInput;

	/** 发送验证码按钮 */
	TextView getAuthCodeButton;

	/** 验证码显示提示框 */
	TextView inputErrorNotice;

	/** 软键盘提示框 */
	TextView authCodeNotice;

	/** 弹出菜单键盘 */
	BottomPopupWindow keyboardPopup;

	/**
	 * Digit keys of the popup keypad. They are wired in initKeyboardPopup, and every press is handled
	 * in onClick.
	 */
	private ImageView keyOne;
	private ImageView keyTwo;
	private ImageView keyThree;
	private ImageView keyFour;
	private ImageView keyFive;
	private ImageView keySix;
	private ImageView keySeven;
	private ImageView keyEight;
	private ImageView keyNine;
	private ImageView keyDelete;
	private ImageView keySpace;
	private ImageView keyZero;
	RelativeLayout successNoticeLayout;
	/** 自定义标题栏 */
	TitleBar titleBar;
	LinearLayout modifyPhoneLayout;
	/** 账号管理 */
	private LogoutApi accountManager;
	/** 获取验证码Presenter */
	private VcApplyRequest authCodePresenter;
	/** 绑定手机Presenter */
	private VcCheckRequest bindPresenter;
	/**
	 * Digits typed while the code field is targeted; appends stop at 6 characters, and next_tv
	 * sends this text as the verification code.
	 */
	private StringBuffer passwordBuffer = new StringBuffer();
	/**
	 * Digits typed while the phone field is targeted, capped at 11 characters; the EditText only
	 * mirrors this buffer, so the buffer is what gets validated and sent.
	 */
	private StringBuffer phoneBuffer = new StringBuffer();
	/**
	 * Selects which buffer the keypad edits. It starts true, so keys pressed before either field
	 * is tapped go to the phone number.
	 */
	private boolean phoneInputFocused = true;

	@Override
	protected void initContent(Bundle savedInstanceState, String name) {
		setContentView(R.layout.setting_modify_bind_phone_activity);
	}

	@Override
	protected void initViews() {
		phoneNumberInput = (EditText) findViewById(R.id.input_phone_number);
		authCodeInput = (EditText) findViewById(R.id.input_auth_code);
		getAuthCodeButton = (TextView) findViewById(R.id.get_auth_code);
		inputErrorNotice = (TextView) findViewById(R.id.input_error_notice);
		nextButton = (TextView) findViewById(R.id.next_tv);
		authCodeNotice = (TextView) findViewById(R.id.auth_code_notice);
		successNoticeLayout = (RelativeLayout) findViewById(R.id.success_notice_rl);
		modifyPhoneLayout = (LinearLayout) findViewById(R.id.modify_phone_ll);
		authCodeInput.setOnClickListener(this);
		getAuthCodeButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		phoneNumberInput.setOnClickListener(this);
		// The system keyboard is suppressed in both branches so only the popup keypad enters
		// digits: up to API 10 by giving the fields TYPE_NULL input, later by hiding soft input
		// for the window and turning off show-on-focus.
		if (Build.VERSION.SDK_INT <= 10) {
			phoneNumberInput.setInputType(InputType.TYPE_NULL);
			authCodeInput.setInputType(InputType.TYPE_NULL);
		} else {
			// API 11 及以上
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			// setShowSoftInputOnFocus is looked up by reflection; if the lookup or call fails, the
			// exception is only printed, the screen still opens, and the system keyboard may
			// appear on focus.
			try {
				Class<EditText> cls = EditText.class;
				Method setSoftInputShownOnFocus;
				setSoftInputShownOnFocus = cls.getMethod(
						"setShowSoftInputOnFocus", boolean.class);
				setSoftInputShownOnFocus.setAccessible(false);
				setSoftInputShownOnFocus.invoke(phoneNumberInput, false);
				setSoftInputShownOnFocus.invoke(authCodeInput, false);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	protected void initData() {
		titleBar = new TitleBar(this);
		titleBar.setLeftIcon(R.drawable.nearby_back_ic)
				.setLeftClickListener(this)
				.setTitleRes(R.string.modify_bind_phone).getTitleBar();
		// The keypad popup must exist before any field click reaches onClick, and the presenters
		// before the send and confirm buttons are used; all are built here, after initViews has
		// found the views.
		initKeyboardPopup();
		initAuthCodePresenter();
		initBindPresenter();
		initAccountManager();
		authCodeInput.setOnFocusChangeListener(this);
	}

	/**
	 * Inflates the payment keypad layout into a BottomPopupWindow and routes all twelve keys to
	 * this activity's onClick; the space key has no case there, so pressing it only triggers the
	 * display refresh at the end of onClick.
	 */
	private void initKeyboardPopup() {
		View mPopupEditView = LayoutInflater.from(this).inflate(
				R.layout.popup_pay_password, null);
		keyboardPopup = new BottomPopupWindow(this, mPopupEditView);
		keyZero = (ImageView) mPopupEditView
				.findViewById(R.id.pay_keyboard_zero);
		keyOne = (ImageView) mPopupEditView.findViewById(R.id.pay_keyboard_one);
		keyTwo = (ImageView) mPopupEditView.findViewById(R.id.pay_keyboard_two);
		keyThree = (ImageView) mPopupEditView
				.findViewById(R.id.pay_keyboard_three);
		keyFour = (ImageView) mPopupEditView
				.findViewById(R.id.pay_keyboard_four);
		keyFive = (ImageView) mPopupEditView
				.findViewById(R.id.pay_keyboard_five);
		keySix = (ImageView) mPopupEditView.findViewById(R.id.pay_keyboard_six);
		keySeven = (ImageView) mPopupEditView
				.findViewById(R.id.pay_keyboard_seven);
		keyEight = (ImageView) mPopupEditView
				.findViewById(R.id.pay_keyboard_eight);
		keyNine = (ImageView) mPopupEditView
				.findViewById(R.id.pay_keyboard_nine);
		keyDelete = (ImageView) mPopupEditView.findViewById(R.id.pay_keyboard_del);
		keySpace = (ImageView) mPopupEditView
				.findViewById(R.id.pay_keyboard_space);
		keyZero.setOnClickListener(this);
		keyOne.setOnClickListener(this);
		keyTwo.setOnClickListener(this);
		keyThree.setOnClickListener(this);
		keyFour.setOnClickListener(this);
		keyFive.setOnClickListener(this);
		keySix.setOnClickListener(this);
		keySeven.setOnClickListener(this);
		keyEight.setOnClickListener(this);
		keyNine.setOnClickListener(this);
		keyDelete.setOnClickListener(this);
		keySpace.setOnClickListener(this);
		// Returning false leaves touches on the keypad view unconsumed, so they still reach the
		// key views.
		mPopupEditView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
	}

	private void initAccountManager() {
		accountManager = new LogoutApi(new PhoneCityCallback(this));
	}

	private void initAuthCodePresenter() {
		authCodePresenter = new VcApplyRequest(
				new VerifyCodeCallback(this));
	}

	private void initBindPresenter() {
		bindPresenter = new VcCheckRequest(new BindPhoneCallback(
				this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_iv:
			this.finish();
			break;
		case R.id.right_tv:
			logout();
			break;
		case R.id.pay_keyboard_zero:
			// Every digit case follows this pattern: append to the targeted buffer only while it
			// is under its cap. For example, with phoneBuffer already holding 11 digits, a further
			// press on 0 changes nothing.
			if (phoneInputFocused) {
				if (phoneBuffer.length() < 11) {
					phoneBuffer.append("0");
				}
			} else {
				if (passwordBuffer.length() < 6) {
					passwordBuffer.append("0");
				}
			}
			break;
		case R.id.pay_keyboard_one:
			if (phoneInputFocused) {
				if (phoneBuffer.length() < 11) {
					phoneBuffer.append("1");
				}
			} else {
				if (passwordBuffer.length() < 6) {
					passwordBuffer.append("1");
				}
			}
			break;
		case R.id.pay_keyboard_two:
			if (phoneInputFocused) {
				if (phoneBuffer.length() < 11) {
					phoneBuffer.append("2");
				}
			} else {
				if (passwordBuffer.length() < 6) {
					passwordBuffer.append("2");
				}
			}
			break;
		case R.id.pay_keyboard_three:
			if (phoneInputFocused) {
				if (phoneBuffer.length() < 11) {
					phoneBuffer.append("3");
				}
			} else {
				if (passwordBuffer.length() < 6) {
					passwordBuffer.append("3");
				}
			}
			break;
		case R.id.pay_keyboard_four:
			if (phoneInputFocused) {
				if (phoneBuffer.length() < 11) {
					phoneBuffer.append("4");
				}
			} else {
				if (passwordBuffer.length() < 6) {
					passwordBuffer.append("4");
				}
			}
			break;
		case R.id.pay_keyboard_five:
			if (phoneInputFocused) {
				if (phoneBuffer.length() < 11) {
					phoneBuffer.append("5");
				}
			} else {
				if (passwordBuffer.length() < 6) {
					passwordBuffer.append("5");
				}
			}
			break;
		case R.id.pay_keyboard_six:
			if (phoneInputFocused) {
				if (phoneBuffer.length() < 11) {
					phoneBuffer.append("6");
				}
			} else {
				if (passwordBuffer.length() < 6) {
					passwordBuffer.append("6");
				}
			}
			break;
		case R.id.pay_keyboard_seven:
			if (phoneInputFocused) {
				if (phoneBuffer.length() < 11) {
					phoneBuffer.append("7");
				}
			} else {
				if (passwordBuffer.length() < 6) {
					passwordBuffer.append("7");
				}
			}
			break;
		case R.id.pay_keyboard_eight:
			if (phoneInputFocused) {
				if (phoneBuffer.length() < 11) {
					phoneBuffer.append("8");
				}
			} else {
				if (passwordBuffer.length() < 6) {
					passwordBuffer.append("8");
				}
			}
			break;
		case R.id.pay_keyboard_nine:
			if (phoneInputFocused) {
				if (phoneBuffer.length() < 11) {
					phoneBuffer.append("9");
				}
			} else {
				if (passwordBuffer.length() < 6) {
					passwordBuffer.append("9");
				}
			}
			break;
		// Removes the last character of the targeted buffer; on an empty buffer it does nothing.
		case R.id.pay_keyboard_del:
			if (phoneInputFocused) {
				if (phoneBuffer.length() > 0) {
					phoneBuffer.delete(phoneBuffer.length() - 1,
							phoneBuffer.length());
				}
			} else {
				if (passwordBuffer.length() > 0) {
					passwordBuffer.delete(passwordBuffer.length() - 1,
							passwordBuffer.length());
				}
			}
			break;
		case R.id.next_tv:
			// Only the code is checked for emptiness here; the phone buffer is sent as it stands.
			// The return also skips the field refresh at the end of onClick.
			if (passwordBuffer == null || passwordBuffer.length() == 0) {
				ToastUtils.show(this, "验证码不能为空");
				return;
			}
			bindPresenter.checkVerifyCodeByPhone(passwordBuffer.toString(),
					phoneBuffer.toString(), "newPhone");
			break;
		// Tapping a field picks the buffer that later key presses edit and shows the keypad
		// anchored to that field.
		case R.id.input_phone_number:
			phoneInputFocused = true;
			keyboardPopup.show(v);
			break;
		case R.id.input_auth_code:
			phoneInputFocused = false;
			keyboardPopup.show(v);
			break;
		// The keypad is closed first. Before a code is requested, the number must be non-empty,
		// exactly 11 digits, and different from member_name of the stored user info. For example,
		// a 10-digit entry gets the correct-number toast and no request.
		case R.id.get_auth_code:
			keyboardPopup.dismiss();
			if (phoneBuffer == null || phoneBuffer.length() == 0) {
				ToastUtils.show(this, "手机号不能为空");
				return;
			}
			if (phoneBuffer.length() != 11) {
				ToastUtils.show(this, "请输入正确的手机号");
				return;
			}
			if (phoneBuffer.toString().equals(
					ConfigPrefs.getInstance().getUserInfo().member_name)) {
				ToastUtils.show(this, "新号码与旧号码相同，请重新输入");
				return;
			}
			authCodePresenter.applyVerifyCodeByPhone(phoneBuffer.toString(),
					"newPhone");
			break;
		default:
			break;
		}

		// Runs after every case that breaks, including the title-bar ones, and mirrors the
		// targeted buffer into its field with the cursor at the end. Because the appends are
		// capped, these length checks hold for every buffer this class builds.
		if (phoneInputFocused) {
			if (phoneBuffer.length() <= 11) {
				phoneNumberInput.setText(phoneBuffer);
				phoneNumberInput.setSelection(phoneBuffer.length());
			}
		} else {
			if (passwordBuffer.length() <= 6) {
				authCodeInput.setText(passwordBuffer);
				authCodeInput.setSelection(passwordBuffer.length());
			}
		}
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// Hides the error notice once the code field gains focus, so a new attempt starts without
		// it.
		if (view == authCodeInput) {
			if (hasFocus) {
				if (inputErrorNotice.getVisibility() == View.VISIBLE) {
					inputErrorNotice.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	/**
	 * Clears user id, password, tokens and user info while leaving the login name. It then empties
	 * the cart, signs out of RongIM, opens the login screen for a result and finishes this one;
	 * accountManager.getClient() runs just before finish.
	 */
	private void logout() {
		ConfigPrefs.getInstance().setUserId("");
		ConfigPrefs.getInstance().setUserPwd("");
		ConfigPrefs.getInstance().setCurrentTokenCode("");
		ConfigPrefs.getInstance().setRongToken("");
		ConfigPrefs.getInstance().setUserInfo("");
		CartManager.getInstance().clear();
		applyStyle(16);
		RongIMClient.getInstance().logout();
		openActivityForResult(LoginActivity.class, 35);
		accountManager.getClient();
		this.finish();
	}

}
