/*
 * Shows a grid of five function entries, built from the parallel titles and icons arrays by a
 * GridMenuAdapter. Item taps are received but do nothing.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.app.dpw.R;
import com.app.dpw.adapter.GridMenuAdapter;
import com.app.dpw.widget.CommunicationGridView;
import com.app.library.activity.BaseActivity;

/**
 * 浏览更多功能
 */
public class MyShopAllFunctionActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {
    private CommunicationGridView gridView;
    private GridMenuAdapter functionAdapter;
    /**
     * titles and icons are matched by index, so both arrays must keep the same length and order.
     * For example, index 1 pairs the service title with the service icon.
     */
    public String[] titles = new String[] {
            "店铺", "服务", "公司", "社团", "论坛"
    };
    public int[] icons = new int[] {
            R.drawable.my_shop_all_function_store_ic,
            R.drawable.my_shop_all_function_service_ic,
            R.drawable.my_shop_all_function_company_ic,
            R.drawable.my_shop_all_function_group_ic,
            R.drawable.my_shop_all_function_platform_ic
    };

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.my_shop_all_function_activity);
    }

    @Override
    protected void initViews() {
        gridView = (CommunicationGridView) findViewById(R.id.grid_view);
    }

    @Override
    protected void initData() {
        functionAdapter = new GridMenuAdapter(this, titles, icons, true);
        // The listener is attached after the adapter, so it only ever sees taps on the populated
        // grid.
        gridView.setAdapter(functionAdapter);
        gridView.setOnItemClickListener(this);
    }

    /**
     * Registered as the grid's listener in initData, but its body is empty, so a tap has no
     * effect.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }

}
