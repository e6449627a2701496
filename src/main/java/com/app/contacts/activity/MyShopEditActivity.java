/*
 * Inflates the shop-edit layout only. initViews and initData are empty, so nothing is bound or
 * loaded.
 */
package com.app.contacts.activity;

import android.os.Bundle;

import com.app.dpw.R;
import com.app.library.activity.BaseActivity;

/**
 * 我的店铺编辑
 */
public class MyShopEditActivity extends BaseActivity {

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.my_shop_edit_activity);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }
}
