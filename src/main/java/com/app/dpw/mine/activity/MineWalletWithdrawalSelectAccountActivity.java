/*
 * Lets the user view, add or edit the Alipay account used for withdrawal and hands the shown
 * account back to the caller. The wallet extra fills the account label and sets the edit button to
 * "编辑" or "添加", and a bottom popup with an edit field is built once during initData and shown when
 * the edit button is tapped. Its cancel, save and touch handling go to listener classes bound to
 * this activity. Tapping the account row, the back button or the back key all return RESULT_OK
 * with the account text on screen, trimmed and possibly empty.
 */
package com.app.dpw.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.WalletBean;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.library.activity.BaseFragmentActivity;

/**
 * 选择提现账号
 */
public class MineWalletWithdrawalSelectAccountActivity extends BaseFragmentActivity implements
        android.view.View.OnClickListener {

    TextView alipayAccountTv;

    private WalletBean wallet;

    Button editButton;

    BottomPopupWindow editPopup;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.mine_wallet_withdrawl_select_account_activity);
    }

    @Override
    protected void initViews() {
        alipayAccountTv = (TextView) findViewById(R.id.alipay_account_tv);
        editButton = (Button) findViewById(R.id.alipay_edit_btn);

        editButton.setOnClickListener(this);
        findViewById(R.id.alipay_edit_rela).setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        wallet = (WalletBean) getIntent().getParcelableExtra("extra:wallet_data");
        // The popup is built once here with the account as it stood at start; editPopup stays null
        // before this, which the edit click checks.
        refreshAccountDisplay();
        onPaySuccess();
    }

    private void onPaySuccess() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.edit_alipay_popup, null);

        editPopup = new BottomPopupWindow(this, popupView);

        TextView cancelView = (TextView) popupView.findViewById(R.id.cancel);
        TextView sureView = (TextView) popupView.findViewById(R.id.sure);
        TextView titleView = (TextView) popupView.findViewById(R.id.edit_alipay_title_tv);
        EditText editText = (EditText) popupView.findViewById(R.id.edit_reason_et);

        // An existing account makes the popup an edit form prefilled with it; otherwise it is an
        // empty add form.
        if (wallet != null && !TextUtils.isEmpty(wallet.alipay)) {
            titleView.setText("编辑支付宝账号");
            editText.setText(wallet.alipay);
        } else {
            titleView.setText("添加支付宝账号");
        }

        cancelView.setOnClickListener(new AccountSelectClickListener(this));
        // The save listener is given the EditText so it can read the typed account.
        sureView.setOnClickListener(new AccountSaveClickListener(this, editText));
        popupView.setOnTouchListener(new AccountTouchListener(this));
    }

    private void refreshAccountDisplay() {
        if (wallet != null && !TextUtils.isEmpty(wallet.alipay)) {
            alipayAccountTv.setText(wallet.alipay);
            editButton.setText("编辑");
        } else {
            alipayAccountTv.setText("");
            editButton.setText("添加");
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so leaving by the back key also sets RESULT_OK with the current
        // account.
        finishWithAccount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alipay_edit_rela:// 点击支付宝列表
                finishWithAccount();
                break;
            case R.id.back_btn:// 返回
                finishWithAccount();
                break;
            case R.id.alipay_edit_btn:// 编辑/添加支付宝
                if (editPopup != null) {
                    editPopup.show(v);
                }
                break;
            default:
                break;
        }
    }

    private void finishWithAccount() {
        // Reads the label rather than wallet, so the caller gets what is currently displayed.
        String account = alipayAccountTv.getText().toString().trim();
        Intent data = new Intent();
        data.putExtra("extra:wallet_alipay_account", account);
        setResult(RESULT_OK, data);
        finish();
    }
}
