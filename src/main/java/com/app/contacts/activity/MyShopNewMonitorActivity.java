/*
 * A three-way choice screen with rows for all, private and part, where tapping a row shows only
 * that row's mark image and hides the other two. The part row also opens
 * MyShopMonitorFriendsActivity for a result with request code 102. The chosen option is held only
 * as which image is visible.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.app.dpw.R;
import com.app.library.activity.BaseActivity;

/**
 * 我的店铺最新监控
 */
public class MyShopNewMonitorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Mark images for the three rows; onClick leaves exactly one of them VISIBLE after any row
     * tap.
     */
    private ImageView allIv;
    private ImageView privateIv;
    private ImageView partIv;

    @Override protected void initContent(Bundle savedInstanceState, String contentTile) {
        setContentView(R.layout.my_shop_new_monitor_activity);
    }

    @Override protected void initViews() {
        findViewById(R.id.all_layout).setOnClickListener(this);
        findViewById(R.id.private_layout).setOnClickListener(this);
        findViewById(R.id.part_layout).setOnClickListener(this);

        // These lookups must finish before the first click, since onClick uses all three fields
        // without a null check.
        allIv = (ImageView) findViewById(R.id.all_iv);
        privateIv = (ImageView) findViewById(R.id.private_iv);
        partIv = (ImageView) findViewById(R.id.part_iv);
    }

    @Override protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_layout:
                allIv.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps each row's size unchanged while its mark is
                // hidden.
                privateIv.setVisibility(View.INVISIBLE);
                partIv.setVisibility(View.INVISIBLE);
                break;
            case R.id.private_layout:
                allIv.setVisibility(View.INVISIBLE);
                privateIv.setVisibility(View.VISIBLE);
                partIv.setVisibility(View.INVISIBLE);
                break;
            case R.id.part_layout:
                allIv.setVisibility(View.INVISIBLE);
                privateIv.setVisibility(View.INVISIBLE);
                partIv.setVisibility(View.VISIBLE);
                // The mark is set before the friend picker opens, so it stays on the part row even
                // if the picker is left without a result.
                startActivityForResult(new Intent(this, MyShopMonitorFriendsActivity.class), 102);
                break;
            default: break;
        }
    }
}
