/*
 * Shows wallet balances from the Cash in "extra:cash" and loads the transaction records with
 * CashDealRequest. Its reply goes to WalletBalanceListener, and the records are shown through
 * WalletBalanceAdapter. The recharge and withdraw links open their screens without passing the
 * Cash.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.adapter.WalletBalanceAdapter;
import com.app.dpw.api.CashDealRequest;
import com.app.dpw.bean.Cash;
import com.app.library.activity.BaseActivity;

import java.math.BigDecimal;

/**
 * #模块，我，余额
 */
public class MyWalletBalanceActivity extends BaseActivity implements View.OnClickListener {
    private ListView listView;
    WalletBalanceAdapter adapter;
    private Cash cash;
    private TextView currentTextView;
    private TextView availableTextView;
    private CashDealRequest balanceLoader;

    @Override
    protected void initContent(Bundle savedInstanceState, String contentTile) {
        setContentView(R.layout.my_wallet_balance_activity);
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.list_view);
        adapter = new WalletBalanceAdapter(this);
        listView.setAdapter(adapter);
        findViewById(R.id.recharge_tv).setOnClickListener(this);
        findViewById(R.id.withdraw_tv).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The Cash extra is required, since the next lines read its fields directly.
        cash = getIntent().getParcelableExtra("extra:cash");
        currentTextView = (TextView) findViewById(R.id.current_tv);
        availableTextView = (TextView) findViewById(R.id.available_tv);
        // 当前余额 = 可用余额 + 锁定金额
        currentTextView.setText(new BigDecimal(cash.cash).add(new BigDecimal(cash.locked)).toString() + "元");
        availableTextView.setText(cash.cash + "元");

        balanceLoader = new CashDealRequest(new WalletBalanceListener(this));
        balanceLoader.getClient();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recharge_tv:
                openActivity(MyWalletRechargeActivity.class);
                break;
            case R.id.withdraw_tv:
                // No "extra:cash" is passed, so MyWalletWithdrawActivity opened from here skips
                // its balance line.
                openActivity(MyWalletWithdrawActivity.class);
                break;
            default: break;
        }
    }
}
