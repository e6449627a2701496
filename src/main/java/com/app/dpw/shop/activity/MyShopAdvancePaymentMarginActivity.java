/*
 * Loads the shop's bond details when opened and, on a tap of the pay row, submits an add-bond
 * request for the bond amount. initData must run first: it reads the shop and calls onPaySuccess,
 * which starts the StoreBondRequest query and creates the AddBondRequest that onClick uses. Bond
 * query results go to MyShopAdvancePaymentMarginListener, and add-bond results go to
 * MyShopAdvancePaymentMarginPayListener.
 */
package com.app.dpw.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.Shop;
import com.app.dpw.shop.bean.BondBean;
import com.app.dpw.shop.request.AddBondRequest;
import com.app.dpw.shop.request.StoreBondRequest;
import com.app.library.activity.BaseFragmentActivity;

/**
 * 标题：缴纳保证金
 */
public class MyShopAdvancePaymentMarginActivity extends BaseFragmentActivity implements View.OnClickListener{

    private StoreBondRequest bondPresenter;
    private AddBondRequest addBondRequest;
    /**
     * Null until filled by the bond query result; taps are ignored while it is null.
     */
    BondBean bond;
    TextView marginTv;
    Shop shop;

    @Override
    protected void initContent(Bundle savedInstanceState, String r) {
        setContentView(R.layout.my_shop_advance_payment_activity);
    }

    @Override
    protected void initViews() {
        marginTv = (TextView)findViewById(R.id.margin_tv);
        findViewById(R.id.margin_rela).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        shop = getIntent().getParcelableExtra("extra:shop_item");
        onPaySuccess();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.margin_rela://支付保证金
                // Taps before the bond data arrives do nothing.
                if (bond == null) {
                    break;
                }
                addBondRequest.requestAddBond(shop.store_id,bond.bond);
                break;
        }
    }

    private void onPaySuccess() {
        // Runs once from initData despite its name: it starts the bond query for store_id and
        // creates addBondRequest for onClick.
        bondPresenter = new StoreBondRequest(new MyShopAdvancePaymentMarginListener(this));
        bondPresenter.bond(shop.store_id);
        addBondRequest = new AddBondRequest(new MyShopAdvancePaymentMarginPayListener(this));
    }


}
