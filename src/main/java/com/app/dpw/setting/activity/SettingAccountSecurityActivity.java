/*
 * Shows the account security screen. The pay-password label follows a "0"/"1" status from
 * ConfigPrefs: "0" offers setting a pay password and "1" offers changing it. Any other value
 * leaves the layout's text and makes the pay row do nothing. Changing the login password starts in
 * a bottom popup. There, the old password is sent through OldLoginVcRequest, whose
 * AccountSecurityListener holds this activity, and an error notice is hidden again when the field
 * regains focus. The status is read again in onResume, so returning from the set or modify screens
 * updates both the label and the pay row's target.
 */
package com.app.dpw.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.setting.account.OldLoginVcRequest;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

/**
 * 账户安全
 */
public class SettingAccountSecurityActivity extends BaseFragmentActivity implements View.OnClickListener,
        View.OnFocusChangeListener {
    private TextView modifyPayPasswordTv, bindPhoneNumberTv;
    /**
     * Holds the string read from ConfigPrefs: "0" means no pay password, "1" means one exists. It
     * is cached here and read by the pay-row click.
     */
    private String payPasswordStatus;                            // 支付密码状态
    private OldLoginVcRequest passwordRequest;
    BottomPopupWindow passwordPopup;
    private TextView cancelTv, sureTv;
    EditText loginPasswordEt;
    TextView errorNoticeTv;

    @Override
    protected void initContent(final Bundle savedInstanceState, final String title) {
        setContentView(R.layout.setting_account_security_activity);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.change_login_password_rela).setOnClickListener(this);
        findViewById(R.id.change_pay_password_rela).setOnClickListener(this);
        findViewById(R.id.change_bind_phone_rela).setOnClickListener(this);
        modifyPayPasswordTv = (TextView) findViewById(R.id.modify_pay_password);
        bindPhoneNumberTv = (TextView) findViewById(R.id.bind_phone_number);
    }

    @Override
    protected void initData() {
        payPasswordStatus = ConfigPrefs.getInstance().getHasPassWord();
        if ("0".equals(payPasswordStatus)) {
            modifyPayPasswordTv.setText(R.string.set_pay_password);
        } else if ("1".equals(payPasswordStatus)) {
            modifyPayPasswordTv.setText(R.string.modify_pay_password);
        }
        // The phone row shows the stored user's member_name.
        bindPhoneNumberTv.setText(ConfigPrefs.getInstance().getUserInfo().member_name);
        // The popup must exist before any click reaches the cancel or sure handlers. Both are
        // wired inside initPasswordPopup.
        initPasswordPopup();
        initPasswordRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, because the status can change while another screen is on
        // top. Without this, the pay row would open the wrong screen.
        payPasswordStatus = ConfigPrefs.getInstance().getHasPassWord();
        if ("0".equals(payPasswordStatus)) {
            modifyPayPasswordTv.setText(R.string.set_pay_password);
        } else if ("1".equals(payPasswordStatus)) {
            modifyPayPasswordTv.setText(R.string.modify_pay_password);
        }
    }

    private void initPasswordRequest() {
        passwordRequest = new OldLoginVcRequest(new AccountSecurityListener(this));
    }

    /** 创建输入原登录密码弹层 **/
    private void initPasswordPopup() {
        // Inflated with no parent; the layout is then handed to BottomPopupWindow as its content.
        View popupContainer = LayoutInflater.from(this).inflate(R.layout.setting_popup_modify_login_password,
                null);
        passwordPopup = new BottomPopupWindow(this, popupContainer);
        cancelTv = (TextView) popupContainer.findViewById(R.id.cancel);
        sureTv = (TextView) popupContainer.findViewById(R.id.sure);
        loginPasswordEt = (EditText) popupContainer.findViewById(R.id.edit_login_password);
        errorNoticeTv = (TextView) popupContainer.findViewById(R.id.error_notice);
        loginPasswordEt.setOnFocusChangeListener(this);
        cancelTv.setOnClickListener(this);
        sureTv.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        // A new bundle is built for every click, but only the pay-row and phone-row branches fill
        // it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.change_login_password_rela://修改登陆密码
                passwordPopup.show(view);
                break;
            case R.id.cancel:// 取消
                passwordPopup.dismiss();
                // Clearing the field on cancel makes the next opening of the popup start empty.
                loginPasswordEt.setText("");
                break;
            case R.id.sure:// 确定
                // Trimming makes an input of only spaces count as empty, so no request is sent for
                // it.
                String password = loginPasswordEt.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(this, "密码不能为空");
                } else {
                    // The check's result is handled by AccountSecurityListener, not here.
                    passwordRequest.checkOldPassword(password);
                }
                break;
            case R.id.change_pay_password_rela://修改支付密码
                // Uses the status cached by the last initData or onResume.
                if ("0".equals(payPasswordStatus)) {
                    bundle.putString("extra:title", "设置支付密码");
                    openActivityWithBundle(SettingPayPasswordActivity.class, bundle);
                } else if ("1".equals(payPasswordStatus)) {
                    openActivity(SettingModifyPayPasswordActivity.class);
                }
                break;
            case R.id.change_bind_phone_rela://修改绑定的手机
                bundle.putString("extra:title", "修改绑定手机");
                // Opens the same screen as setting a pay password. Only the title extra tells the
                // two uses apart.
                openActivityWithBundle(SettingPayPasswordActivity.class, bundle);

                break;
        }
    }

    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        // The error notice is cleared only when the password field gains focus while the notice is
        // visible. INVISIBLE keeps its space, so the popup layout does not shift.
        if (view == loginPasswordEt && hasFocus && errorNoticeTv.getVisibility() == View.VISIBLE) {
            errorNoticeTv.setVisibility(View.INVISIBLE);
        }
    }
}
