/*
 * Confirmation screen after a complaint; its complete button is handled by a
 * CityShopComplainCompleteClickListener that is given this activity, and initData loads nothing.
 */
package com.app.dpw.city.activity;

import android.os.Bundle;

import com.app.dpw.R;
import com.app.library.activity.BaseActivity;

/**
 * Shop complain complete activity.
 */
public class CityShopComplainCompleteActivity extends BaseActivity {

    @Override
    protected void initContent(Bundle savedInstanceState, String tag) {
        setContentView(R.layout.city_shop_complain_complete_activity);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.complete_tv).setOnClickListener(new CityShopComplainCompleteClickListener(this));
    }

    @Override
    protected void initData() {

    }
}
