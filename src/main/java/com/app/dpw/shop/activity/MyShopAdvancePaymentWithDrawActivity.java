/*
 * Queries the shop's bond when opened and, once the bond data is set, opens
 * MyShopAdvancePaymentApplyWithDrawalActivity with the store id and the bond's money. Query
 * results go to MyShopAdvancePaymentWithDrawBondListener. The shop must be in the intent because
 * its store_id selects the bond.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.Shop;
import com.app.dpw.shop.bean.BondBean;
import com.app.dpw.shop.request.StoreBondRequest;
import com.app.library.activity.BaseFragmentActivity;

/**
 * 标题：提现
 */
public  class MyShopAdvancePaymentWithDrawActivity extends BaseFragmentActivity implements View.OnClickListener{
    private StoreBondRequest bondPresenter;
    /**
     * Null until filled by the bond query result; withdraw taps do nothing until then.
     */
    BondBean bond;
    TextView marginTv;
    private Shop shop;

    @Override
    protected void initContent(Bundle savedInstanceState, String r) {
        setContentView(R.layout.my_shop_advance_payment_withdraw_activity);
    }

    @Override
    protected void initViews() {
        marginTv = (TextView)findViewById(R.id.margin_tv);
        ((RelativeLayout)findViewById(R.id.withdraw_rela)).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        shop = getIntent().getParcelableExtra("extra:shop_item");
        bondPresenter = new StoreBondRequest(new MyShopAdvancePaymentWithDrawBondListener(this));
        bondPresenter.bond(shop.store_id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.withdraw_rela://提现
                // Taps before the bond data arrives are ignored.
                if (bond == null) {
                    break;
                }
                Intent i = new Intent(this,MyShopAdvancePaymentApplyWithDrawalActivity.class);
                i.putExtra("extra:shop_id",shop.store_id);
                // The apply screen reads this key as an int with default 0 and shows it as the
                // withdrawal amount.
                i.putExtra("extra:out_bond_money", bond.money);
                startActivity(i);
                break;
        }

    }
}
