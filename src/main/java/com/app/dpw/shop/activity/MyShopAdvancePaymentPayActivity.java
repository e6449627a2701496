/*
 * Pays a bond amount through the PayFragment declared in the layout. initData reads the shop, pay
 * id and amount from the intent, shows the amount and configures the fragment. On success the
 * screen sends a broadcast with code 38, opens MyShopIndexActivity and closes itself.
 */
package com.app.dpw.shop.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.Shop;
import com.app.dpw.fragment.PayFragment;
import com.app.library.activity.ActivityUtils;
import com.app.library.activity.BaseFragmentActivity;

import java.math.BigDecimal;

/**
 * 标题：支付
 */
public  class MyShopAdvancePaymentPayActivity extends BaseFragmentActivity implements PayFragment.PayCallback{
    private TextView amountTv;
    private Shop shop;
    private String payId;
    /**
     * Decimal text such as "100.00"; it is parsed into a BigDecimal, which throws if the text is
     * not a number.
     */
    private String payAmount;
    private PayFragment payFragment;

    @Override
    protected void initContent(Bundle savedInstanceState, String r) {
        setContentView(R.layout.my_shop_advance_payment_pay_activity);
    }

    @Override
    protected void initViews() {
        amountTv = (TextView)findViewById(R.id.margin_tv);
    }

    @Override
    protected void initData() {
        shop = getIntent().getParcelableExtra("extra:shop_item");
        payId = getIntent().getStringExtra("extra:pay_id");
        payAmount = getIntent().getStringExtra("extra:pay_amount");
        amountTv.setText("¥" +payAmount);
        // The amount is shown for reading only.
        amountTv.setEnabled(false);
        setupPayFragment();
    }

    private void setupPayFragment() {
        // The fragment comes from the layout under R.id.pay_fragment, so it exists once
        // setContentView has run.
        payFragment = (PayFragment) getSupportFragmentManager()
                .findFragmentById(R.id.pay_fragment);
        payFragment.setPayCallback(this);
        payFragment.setOrderNo("缴纳金额");
        payFragment.setSubject("缴纳金额");
        payFragment.setTitle("缴纳保证金");
        payFragment.setRemark("pay_deposit");
        payFragment.setShop(shop);
        payFragment.setOrderId(payId);
        // Same value as shown on screen, e.g. "100.00" becomes BigDecimal 100.00.
        payFragment.setTotalAmount(new BigDecimal(payAmount));
    }

    @Override
    public void onPayFailed(String message) {

    }

    @Override
    public void onPaySuccess() {

        // Broadcasts code 38 before moving to the shop index and closing this screen.
        ActivityUtils.sendPackageBroadcastWithCode(this, 38);
        openActivity(MyShopIndexActivity.class);
        finish();
    }
}
