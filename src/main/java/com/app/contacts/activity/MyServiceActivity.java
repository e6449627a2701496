/*
 * Service home screen that loads a shop index by the "extra:shop_id" string and routes taps to the
 * client list, certification and service-detail screens. initContent creates the ImageLoader held
 * in loadingDialog before the views are bound. initData sets an empty Shop and then starts
 * ShopIndexApi with a callback that holds this activity. onClick decides where certification goes
 * from shop.store_type and shop.auth.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.Shop;
import com.app.dpw.shop.request.ShopIndexApi;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ToastUtils;

/**
 * 我的服务
 */
public class MyServiceActivity extends BaseActivity implements View.OnClickListener {

    ImageView logoIv;
    TextView shopNameTv;
    TextView authTv;
    RatingBar scoreRb;
    RatingBar goodRateRb;
    TextView timeTv;
    TextView scanNumTv;
    Shop shop;
    private ShopIndexApi shopInfoLoader;
    private String shopId;
    ImageLoader loadingDialog;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.my_service_activity);
        loadingDialog = new ImageLoader(this);
    }

    @Override
    protected void initViews() {

        findViewById(R.id.service_detail_tv).setOnClickListener(this);
        findViewById(R.id.client_list_tv).setOnClickListener(this);
        findViewById(R.id.shop_detail_layout).setOnClickListener(this);

        logoIv = (ImageView) findViewById(R.id.logo_iv);
        shopNameTv = (TextView) findViewById(R.id.shop_name_tv);
        authTv = (TextView) findViewById(R.id.auth_tv);
        authTv.setOnClickListener(this);
        timeTv = (TextView) findViewById(R.id.time_tv);
        scanNumTv = (TextView) findViewById(R.id.scan_num_tv);
        scoreRb = (RatingBar) findViewById(R.id.score_rb);
        goodRateRb = (RatingBar) findViewById(R.id.good_rate_rb);

    }

    @Override
    protected void initData() {
        // Setting a blank Shop first means onClick and the detail screens always get a non-null
        // object, even when no id was passed or the load has not returned.
        shop = new Shop();
        // With no extras at all, nothing happens and no toast is shown. Extras without
        // "extra:shop_id" give a toast. Otherwise the index load starts.
        if (getIntent().getExtras() != null) {
            if (!getIntent().getExtras().containsKey("extra:shop_id")) {
                ToastUtils.showToast(MyServiceActivity.this, "请传入stroeId参数");
            } else {
                shopId = getIntent().getStringExtra("extra:shop_id");
                shopInfoLoader = new ShopIndexApi(new ShopInfoLoadCallback(
                        this));
                shopInfoLoader.loadShopIndex(shopId);
            }
        }
    }

    @Override
    public void onClick(View v) {

        Intent intent;
        switch (v.getId()) {
            case R.id.client_list_tv:
                openActivity(MyClientListActivity.class);
                break;
            case R.id.auth_tv:
                // store_type 1 opens personal verification only when auth is 0 or 3, and any other
                // auth value does nothing. store_type 2 always opens the company step. Any other
                // type ignores the tap.
                if (shop.store_type == 1) {
                    if (shop.auth == 0
                            || shop.auth == 3) {

                        openActivity(MyPersonIdentifyActivity.class);

                    }
                } else if (shop.store_type == 2) {
                    openActivity(MyShopIdentifyNextActivity.class);
                }
                break;
            // The header layout and the service-detail button both open the same screen and pass
            // the current shop as "extra:shop_item".
            case R.id.shop_detail_layout:
                intent = new Intent(MyServiceActivity.this,
                        MyServiceDetailActivity.class);
                intent.putExtra("extra:shop_item", shop);
                startActivity(intent);
                break;
            case R.id.service_detail_tv:
                intent = new Intent(MyServiceActivity.this,
                        MyServiceDetailActivity.class);
                intent.putExtra("extra:shop_item", shop);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

}
