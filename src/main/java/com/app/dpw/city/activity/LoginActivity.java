/*
 * Logs a user in with a phone number and password through LoginApi, whose result goes to a
 * listener class built with this activity. The phone and password fields can be prefilled from
 * intent extras. The screen links to registration and to FastLoginActivity. A result for request
 * code 4 opens MainActivity and finishes, unless the launch marker is 35. connectRongCloud
 * connects RongIM only in the app's main process.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.MainActivity;
import com.app.dpw.app.App;
import com.app.dpw.city.request.LoginApi;
import com.app.dpw.utils.PhoneValidator;
import com.app.dpw.utils.ClearEditText;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.KeyboardUtils;

import io.rong.imkit.RongIM;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    int comeFrom;//用户进入登录页面的标识
    private ClearEditText phoneEdit;
    private ClearEditText pwdEdit;
    TextView loginText;
    private TextView hintText;//提示信息
    private TextView fastLoginText;//快速登录
    private LoginApi loginRequest;//登录请求
    private TextView.OnEditorActionListener editorActionListener =
            new LoginEditorActionListener(this);

    @Override
    protected void initContent(Bundle savedInstanceState, String logTag) {
        setContentView(R.layout.login_zjz_activity);

    }

    @Override
    protected void initViews() {
        phoneEdit = (ClearEditText) findViewById(R.id.phone_et);
        pwdEdit = (ClearEditText) findViewById(R.id.pwd_et);
        fastLoginText = (TextView) findViewById(R.id.fast_login_tv);
        hintText = (TextView) findViewById(R.id.hint_msg_tv);
        // Hidden at start. submitLogin shows it with a message, and any edit to either field hides
        // it again.
        hintText.setVisibility(View.INVISIBLE);
        loginText = (TextView) findViewById(R.id.login_tv);
        loginText.setOnClickListener(this);
        findViewById(R.id.register_tv).setOnClickListener(this);
        fastLoginText.setOnClickListener(this);
        phoneEdit.addTextChangedListener(new HintHideWatcher());
        pwdEdit.addTextChangedListener(new HintHideWatcher());
        pwdEdit.setOnEditorActionListener(editorActionListener);
    }

    @Override
    protected void initData() {
        Intent mintent = getIntent();
        comeFrom = mintent.getIntExtra("extra:comefrom", -1);
        // Each extra fills its field only when it is non-empty, so a missing extra leaves the
        // field as the layout set it.
        String mobile = mintent.getStringExtra("extra:mobile");
        if (!TextUtils.isEmpty(mobile)) {
            phoneEdit.setText(mobile);
        }
        String loginPwd = mintent.getStringExtra("extra:login_pwd");
        if (!TextUtils.isEmpty(loginPwd)) {
            pwdEdit.setText(loginPwd);
        }
        initRequests();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 4:
                // Reads the launch extra again with the same -1 default as comeFrom. For any
                // marker other than 35, this screen is replaced by MainActivity.
                if (getIntent().getIntExtra("extra:comefrom", -1) != 35) {
                    openActivity(MainActivity.class);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_tv:
                submitLogin();
                KeyboardUtils.hideKeyboard(this, loginText);
                KeyboardUtils.hideKeyboard(this, pwdEdit);
                break;
            case R.id.register_tv://跳转注册页面
                openActivity(RegisterActivity.class);
                break;
            case R.id.fast_login_tv://快速登录
                openActivity(FastLoginActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back finishes the activity, and the key event is still passed to the superclass
                // afterwards.
                applyUiDefaults();
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 登录
     */
    private void submitLogin() {
        // Both inputs are trimmed, and the request is sent only after the empty-phone,
        // phone-format and empty-password checks all pass.
        String phone = phoneEdit.getText().toString().trim();
        String pwd = pwdEdit.getText().toString().trim();
        /**校验手机号、密码是否为空、手机号格式是否合法*/
        if (TextUtils.isEmpty(phone)) {///手机号为空
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(getResources().getString(R.string.zjz_phone_empty_warning));
        } else if (!PhoneValidator.isMobileNumber(phone)) {///手机号格式错误
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(getResources().getString(R.string.zjz_phone_wrong_format_warn));
        }else if (TextUtils.isEmpty(pwd)){///密码为空
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(getResources().getString(R.string.zjz_pwd_empty_warning));
        }else {
            loginRequest.login(phone,pwd);
        }
    }

    private void initRequests() {
        loginRequest = new LoginApi(this, new LoginResultListener(this));
    }

    /**
     * 连接融云
     *
     * @param token
     */
    void connectRongCloud(String token) {
        Log.e("LoginTrace", "LoginActivity--connectRongCloud");
        // Connects only when the process name equals the package name, so a secondary app process
        // does not connect.
        if (getApplicationInfo().packageName.equals(App.getProcessName(getApplicationContext()))) {
            Log.e("LoginTrace", "LoginActivity--进程判断   ");
            RongIM.connect(token, new LoginConnectCallback(this));
        }
    }

    /**
     * Any text change in either field hides the hint, clearing a stale error once the user edits.
     */
    class HintHideWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            hintText.setVisibility(View.INVISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
