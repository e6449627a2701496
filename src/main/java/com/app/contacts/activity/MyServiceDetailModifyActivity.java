/*
 * Only inflates the service-modify layout. No views are bound and no data is loaded.
 */
package com.app.contacts.activity;

import android.os.Bundle;

import com.app.dpw.R;
import com.app.library.activity.BaseActivity;

/**
 * 我的服务修改
 */
public class MyServiceDetailModifyActivity extends BaseActivity {

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.my_service_detail_modify_activity);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

}
