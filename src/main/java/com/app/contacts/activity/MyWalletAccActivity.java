/*
 * Shows the Alipay and WeChat accounts from the Cash passed in "extra:cash". showAccounts hides
 * each account row and its divider when that string is empty, and shows the add button unless both
 * are set. The add button opens MyWalletBindActivity with request 98, and a return for 98 makes
 * WalletRequest, wired to WalletAccountListener, reload through getClient. The modify buttons open
 * MyWalletAddActivity with the current account in a per-channel extra.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.WalletRequest;
import com.app.dpw.bean.Cash;
import com.app.library.activity.BaseActivity;

/**
 * 我的钱包->绑定账号
 */
public class MyWalletAccActivity extends BaseActivity implements View.OnClickListener {
    private TextView wxTextView;
    private TextView aliTextView;
    private WalletRequest walletInfoLoader;
    Cash cash;

    @Override protected void initContent(Bundle savedInstanceState, String contentTile) {
        setContentView(R.layout.my_wallet_acc_activity);
    }

    @Override protected void initViews() {
        findViewById(R.id.add_tv).setOnClickListener(this);
        findViewById(R.id.wx_modify_tv).setOnClickListener(this);
        findViewById(R.id.ali_modify_tv).setOnClickListener(this);
        wxTextView = (TextView) findViewById(R.id.wx_tv);
        aliTextView = (TextView) findViewById(R.id.ali_tv);
    }

    @Override protected void initData() {
        // The Cash extra is required, since showAccounts reads its fields directly.
        cash = getIntent().getParcelableExtra("extra:cash");
        showAccounts();
        // The loader is created after the first showAccounts, so the first display comes only from
        // the passed-in Cash.
        walletInfoLoader = new WalletRequest(new WalletAccountListener(this));
    }

    /**
     * Each branch sets both the text and the visibility, so a repeat call after cash changes fully
     * redraws both rows.
     */
    final void showAccounts() {
        if (TextUtils.isEmpty(cash.alipay)) {
            findViewById(R.id.ali_layout).setVisibility(View.GONE);
            findViewById(R.id.ali_line).setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(cash.alipay)) {
            aliTextView.setText(cash.alipay);
            findViewById(R.id.ali_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.ali_line).setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(cash.wxpay)) {
            findViewById(R.id.wx_layout).setVisibility(View.GONE);
            findViewById(R.id.wx_line).setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(cash.wxpay)) {
            wxTextView.setText(cash.wxpay);
            findViewById(R.id.wx_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.wx_line).setVisibility(View.VISIBLE);
        }

        // Example: alipay set and wxpay empty shows only the Alipay row plus the add button; with
        // both set, the add button is hidden.
        if (!TextUtils.isEmpty(cash.wxpay) && !TextUtils.isEmpty(cash.alipay)) {
            findViewById(R.id.add_tv).setVisibility(View.GONE);
        } else {
            findViewById(R.id.add_tv).setVisibility(View.VISIBLE);
        }
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_tv:
                openActivityForResult(MyWalletBindActivity.class, 98);
                break;
            case R.id.wx_modify_tv:
                Intent wxIt = new Intent(this, MyWalletAddActivity.class);
                // Only the WeChat account is put in its own extra, so MyWalletAddActivity prefills
                // from whichever extra is non-empty.
                wxIt.putExtra("extra:wx_acc", cash.wxpay);
                startActivity(wxIt);
                break;
            case R.id.ali_modify_tv:
                Intent alIt = new Intent(this, MyWalletAddActivity.class);
                alIt.putExtra("extra:ali_acc", cash.alipay);
                startActivity(alIt);
                break;
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so leaving the bind screen by any means triggers a reload.
        switch (requestCode) {
            case 98:
                walletInfoLoader.getClient();
                break;
            default: break;
        }
    }
}
