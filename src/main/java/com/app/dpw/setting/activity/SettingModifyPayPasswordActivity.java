/*
 * Shows the bound phone number with its middle digits masked, and offers two paths: check the old
 * pay password in a bottom popup, or open the recovery screen. initData builds the popup and then
 * the OldPayPasswordApi presenter, which reports to a ModifyPayPasswordListener built with this
 * activity. onClick is the one click handler for the title bar, the screen rows and the popup
 * buttons. The package-private fields can be reached by other classes in this package.
 */
package com.app.dpw.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.OldPayPasswordApi;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

/**
 * 修改支付密码界面
 */

public class SettingModifyPayPasswordActivity extends BaseActivity implements OnClickListener, OnFocusChangeListener {

    private TextView bindPhoneNumberTv;
    private TextView modifyPasswordTv;
    private TextView forgetPasswordTv;
    private TextView cancelTv;
    private TextView sureTv;
    EditText payPasswordEt;
    TextView errorNoticeTv;
    /**
     * Built by onPaySuccess during initData. The cancel, sure and modify_password cases use it
     * without a null check.
     */
    BottomPopupWindow popup;

    private OldPayPasswordApi presenter;
    String payPassword;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.setting_modify_pay_password_activity);
        TitleBar mTitleBar = new TitleBar(this);
        mTitleBar.setLeftIcon(R.drawable.nearby_back_ic).setLeftClickListener(this).setTitleRes(R.string.modify_pay_password).getTitleBar();
    }

    @Override
    protected void initViews() {
        bindPhoneNumberTv = (TextView) findViewById(R.id.bind_phone_number);
        modifyPasswordTv = (TextView) findViewById(R.id.modify_password);
        forgetPasswordTv = (TextView) findViewById(R.id.forget_password);
        modifyPasswordTv.setOnClickListener(this);
        forgetPasswordTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // member_name is used as the phone number and must have at least 11 characters, or
        // substring throws. Characters 0-2 and 7-10 are kept, so 13800001234 becomes 138****1234.
        String phoneNumber = ConfigPrefs.getInstance().getUserInfo().member_name;
        String preNumber = phoneNumber.substring(0, 3);
        String postNumber = phoneNumber.substring(7, 11);
        bindPhoneNumberTv.setText("你正在为" + preNumber + "****" + postNumber + "修改支付密码");
        // The popup and its views must exist before any click reaches the popup cases, because
        // those cases use popup, payPasswordEt and sureTv directly.
        onPaySuccess();
        initPresenter();
    }

    /**
     * Inflates the old-password popup and wires its input, its error notice and its two buttons
     * back to this activity.
     */
    private void onPaySuccess() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.setting_popup_modify_pay_password, null);
        popup = new BottomPopupWindow(this, contentView);
        cancelTv = (TextView) contentView.findViewById(R.id.cancel);
        sureTv = (TextView) contentView.findViewById(R.id.sure);
        payPasswordEt = (EditText) contentView.findViewById(R.id.edit_pay_password);
        errorNoticeTv = (TextView) contentView.findViewById(R.id.error_notice);
        payPasswordEt.setOnFocusChangeListener(this);
        cancelTv.setOnClickListener(this);
        sureTv.setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new OldPayPasswordApi(new ModifyPayPasswordListener(this));
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.cancel:
                popup.dismiss();
                break;
            case R.id.sure:
                // Trimming means an input of only spaces counts as empty, so it is rejected with a
                // toast and never sent to the server. The result of a valid request goes to
                // ModifyPayPasswordListener, not back here.
                payPassword = payPasswordEt.getText().toString().trim();
                if (TextUtils.isEmpty(payPassword)) {
                    ToastUtils.showToast(this, "支付密码不能为空");
                    break;
                }
                //请求服务器
                presenter.verifyOldPayPassword(payPassword);
                break;
            case R.id.left_iv:
                finish();
                break;
            case R.id.modify_password:
                popup.show(view);
                break;
            case R.id.forget_password:
                // SettingPayPasswordActivity chooses its mode by comparing this exact title
                // string, so the two strings must stay identical.
                bundle.putString("extra:title", "找回支付密码");
                openActivityWithBundle(SettingPayPasswordActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Hides the error notice again as soon as the password field regains focus. INVISIBLE
        // keeps its layout space, so the popup does not jump.
        if (view == payPasswordEt) {
            if (hasFocus && errorNoticeTv.getVisibility() == View.VISIBLE) {
                errorNoticeTv.setVisibility(View.INVISIBLE);
            }
        }
    }

}
