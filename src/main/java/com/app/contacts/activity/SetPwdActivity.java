/*
 * Screen for setting a new login password. It uses the same layout and the same checks as the
 * payment-password screen: non-empty, 6–16 characters, second entry non-empty and equal. A request
 * is sent only when the intent carries a non-empty mobile and code; the key goes to `PasswordApi`
 * unchecked, and `SetPwdCallback` receives the mobile and new password. `goToLogin` opens the
 * login screen with those two values.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.api.PasswordApi;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.utils.ClearEditText;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

/**
 * 直接设置新登录密码
 */
public class SetPwdActivity extends BaseActivity implements View.OnClickListener {

	private ClearEditText pwdEdit,pwdAgainEdit;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.set_pwd_activity);
	}

	@Override
	protected void initViews() {
		pwdEdit = (ClearEditText) findViewById(R.id.pwd_et);
		pwdAgainEdit = (ClearEditText) findViewById(R.id.pwd_again_et);
		findViewById(R.id.confirm_btn).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		
	}

	@Override
	public void onClick(View v) {
		 switch (v.getId()) {
		case R.id.confirm_btn:
			submitPassword();
			break;
		}
	}
	/**
     * 功能：点击确定, 创建更新请求，执行更新
     */
    private void submitPassword() {
        // 获取新密码
    	String password = pwdEdit.getText().toString();
        String passwordAgain = pwdAgainEdit.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(this, getString(R.string.loginpwd_blank_warn));
            return;
        }
        // 验证新密码格式
        int length = password.length();
        // For example, a 17-character entry is rejected before the second field is looked at.
        if (length < 6 || length > 16) {
            ToastUtils.show(this, getString(R.string.loginpwd_length_warn));
            return;
        }
        // 验证新密码第二次输入为空
        if (TextUtils.isEmpty(passwordAgain)) {
            ToastUtils.show(this, getString(R.string.loginpwd_again_blank_warn));
            return;
        }
        // 验证新密码两次输入是否相同
        if (!password.equals(passwordAgain)) {
            ToastUtils.show(this, getString(R.string.loginpwd_again_not_equal));
            return;
        }
        // 更新
        Intent intent = getIntent();
        String mobile = intent.getStringExtra("extra:mobile");
        String verifyCode = intent.getStringExtra("extra:code");
        String key = intent.getStringExtra("extra:key");
        // Only mobile and code are checked; the key is sent as it is, even if null.
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(verifyCode)) {
            // The callback gets the mobile and password so they can be handed on after the update.
            PasswordApi request = new PasswordApi(new SetPwdCallback(this,
                    mobile, password));
            request.updatePassword(key, password);
        }
    }

   /**
    * Protected, so other classes in this package can call it. The first argument is stored under
    * "extra:mobile" and the second under "extra:login_pwd".
    */
   protected void goToLogin(String memberId, String mLoginPwd) {
        Bundle data = new Bundle();
        data.putString("extra:mobile", memberId);
        data.putString("extra:login_pwd", mLoginPwd);
        openActivityWithBundle(LoginActivity.class, data);
    }

}
