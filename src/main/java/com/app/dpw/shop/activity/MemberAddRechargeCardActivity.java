/*
 * Shows the recharge card layout; no views are bound and no data is loaded.
 */
package com.app.dpw.shop.activity;

import android.os.Bundle;

import com.app.dpw.R;
import com.app.library.activity.BaseActivity;

public class MemberAddRechargeCardActivity extends BaseActivity {


    @Override
    protected void initContent(Bundle savedInstanceState, String title) {

        setContentView(R.layout.member_add_recharge_card_activity);

    }

    @Override
    protected void initViews() {


    }

    @Override
    protected void initData() {

    }


}
