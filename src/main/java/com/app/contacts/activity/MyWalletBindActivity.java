/*
 * Binds a new payout account. The user picks WeChat or Alipay by tapping a row and enters an
 * account and a payment password. The confirm button sends them through BindPayAccountApi, whose
 * reply goes to WalletBindSubmitListener. The two row listeners receive this activity.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.app.dpw.R;
import com.app.dpw.api.BindPayAccountApi;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

/**
 * #模块，我，钱包，绑定账号
 */
public class MyWalletBindActivity extends BaseActivity implements View.OnClickListener {
    private BindPayAccountApi bindRequest;
    /** 微信按钮 */
    ImageButton wechatBtn;
    /** 支付宝按钮 */
    ImageButton alipayBtn;
    /** 账号 */
    private EditText accountEditText;
    /** 支付密码  */
    private EditText pwEditText;

    /**
     * With isWechat false, the account goes in the second argument of bindPayAccount. With true,
     * it goes in the third, and the other slot is sent as "".
     */
    boolean isWechat = false;

    @Override protected void initContent(Bundle savedInstanceState, String contentTile) {
        setContentView(R.layout.my_wallet_bind_activity);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.sure_btn).setOnClickListener(this);

        wechatBtn = (ImageButton) findViewById(R.id.wx_ib);
        // The initial images show Alipay as pressed and WeChat as default, matching isWechat's
        // starting value of false.
        wechatBtn.setBackgroundResource(R.drawable.online_book_default_ic);
        accountEditText = (EditText) findViewById(R.id.account_et);
        pwEditText = (EditText) findViewById(R.id.pw_et);
        findViewById(R.id.wx_layout).setOnClickListener(new WalletBindCheckedListener(this));
        alipayBtn = (ImageButton) findViewById(R.id.ali_ib);
        alipayBtn.setBackgroundResource(R.drawable.online_book_pressed_ic);
        findViewById(R.id.ali_layout).setOnClickListener(new WalletBindUncheckedListener(this));
    }

    @Override protected void initData() {
        bindRequest = new BindPayAccountApi(new WalletBindSubmitListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_btn:
                // Input that is only spaces counts as empty; if the checks pass, the raw untrimmed
                // text is what is sent.
                if (accountEditText.getText().toString().trim().equals("")) {
                    ToastUtils.show(this, "请输入绑定账号");
                    break;
                }
                if (pwEditText.getText().toString().trim().equals("")) {
                    ToastUtils.show(this, "请输入互啪支付密码");
                    break;
                }
                // The password always goes first, and the account fills the slot picked by
                // isWechat; the other slot is "".
                if (isWechat) {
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
