/*
 * The withdraw screen shows the available balance when a Cash extra is given. On confirm it checks
 * that the amount and the password are non-blank, then picks the channel by isWechat. If
 * ConfigPrefs' flag for that channel is true, it shows a dialog offering to bind an account and
 * sends nothing. Otherwise it calls WithdrawApi.withdraw with channel code "2" for WeChat or "1"
 * for Alipay, plus the amount and the password. The reply goes to WithdrawSubmitListener.
 */
package com.app.contacts.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.WithdrawApi;
import com.app.dpw.bean.Cash;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.DialogUtils;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

/**
 * #模块，我，钱包，提现
 */
public class MyWalletWithdrawActivity extends BaseActivity implements View.OnClickListener {
    /** 微信按钮 */
    ImageButton wechatBtn;
    /** 支付宝按钮 */
    ImageButton alipayBtn;
    private EditText amountEditText;
    private EditText pwEditText;
    private Cash cash;
    private TextView cashTextView;
    /** 是否选择微信渠道提现 */
    boolean isWechat = false;
    /** 修改余额请求API */
    private WithdrawApi withdrawRequest;
    /**
     * Each dialog is built the first time it is needed and reused on later taps, so its two
     * listeners are created once per activity.
     */
    private Dialog wxBindDialog = null;
    private Dialog aliBindDialog = null;

    @Override
    protected void initContent(Bundle savedInstanceState, String contentTile) {
        setContentView(R.layout.my_wallet_withdraw_activity);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.withdraw_btn).setOnClickListener(this);

        wechatBtn = (ImageButton) findViewById(R.id.wx_ib);
        wechatBtn.setBackgroundResource(R.drawable.online_book_default_ic);
        amountEditText = (EditText) findViewById(R.id.amount_et);
        pwEditText = (EditText) findViewById(R.id.pw_et);
        cashTextView = (TextView) findViewById(R.id.cash_tv);
        findViewById(R.id.wx_layout).setOnClickListener(new WithdrawChannelWechatListener(this));
        alipayBtn = (ImageButton) findViewById(R.id.ali_ib);
        alipayBtn.setBackgroundResource(R.drawable.online_book_pressed_ic);
        findViewById(R.id.ali_layout).setOnClickListener(new WithdrawChannelAlipayListener(this));
    }

    @Override
    protected void initData() {
        cash = getIntent().getParcelableExtra("extra:cash");
        // When opened from the balance screen there is no Cash extra, so the balance line keeps
        // its layout text.
        if (cash != null) {
            cashTextView.setText("当前可用余额：" + cash.cash);
        }

        withdrawRequest = new WithdrawApi(new WithdrawSubmitListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.withdraw_btn:
                // Input that is only spaces fails these checks, but the untrimmed text is what is
                // sent.
                if (amountEditText.getText().toString().trim().equals("")) {
                    ToastUtils.show(this, "请输入提现金额");
                    break;
                }
                if (pwEditText.getText().toString().trim().equals("")) {
                    ToastUtils.show(this, "请输入支付密码");
                    break;
                }
                // Example: WeChat chosen, flag false, amount 50 and a password gives withdraw("2",
                // "50", password); with the flag true, only the dialog shows.
                if (isWechat) {
                    if (ConfigPrefs.getInstance().isWxPay()) {
                        if (wxBindDialog == null) {
                            wxBindDialog = new DialogUtils.AlertDialogBuilder(this).setMessage("您尚未绑定微信账号，是否去绑定？")
                                    .setPositiveButton(R.string.yes, new WithdrawBindDialogConfirmListener(this))
                                    .setNegativeButton(R.string.cancel, new WithdrawCancelDialogListener(this)).create();
                        }
                        wxBindDialog.show();
                    } else {
                        // 绑定微信提现
                        withdrawRequest.withdraw("2", amountEditText.getText().toString(), pwEditText.getText()
                                .toString());
                    }
                } else {
                    // Same flow for Alipay, using code "1" and its own dialog.
                    if (ConfigPrefs.getInstance().isAliPay()) {
                        if (aliBindDialog == null) {
                            aliBindDialog = new DialogUtils.AlertDialogBuilder(this).setMessage("您尚未绑定支付宝账号，是否去绑定？")
                                    .setPositiveButton(R.string.yes, new WithdrawBindDialogConfirmAltListener(this))
                                    .setNegativeButton(R.string.cancel, new WithdrawDismissDialogListener(this))
                                    .create();
                        }
                        aliBindDialog.show();
                    } else {
                        // 绑定支付宝提现
                        withdrawRequest.withdraw("1", amountEditText.getText().toString(), pwEditText.getText()
                                .toString());
                    }
                }
                break;
            default: break;
        }
    }
}
