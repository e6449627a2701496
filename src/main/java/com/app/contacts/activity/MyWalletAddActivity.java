/*
 * Changes a bound payout account. initData prefills the account field from "extra:wx_acc" or
 * "extra:ali_acc". The confirm button checks that the account and the password are both non-blank,
 * then sends them through BindPayAccountApi, whose reply goes to WalletAddBindListener. isWechat
 * decides which channel slot the account fills.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.dpw.R;
import com.app.dpw.api.BindPayAccountApi;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

/**
 * #模块，我，钱包，修改绑定账号
 */
public class MyWalletAddActivity extends BaseActivity implements View.OnClickListener {
    private BindPayAccountApi bindRequest;
    /** 账号 */
    private EditText accountEditText;
    /** 支付密码  */
    private EditText pwEditText;

    /**
     * With isWechat false, the account goes in the second argument of bindPayAccount; with true,
     * in the third. The other slot is sent as "".
     */
    boolean isWechat = false;

    @Override protected void initContent(Bundle savedInstanceState, String contentTile) {
        setContentView(R.layout.my_wallet_add_activity);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.sure_btn).setOnClickListener(this);

        accountEditText = (EditText) findViewById(R.id.account_et);
        pwEditText = (EditText) findViewById(R.id.pw_et);
    }

    @Override
    protected void initData() {
        String wxAcc = getIntent().getStringExtra("extra:wx_acc");
        String aliAcc = getIntent().getStringExtra("extra:ali_acc");
        if (!TextUtils.isEmpty(wxAcc)) {
            accountEditText.setText(wxAcc);
        }
        // Checked after the WeChat value, so if both extras are non-empty the Alipay account is
        // the one left in the field.
        if (!TextUtils.isEmpty(aliAcc)) {
            accountEditText.setText(aliAcc);
        }
        bindRequest = new BindPayAccountApi(new WalletAddBindListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_btn:
                // trim is used only for this check; the untrimmed text is what gets sent.
                if (accountEditText.getText().toString().trim().equals("")) {
                    ToastUtils.show(this, "请输入绑定账号");
                    break;
                }
                // Each failed check shows a toast and breaks out, so nothing is sent until both
                // fields are filled.
                if (pwEditText.getText().toString().trim().equals("")) {
                    ToastUtils.show(this, "请输入互啪支付密码");
                    break;
                }
                if (isWechat) {
                    // The password always goes first, and the account fills the slot picked by
                    // isWechat.
                    bindRequest.bindPayAccount(pwEditText.getText().toString(), "",
                            accountEditText.getText().toString());
                } else {
                    bindRequest.bindPayAccount(pwEditText.getText().toString(),
                            accountEditText.getText().toString(), "");
                }
                break;
            default: break;
        }
    }
}
