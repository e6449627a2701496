/*
 * Logs a user in with a phone number and an SMS code. Tapping the get-code text validates the
 * number, starts a 60-second countdown on a main-thread handler and requests a code. Tapping login
 * validates the number and the code. If the agreement box is checked it sends the verify request;
 * otherwise it shows an agreement dialog. Both requests send the same UUID stored in ConfigPrefs,
 * which is created the first time either one needs it. Results and countdown ticks are handled by
 * separate callback and runnable classes built with this activity.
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
import com.app.dpw.city.request.LoginRequest;
import com.app.dpw.city.request.PhoneStatusApi;
import com.app.dpw.city.request.VcApplyApi;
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
 * 快速登录
 */
public class FastLoginActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
    protected int comeFrom;//用户进入登录页面的标识
    private ClearEditText smsCodeEdit;
    private TextView warningText;
    private VcApplyApi smsCodeRequest;
    private LoginRequest fastLoginRequest;
    private CheckBox registerCheckBox;//注册同意协议复选框
    private Dialog agreementDialog;
    private TextView agreementText;
    ClearEditText phoneEdit;
    TextView phoneAvailableText;
    ImageView tickIcon;
    TextView getCodeText;
    TextView verifyLoginText;
    PhoneStatusApi smsTokenRequest;
    /**
     * Starts true. sendSmsCode clears it on every tap, before the number is validated.
     */
    boolean codeNotSent = true;
    /**
     * Seconds left before a code may be requested again; each accepted send sets it to 60.
     */
    int countdown;
    /**
     * Built when the activity is constructed, so its Runnables run on the main looper and may
     * touch views.
     */
    Handler handler = new Handler();
    String tokenPlaceholder = "1x1";
    private TextView.OnEditorActionListener editorActionListener = new FastLoginEditorActionListener(this);
    /**
     * Starts true, so login proceeds without the checkbox being touched; onCheckedChanged then
     * overwrites it.
     */
    private boolean agreementChecked = true;
    /**
     * Posted one second after each accepted send.
     */
    Runnable countdownTask = new FastLoginCountdownTask(this);

    @Override
    protected void initContent(Bundle savedInstanceState, String logTag) {
        setContentView(R.layout.fast_login_activity);
    }

    @Override
    protected void initViews() {
        phoneEdit = (ClearEditText) findViewById(R.id.phone_et);
        phoneAvailableText = (TextView) findViewById(R.id.phone_available_tv);
        tickIcon = (ImageView) findViewById(R.id.tick_green_iv);
        smsCodeEdit = (ClearEditText) findViewById(R.id.sms_pwd_et);
        getCodeText = (TextView) findViewById(R.id.get_random_pwd_tv);
        warningText = (TextView) findViewById(R.id.warning_tv);
        verifyLoginText = (TextView) findViewById(R.id.verify_login_tv);
        // The phone field has two watchers: this one hides the warning, and the one added last
        // reacts to the number itself.
        phoneEdit.addTextChangedListener(new WarningHideWatcher());
        smsCodeEdit.addTextChangedListener(new WarningHideWatcher());
        smsCodeEdit.setOnEditorActionListener(editorActionListener);
        getCodeText.setOnClickListener(this);
        verifyLoginText.setOnClickListener(this);
        agreementText = (TextView) findViewById(R.id.registration_agreement_tv);
        agreementText.setOnClickListener(this);
        registerCheckBox = (CheckBox) findViewById(R.id.register_checkbox);
        registerCheckBox.setOnCheckedChangeListener(this);
        phoneEdit.addTextChangedListener(new FastLoginPhoneTextWatcher(this));
    }

    @Override
    protected void initData() {
        // Defaults to -1 when the launcher passes no marker.
        comeFrom = getIntent().getIntExtra("extra:comefrom", -1);
        initLoginRequests();
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.get_random_pwd_tv:
                sendSmsCode();
                break;
            case R.id.registration_agreement_tv://注册协议
                intent = new Intent(this, ShopServiceAgreementActivity.class);
                intent.putExtra("extra:title", "示例注册协议");
                intent.putExtra("extra:url", "Home/Paper/GVRP");
                startActivity(intent);
                break;
            case R.id.verify_login_tv://登录
                login();
                // The keyboard is hidden after every login tap, whether validation passed or not.
                KeyboardUtils.hideKeyboard(this, verifyLoginText);
                KeyboardUtils.hideKeyboard(this, smsCodeEdit);
                break;
        }
    }

    /**
     * 初始化请求
     */
    private void initLoginRequests() {
        // The phone status request has broadcasting turned off.
        smsTokenRequest = new PhoneStatusApi(new FastLoginPhoneStatusCallback(this));
        smsTokenRequest.setBroadcastEnabled(false);
        smsCodeRequest = new VcApplyApi(new FastLoginSmsCallback(this));
        fastLoginRequest = new LoginRequest(new FastLoginLoginCallback(this));
    }

    /**
     * 连接融云
     *
     * @param token
     */
    void connectRongCloud(String token) {
        Log.e("LoginTrace", "LoginActivity--connectRongCloud");
        // RongIM is connected only when the current process name equals the package name, meaning
        // the app's main process, so other processes do not open a second connection.
        if (getApplicationInfo().packageName.equals(App.getProcessName(getApplicationContext()))) {
            Log.e("LoginTrace", "LoginActivity--进程判断   ");
            RongIM.connect(token, new FastLoginRongConnectCallback(this));
        }
    }

    private void sendSmsCode() {
        codeNotSent = false;
        String number = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(number)) {
            ToastUtils.show(this, getString(R.string.phone_blank_warn));
        } else if (!PhoneUtils.isValidPhone(number)) {
            ToastUtils.show(this, getString(R.string.phone_wrong_warn));
        } else {
            // On an accepted send the text shows the count (60 at first) and turns grey and
            // unclickable. The first tick is posted 1000 ms later, and the SMS request goes out
            // straight away.
            countdown = 60;
            getCodeText.setClickable(false);
            getCodeText.setText(getString(R.string.zjz_dynamic_pwd_code_count, countdown + ""));
            getCodeText.setBackgroundResource(R.drawable.mycollection_tag_bg_gray);
            getCodeText.setTextColor(getResources().getColor(R.color.title_color));
            handler.postDelayed(countdownTask, 1000);
            // A UUID is created and stored only when none exists yet, so the code request and the
            // later verify request carry the same value.
            if (ConfigPrefs.getInstance().getUuid() == null) {
                ConfigPrefs.getInstance().setUuid(UUID.randomUUID().toString());
            }
            smsCodeRequest.requestVcApply(number, ConfigPrefs.getInstance().getUuid());
        }
    }

    /**
     * Reverses the four changes made by sendSmsCode: clickable again, re-get text, blue background
     * and white text.
     */
    final void resetSendButton() {
        getCodeText.setClickable(true);
        getCodeText.setText(getString(R.string.zjz_reget));
        getCodeText.setBackgroundResource(R.drawable.mycollection_tag_bg_blue);
        getCodeText.setTextColor(getResources().getColor(R.color.white));
    }

    class WarningHideWatcher implements TextWatcher
    {
        private final int maxLength;

        WarningHideWatcher() {
            this.maxLength = 10;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit to either field hides the previous warning, so it never stays beside
            // changed input.
            warningText.setVisibility(View.INVISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * 登录
     */
    private void login() {
        // Both inputs are trimmed. The checks run in order, and the first failure shows its
        // message and stops the rest.
        String phoneNumber = phoneEdit.getText().toString().trim();
        String pwd = smsCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            warningText.setVisibility(View.VISIBLE);
            warningText.setText(getResources().getString(R.string.zjz_phone_empty_warning));
        } else if (!PhoneValidator.isMobileNumber(phoneNumber)) {
            warningText.setVisibility(View.VISIBLE);
            warningText.setText(getResources().getString(R.string.zjz_phone_wrong_format_warn));
        } else if (TextUtils.isEmpty(pwd)) {
            warningText.setVisibility(View.VISIBLE);
            warningText.setText(getResources().getString(R.string.zjz_pwd_empty_warning));
        } else if (agreementChecked) {
            // The same create-once rule as in sendSmsCode applies, so a login without a prior code
            // request still sends a UUID.
            if (ConfigPrefs.getInstance().getUuid() == null) {
                ConfigPrefs.getInstance().setUuid(UUID.randomUUID().toString());
            }
            fastLoginRequest.checkVerifyCode(phoneNumber, pwd, ConfigPrefs.getInstance().getUuid());
        } else {
            showAgreementDialog();
        }
    }

    private void showAgreementDialog() {
        // The dialog is built once and reused on later taps.
        if (agreementDialog == null) {
            agreementDialog = new DialogUtils.AlertDialogBuilder(this).setTitle("注册协议")
                    .setMessage("未阅读注册协议无法完成注册")
                    .setPositiveButton(R.string.zjz_read, new FastLoginAgreementClickListener(this))
                    .setNegativeButton(R.string.cancel, new FastLoginDialogDismissListener(this)).create();
        }
        agreementDialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.agreementChecked = isChecked;
    }
}
