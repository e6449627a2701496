/*
 * The wallet home screen starts with an empty Cash and asks WalletRequest, wired to
 * WalletOverviewListener, for the wallet info. The balance, withdraw and bind rows each pass the
 * cash field in "extra:cash", so they get whatever it holds at tap time. Recharge opens
 * MyWalletRechargeActivity with request 96, and a return for 96 reloads the info. The modify row
 * only shows a toast.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.WalletRequest;
import com.app.dpw.bean.Cash;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

/**
 * #模块，我，钱包
 */
public class MyWalletActivity extends BaseActivity implements View.OnClickListener {
    private WalletRequest walletInfoLoader;
    Cash cash;
    TextView balanceTv;

    @Override protected void initContent(Bundle savedInstanceState, String contentTile) {
        setContentView(R.layout.my_wallet_activity);
    }

    @Override protected void initViews() {
        findViewById(R.id.balance_layout).setOnClickListener(this);
        findViewById(R.id.recharge_layout).setOnClickListener(this);
        findViewById(R.id.withdraw_layout).setOnClickListener(this);
        findViewById(R.id.bind_layout).setOnClickListener(this);
        findViewById(R.id.modify_layout).setOnClickListener(this);

        balanceTv = (TextView) findViewById(R.id.cash_tv);
    }

    @Override protected void initData() {
        // Starting from an empty Cash means rows tapped before the load finishes still pass a
        // non-null object to the next screen.
        cash = new Cash();
        walletInfoLoader = new WalletRequest(new WalletOverviewListener(this));
        walletInfoLoader.getClient();
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.balance_layout:
                Intent balanceIntent = new Intent(this, MyWalletBalanceActivity.class);
                // The balance, withdraw and bind screens read this same "extra:cash" key.
                balanceIntent.putExtra("extra:cash", cash);
                startActivity(balanceIntent);
                break;
            case R.id.recharge_layout:
                openActivityForResult(MyWalletRechargeActivity.class, 96);
                break;
            case R.id.withdraw_layout:
                Intent withdrawIntent = new Intent(this, MyWalletWithdrawActivity.class);
                withdrawIntent.putExtra("extra:cash", cash);
                startActivity(withdrawIntent);
                break;
            case R.id.bind_layout:
                Intent accountIntent = new Intent(this, MyWalletAccActivity.class);
                accountIntent.putExtra("extra:cash", cash);
                startActivity(accountIntent);
                break;
            case R.id.modify_layout:
                ToastUtils.show(this, "待调整");
                break;
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // MyWalletRechargeActivity sets RESULT_OK on a successful payment, but resultCode is
            // not checked here, so any return from it reloads the wallet.
            case 96:
                walletInfoLoader.getClient();
                break;
            default: break;
        }
    }
}
