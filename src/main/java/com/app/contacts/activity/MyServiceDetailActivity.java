/*
 * Shows the service-detail layout, whose one wired action, modify_tv, opens the modify screen.
 * initData loads nothing.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.view.View;

import com.app.dpw.R;
import com.app.library.activity.BaseActivity;

/**
 * 我的服务详情
 */
public class MyServiceDetailActivity extends BaseActivity implements
        View.OnClickListener {

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.my_service_detail_activity);
    }

    @Override
    protected void initViews() {

        // This is the only view bound here, and it is handled in onClick.
        findViewById(R.id.modify_tv).setOnClickListener(this);

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modify_tv:

                openActivity(MyServiceDetailModifyActivity.class);

                break;

            default:
                break;
        }

    }

}
