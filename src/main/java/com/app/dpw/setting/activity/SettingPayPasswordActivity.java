/*
 * One screen for three flows, chosen by the exact "extra:title" string: set pay password, recover
 * pay password, and check the old bound phone. A digit keypad in a bottom popup feeds
 * passwordBuffer, which holds the entered verification code; after each handled click onClick
 * copies the buffer into authCodeEt. The get-code button asks VcApplyRequest for a code, using a
 * scene name that depends on the flow. Submit sends the buffer to VcCodeRequest, or to
 * VcCheckRequest for the phone flow, and each reports to its own listener.
 */
package com.app.dpw.setting.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.setting.account.VcApplyRequest;
import com.app.dpw.setting.account.VcCheckRequest;
import com.app.dpw.setting.account.VcCodeRequest;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 支付密码设置界面
 */

public class SettingPayPasswordActivity extends BaseActivity implements OnClickListener, OnFocusChangeListener {
    private TextView bindPhoneNumberTv;
    private EditText authCodeEt;
    TextView getAuthCodeTv;
    TextView inputErrorNoticeTv;
    private TextView passwordSetTv;
    TextView authCodeNoticeTv;
    BottomPopupWindow popup;

    //定义键盘按键
    private ImageView keyboardOneIv;
    private ImageView keyboardTwoIv;
    private ImageView keyboardThreeIv;
    private ImageView keyboardFourIv;
    private ImageView keyboardFiveIv;
    private ImageView keyboardSixIv;
    private ImageView keyboardSevenIv;
    private ImageView keyboardEightIv;
    private ImageView keyboardNineIv;
    private ImageView keyboardDelIv;
    private ImageView keyboardSpaceIv;
    private ImageView keyboardZeroIv;
    private TitleBar titleBar;
    /**
     * Flow selector read from the intent. A title other than the three known strings leaves the
     * default texts, and both the get-code and submit actions then do nothing.
     */
    String title;
    private VcApplyRequest sendCodePresenter;
    private VcCodeRequest submitPresenter;
    private VcCheckRequest oldPhonePresenter;

    /**
     * Holds the typed digits. onClick caps it at six characters; authCodeEt only displays it.
     */
    StringBuffer passwordBuffer = new StringBuffer();

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.setting_pay_password_activity);
    }

    @Override
    protected void initViews() {
        bindPhoneNumberTv = (TextView) findViewById(R.id.bind_phone_number);
        authCodeEt = (EditText) findViewById(R.id.input_auth_code);
        getAuthCodeTv = (TextView) findViewById(R.id.get_auth_code);
        inputErrorNoticeTv = (TextView) findViewById(R.id.input_error_notice);
        passwordSetTv = (TextView) findViewById(R.id.password_set);
        authCodeNoticeTv = (TextView) findViewById(R.id.auth_code_notice);
        getAuthCodeTv.setOnClickListener(this);
        passwordSetTv.setOnClickListener(this);
        authCodeEt.setOnClickListener(this);
        // On API 10 and lower the field takes no keyboard input at all. On newer versions the
        // window hides the soft keyboard, and setShowSoftInputOnFocus(false) is called by
        // reflection so that focusing the field does not open it. This leaves the popup keypad as
        // the input method; reflection errors are only printed.
        if (Build.VERSION.SDK_INT <= 10) {
            authCodeEt.setInputType(InputType.TYPE_NULL);
        } else {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod(
                        "setShowSoftInputOnFocus", Boolean.TYPE);
                setShowSoftInputOnFocus.setAccessible(false);
                setShowSoftInputOnFocus.invoke(authCodeEt, false);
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
        titleBar.setLeftIcon(R.drawable.nearby_back_ic).setLeftClickListener(this).getTitleBar();
        // getExtras() must be non-null here, or this line throws.
        title = getIntent().getExtras().getString("extra:title");
        titleBar.setTitle(title);
        // Both presenter setups run before any click can reach the get-code or submit cases, which
        // use the presenters without null checks.
        initPresenter();
        initPresenters();
        // Same masking as the modify screen: member_name needs at least 11 characters, and
        // 13800001234 shows as 138****1234.
        String phoneNumber = ConfigPrefs.getInstance().getUserInfo().member_name;
        String preNumber = phoneNumber.substring(0, 3);
        String postNumber = phoneNumber.substring(7, 11);
        if ("设置支付密码".equals(title)) {
            bindPhoneNumberTv.setText("你正在为" + preNumber + "****" + postNumber + "设置支付密码");
        } else if ("找回支付密码".equals(title)) {
            bindPhoneNumberTv.setText("你绑定的手机为" + preNumber + "****" + postNumber);
            passwordSetTv.setText(R.string.password_reset);
        } else if ("修改绑定手机".equals(title)) {
            bindPhoneNumberTv.setText("你绑定的手机为" + preNumber + "****" + postNumber);
            passwordSetTv.setText(R.string.next);
        }
        authCodeEt.setOnFocusChangeListener(this);
        onPaySuccess();
        // The buffer is still empty here, so this always runs. The watcher is added after setText,
        // so this first setText does not fire it.
        if (passwordBuffer.length() <= 6) {
            authCodeEt.setText(passwordBuffer);
            authCodeEt.addTextChangedListener(new PayPasswordTextWatcher(this));
        }
    }

    /**
     * Builds the keypad popup and routes every key to onClick. The space key has no case there, so
     * a tap on it only refreshes the field.
     */
    private void onPaySuccess() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_pay_password, null);
        popup = new BottomPopupWindow(this, contentView);
        keyboardZeroIv = (ImageView) contentView.findViewById(R.id.pay_keyboard_zero);
        keyboardOneIv = (ImageView) contentView.findViewById(R.id.pay_keyboard_one);
        keyboardTwoIv = (ImageView) contentView.findViewById(R.id.pay_keyboard_two);
        keyboardThreeIv = (ImageView) contentView.findViewById(R.id.pay_keyboard_three);
        keyboardFourIv = (ImageView) contentView.findViewById(R.id.pay_keyboard_four);
        keyboardFiveIv = (ImageView) contentView.findViewById(R.id.pay_keyboard_five);
        keyboardSixIv = (ImageView) contentView.findViewById(R.id.pay_keyboard_six);
        keyboardSevenIv = (ImageView) contentView.findViewById(R.id.pay_keyboard_seven);
        keyboardEightIv = (ImageView) contentView.findViewById(R.id.pay_keyboard_eight);
        keyboardNineIv = (ImageView) contentView.findViewById(R.id.pay_keyboard_nine);
        keyboardDelIv = (ImageView) contentView.findViewById(R.id.pay_keyboard_del);
        keyboardSpaceIv = (ImageView) contentView.findViewById(R.id.pay_keyboard_space);
        keyboardZeroIv.setOnClickListener(this);
        keyboardOneIv.setOnClickListener(this);
        keyboardTwoIv.setOnClickListener(this);
        keyboardThreeIv.setOnClickListener(this);
        keyboardFourIv.setOnClickListener(this);
        keyboardFiveIv.setOnClickListener(this);
        keyboardSixIv.setOnClickListener(this);
        keyboardSevenIv.setOnClickListener(this);
        keyboardEightIv.setOnClickListener(this);
        keyboardNineIv.setOnClickListener(this);
        keyboardDelIv.setOnClickListener(this);
        keyboardSpaceIv.setOnClickListener(this);
        // Touches on the popup content go to PayPasswordTouchListener, which is built with this
        // activity.
        contentView.setOnTouchListener(new PayPasswordTouchListener(this));
    }

    private void initPresenter() {
        sendCodePresenter = new VcApplyRequest(new SendCodeListener(this));
    }

    /**
     * Submit presenter for the set and recover flows, and check presenter for the phone flow, each
     * with its own listener.
     */
    private void initPresenters() {
        submitPresenter = new VcCodeRequest(new PayPasswordVerifyListener(this));
        oldPhonePresenter = new VcCheckRequest(new BindPhoneVerifyListener(this));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.pay_keyboard_one:
                // Each digit key appends only while fewer than six digits are held. With "12345",
                // tapping 6 gives "123456"; a further tap changes nothing.
                if (passwordBuffer.length() < 6) {
                    passwordBuffer.append("1");
                }
                break;
            case R.id.pay_keyboard_two:
                if (passwordBuffer.length() < 6) {
                    passwordBuffer.append("2");
                }
                break;
            case R.id.pay_keyboard_three:
                if (passwordBuffer.length() < 6) {
                    passwordBuffer.append("3");
                }
                break;
            case R.id.pay_keyboard_four:
                if (passwordBuffer.length() < 6) {
                    passwordBuffer.append("4");
                }
                break;
            case R.id.pay_keyboard_five:
                if (passwordBuffer.length() < 6) {
                    passwordBuffer.append("5");
                }
                break;
            case R.id.pay_keyboard_seven:
                if (passwordBuffer.length() < 6) {
                    passwordBuffer.append("7");
                }
                break;
            case R.id.pay_keyboard_eight:
                if (passwordBuffer.length() < 6) {
                    passwordBuffer.append("8");
                }
                break;
            case R.id.pay_keyboard_nine:
                if (passwordBuffer.length() < 6) {
                    passwordBuffer.append("9");
                }
                break;
            case R.id.pay_keyboard_zero:
                if (passwordBuffer.length() < 6) {
                    passwordBuffer.append("0");
                }
                break;
            case R.id.pay_keyboard_del:
                if (passwordBuffer.length() > 0) {
                    // Removes only the last digit, so "123" becomes "12". On an empty buffer it
                    // does nothing.
                    passwordBuffer.delete(passwordBuffer.length() - 1, passwordBuffer.length());
                }
                break;
            case R.id.pay_keyboard_six:
                if (passwordBuffer.length() < 6) {
                    passwordBuffer.append("6");
                }
                break;
            case R.id.input_auth_code:
                // A tap on the read-only field opens the keypad popup.
                popup.show(view);
                break;
            case R.id.get_auth_code:
                // The scene name follows the title: setPayPwd, resetPayPwd or oldPhone.
                if ("设置支付密码".equals(title)) {
                    sendCodePresenter.applyVerifyCode("setPayPwd");
                } else if ("找回支付密码".equals(title)) {
                    sendCodePresenter.applyVerifyCode("resetPayPwd");
                } else if ("修改绑定手机".equals(title)) {
                    sendCodePresenter.applyVerifyCode("oldPhone");
                }
                break;
            case R.id.password_set:
                // At least one digit is needed. Fewer than six are still sent, and an empty buffer
                // returns before the field refresh below.
                if (passwordBuffer == null || passwordBuffer.length() == 0) {
                    ToastUtils.showToast(this, "验证码不能为空");
                    return;
                }
                if ("设置支付密码".equals(title)) {
                    submitPresenter.requestVerifyCode(passwordBuffer.toString(), "setPayPwd");
                } else if ("找回支付密码".equals(title)) {
                    submitPresenter.requestVerifyCode(passwordBuffer.toString(), "resetPayPwd");
                } else if ("修改绑定手机".equals(title)) {
                    // The phone flow checks the code with VcCheckRequest instead of VcCodeRequest.
                    oldPhonePresenter.checkVerifyCode(passwordBuffer.toString(), "oldPhone");   //验证身份
                }
                break;
            default:
                break;
        }
        // Runs after every handled click, including back and get-code. The buffer never exceeds
        // six digits, so this always copies it into the field and moves the cursor to the end. For
        // example, after "12" plus 3 the field shows "123" with the cursor at 3.
        if (passwordBuffer.length() <= 6) {
            authCodeEt.setText(passwordBuffer);
            authCodeEt.setSelection(passwordBuffer.length());
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Hides the error notice when the code field gains focus again.
        if (view == authCodeEt) {
            if (hasFocus && inputErrorNoticeTv.getVisibility() == View.VISIBLE) {
                inputErrorNoticeTv.setVisibility(View.INVISIBLE);
            }
        }
    }

}
