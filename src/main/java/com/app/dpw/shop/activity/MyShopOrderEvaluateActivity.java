/*
 * Shows the evaluation screen by inflating its layout in initContent; initViews and initData are
 * empty, so it binds no views and loads no data.
 */
package com.app.dpw.shop.activity;

import android.os.Bundle;

import com.app.dpw.R;
import com.app.library.activity.BaseActivity;

/**
 * 评论
 */
public class MyShopOrderEvaluateActivity extends BaseActivity {

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.my_shop_order_evaluate_activity);
    }
}
