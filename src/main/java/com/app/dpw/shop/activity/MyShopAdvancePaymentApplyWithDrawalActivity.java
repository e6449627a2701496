/*
 * Shows the withdrawable bond amount from the intent and, when a payment password is set, opens a
 * ConfirmDialog whose content view comes from DialogBuilder.
 * MyShopAdvancePaymentApplyDialogListener receives the dialog's actions. OutbondRequest, created
 * in initData with MyShopAdvancePaymentApplyWithDrawalListener, is the request object held for the
 * withdrawal.
 */
package com.app.dpw.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.request.OutbondRequest;
import com.app.dpw.shop.widget.ConfirmDialog;
import com.app.dpw.shop.widget.DialogBuilder;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

/**
 * 标题：申请提现
 */
public  class MyShopAdvancePaymentApplyWithDrawalActivity extends BaseFragmentActivity implements View.OnClickListener{

    ConfirmDialog withdrawPasswordDialog;
    private TextView marginTv;
    String shopId;
    OutbondRequest outbondRequest;
    /**
     * Whole amount from the extra, defaulting to 0; 200 is shown as "¥200".
     */
    private int outBondMoney;

    @Override
    protected void initContent(Bundle savedInstanceState, String r) {
        setContentView(R.layout.my_shop_advance_payment_apply_withdrawal_activity);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.apply_withdraw_rela).setOnClickListener(this);
        marginTv = (TextView)findViewById(R.id.margin_tv);
    }

    @Override
    protected void initData() {
        shopId =  getIntent().getStringExtra("extra:shop_id");
        outBondMoney = getIntent().getIntExtra("extra:out_bond_money", 0);
        marginTv.setText("¥"+outBondMoney);
        outbondRequest = new OutbondRequest(new MyShopAdvancePaymentApplyWithDrawalListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_withdraw_rela://申请提现
                // "1" means a payment password exists; any other value falls through to the toast.
                if(ConfigPrefs.getInstance().getHasPassWord().equals("1")){
                    withdrawPasswordDialog = new ConfirmDialog(this, onPaySuccess());
                    withdrawPasswordDialog.show();
                    break;
                }
                // Reached only when no payment password is set, since the dialog branch breaks
                // first.
                ToastUtils.show(this, "您还未设置支付密码");
        }

    }
    protected View onPaySuccess() {

        // Builds the dialog body with the title "提现金额" and the same "¥" plus amount text that
        // marginTv shows.
        return DialogBuilder.create("提现金额",
                "¥"+outBondMoney, this,
                new MyShopAdvancePaymentApplyDialogListener(this))
                .getView();
    }
}
