/*
 * Withdrawal screen that shows the Alipay account and available cash from the wallet passed in the
 * intent, checks the entered amount, and opens a confirmation dialog whose content comes from
 * onPaySuccess. A user whose wallet says no pay password is set is first sent to the pay password
 * settings screen, and waitingForPayPassword marks that detour so onResume can open the
 * confirmation once the stored flag reads "1". Choosing another account goes through
 * MineWalletWithdrawalSelectAccountActivity with request code 137, and the returned account
 * replaces both the label and wallet.alipay. The withdrawal request object is built with a
 * WithdrawPayCallback bound to this activity.
 */
package com.app.dpw.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.WalletBean;
import com.app.dpw.mine.wallet.WalletWithdrawRequest;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.setting.activity.SettingPayPasswordActivity;
import com.app.dpw.shop.widget.ConfirmDialog;
import com.app.dpw.shop.widget.DialogBuilder;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.EditTextUtils;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

/** 提现* */
public class MineWalletWithdrawalActivity extends BaseFragmentActivity implements
        android.view.View.OnClickListener {

    private TextView alipayAccountTv, availableBalanceTv;
    private EditText amountEt;

    WalletWithdrawRequest withdrawRequest;

    ConfirmDialog confirmDialog;

    WalletBean wallet;

    /**
     * Filled by validateWithdrawal from the input field and the account label; onPaySuccess reads
     * amount for the dialog text.
     */
    String amount, withdrawAccount;

    /**
     * Set only when validation sends the user to set a pay password, and cleared on the next
     * onResume so the confirmation opens at most once per detour.
     */
    private boolean waitingForPayPassword = false;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.mine_wallet_withdrawl_activity);
    }

    @Override
    protected void initViews() {
        alipayAccountTv = (TextView) findViewById(R.id.alipay_account_tv);
        RelativeLayout alipayAccountRela = (RelativeLayout) findViewById(R.id.alipay_account_rela);
        amountEt = (EditText) findViewById(R.id.withdrawl_amound_et);
        availableBalanceTv = (TextView) findViewById(R.id.available_balance_tv);

        alipayAccountRela.setOnClickListener(this);
        findViewById(R.id.withdrawal_rela).setOnClickListener(this);
        findViewById(R.id.withdrawal_all_tv).setOnClickListener(this);

        EditTextUtils.limitAmountInput(amountEt);
    }

    @Override
    protected void initData() {
        // showWalletInfo reads wallet fields directly, so this screen expects the
        // "extra:wallet_data" extra to be present.
        wallet = (WalletBean) getIntent().getParcelableExtra("extra:wallet_data");
        showWalletInfo();

        withdrawRequest = new WalletWithdrawRequest(new WithdrawPayCallback(this));
    }

    private void showWalletInfo() {
        alipayAccountTv.setText(wallet.alipay);
        availableBalanceTv.setText("可用余额 ¥" + wallet.cash);
        // The hint colour is the normal state; validation turns this label into a warning with
        // another colour when the amount exceeds the balance.
        availableBalanceTv.setTextColor(getResources().getColor(R.color.hint_color));
    }

    @Override
    protected void onResume() {
        super.onResume();
        //支付密码->提现
        if (waitingForPayPassword) {
            waitingForPayPassword = false;

            // Only a stored flag of "1" counts as a pay password now being set; it is copied into
            // wallet.has_paypwd so the next validation skips the detour. With any other flag
            // nothing opens and the user has to press withdraw again.
            String payPwdFlag = ConfigPrefs.getInstance().getHasPassWord();
            if (!TextUtils.isEmpty(payPwdFlag) && payPwdFlag.equals("1")) {
                wallet.has_paypwd = "1";
                confirmDialog = new ConfirmDialog(this, onPaySuccess());
                confirmDialog.show();
            }
        }
    }

    /**
     * Shows the wrong pay password alert; Try again goes to WithdrawConfirmListener and Cancel to
     * WithdrawDismissListener, both bound to this activity.
     */
    final void showPayPasswordError() {

        DialogUtils.AlertDialogBuilder builder = new DialogUtils.AlertDialogBuilder(this);
        builder.setMessage("支付密码错误，请重试")
                .setPositiveButton(R.string.try_again, new WithdrawConfirmListener(this))
                .setNegativeButton(R.string.cancel, new WithdrawDismissListener(this)).create()
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.withdrawal_rela:// 确认提现
                confirmWithdrawal();
                break;
            case R.id.alipay_account_rela:// 修改支付宝账号
                Intent intent = new Intent();
                intent.setClass(this, MineWalletWithdrawalSelectAccountActivity.class);
                intent.putExtra("extra:wallet_data", wallet);
                startActivityForResult(intent, 137);
                break;
            // Fills the field with the whole cash balance, then runs the same validation as the
            // confirm button; for example cash 12.5 puts "12.5" in the field.
            case R.id.withdrawal_all_tv:// 全部提现
                amountEt.setText("" + wallet.cash);
                confirmWithdrawal();
                break;
            default:
                break;
        }
    }

    /**
     * Validation must run first because it sets amount, which the dialog content built by
     * onPaySuccess shows.
     */
    final void confirmWithdrawal() {
        if (validateWithdrawal()) {
            confirmDialog = new ConfirmDialog(this, onPaySuccess());
            confirmDialog.show();
        }
    }

    /**
     * Builds the confirmation view with the validated amount, for example amount "20" shows "¥20";
     * the dialog's actions go to WithdrawPayDialogCallback.
     */
    protected View onPaySuccess() {
        return DialogBuilder.create("提现金额", "¥" + amount, this, new WithdrawPayDialogCallback(this)).getView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK returns here, so data is only read when the chooser sent
        // it back.
        switch (resultCode) {
            case RESULT_OK:

                break;

            default:
                return;
        }

        switch (requestCode) {
            case 137:
                // The chooser returns the trimmed text it shows, which can be empty when no
                // account was set.
                String newAlipayAccount = data
                        .getStringExtra("extra:wallet_alipay_account");
                alipayAccountTv.setText(newAlipayAccount);
                wallet.alipay = newAlipayAccount;
                break;
            default:
                break;
        }

    }

    /**
     * Runs the checks in order and stops at the first failure, returning true only when all pass.
     * An empty field or a value like "0.00" shows a toast, an empty account shows a toast, an
     * amount above the cash balance (cash 50, amount 80) changes the balance label instead, and
     * has_paypwd "0" opens the pay password screen and sets waitingForPayPassword.
     */
    private boolean validateWithdrawal() {
        boolean ok = false;

        amount = amountEt.getText().toString().trim();
        withdrawAccount = alipayAccountTv.getText().toString().trim();

        if (TextUtils.isEmpty(amount)) {
            ToastUtils.show(this, "请输入提现金额");
        } else if (!TextUtils.isEmpty(amount) && (Float.valueOf(amount) == 0F)) {
            ToastUtils.show(this, "提现金额不可为0");
        } else if (TextUtils.isEmpty(withdrawAccount)) {
            ToastUtils.show(this, "请输入支付宝账号");
        } else if (wallet != null && Float.valueOf("" + wallet.cash) < Float.valueOf(amount)) {
            availableBalanceTv.setText("输入金额超过可用余额");
            availableBalanceTv.setTextColor(getResources().getColor(R.color.service_order_bg_color));
        } else if (!TextUtils.isEmpty(wallet.has_paypwd) && "0".equals(wallet.has_paypwd)) {
            waitingForPayPassword = true;
            Bundle bundle = new Bundle();
            bundle.putString("extra:title", "设置支付密码");
            openActivityWithBundle(SettingPayPasswordActivity.class, bundle);
        } else {
            ok = true;
        }

        return ok;
    }

}
