/*
 * Success screen after a withdrawal that shows the Alipay account and the wallet's withdraw amount
 * from the wallet passed in the intent. Every exit (the finish button, the close button and the
 * back key) sends the package broadcast with code 41 and opens MineWalletActivity. The buttons
 * finish this screen themselves, while the back key relies on super.onBackPressed to close it.
 */
package com.app.dpw.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.WalletBean;
import com.app.library.activity.ActivityUtils;
import com.app.library.activity.BaseFragmentActivity;

/**
 * 提现成功
 */
public class MineWalletWithdrawalDetailActivity extends BaseFragmentActivity implements
        android.view.View.OnClickListener {

    private TextView alipayAccountTv, withdrawAmountTv;
    private WalletBean wallet;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.mine_wallet_withdrawl_detail_activity);
    }

    @Override
    protected void initViews() {
        alipayAccountTv = (TextView) findViewById(R.id.alipay_account_tv);
        withdrawAmountTv = (TextView) findViewById(R.id.withdraw_amount_tv);

        findViewById(R.id.finish_tv).setOnClickListener(this);
        findViewById(R.id.close_ibtn).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        wallet = (WalletBean) getIntent().getParcelableExtra("extra:wallet_data");
        onPaySuccess();
    }

    /**
     * Without a wallet both labels keep their layout text; a null account leaves only the account
     * label unchanged.
     */
    private void onPaySuccess() {
        if (wallet != null) {
            if (wallet.alipay != null) {
                alipayAccountTv.setText(wallet.alipay);
            }
            withdrawAmountTv.setText(" ¥" + wallet.withdraw);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finish_tv:// 完成
                ActivityUtils.sendPackageBroadcastWithCode(MineWalletWithdrawalDetailActivity.this, 41);
                openActivity(MineWalletActivity.class);
                finish();
                break;
            case R.id.close_ibtn:// 关闭
                ActivityUtils.sendPackageBroadcastWithCode(MineWalletWithdrawalDetailActivity.this, 41);
                openActivity(MineWalletActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed closes this screen first, so the broadcast and the new activity
        // start while it is finishing.
        super.onBackPressed();
        ActivityUtils.sendPackageBroadcastWithCode(MineWalletWithdrawalDetailActivity.this, 41);
        openActivity(MineWalletActivity.class);
    }
}
