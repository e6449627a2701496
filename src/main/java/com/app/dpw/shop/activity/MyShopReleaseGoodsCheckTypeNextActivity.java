/*
 * Shows goods classes from a GoodsClassAdapter in a list and returns the tapped one to the caller.
 * It uses the same layout and the same extra:goods_type result key as
 * MyShopReleaseGoodsCheckTypeActivity, so a caller reads either screen's result the same way. The
 * adapter is built from the context alone, and nothing else is loaded here.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.adapter.GoodsClassAdapter;
import com.app.dpw.bean.GoodsClass;
import com.app.library.activity.BaseActivity;

/**
 * 选择商品分类
 */
public class MyShopReleaseGoodsCheckTypeNextActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private GoodsClassAdapter goodsTypeAdapter;

    private ListView listView;


    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        goodsTypeAdapter = new GoodsClassAdapter(this);
        listView.setAdapter(goodsTypeAdapter);
    }

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.my_shop_release_goods_check_type_activity);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped row is cast to GoodsClass and returned with RESULT_OK before this screen
        // closes.
        GoodsClass goodsClass = (GoodsClass) adapterView.getItemAtPosition(position);
        Intent intent = new Intent();
        intent.putExtra("extra:goods_type", goodsClass);
        setResult(RESULT_OK, intent);
        finish();
    }
}
