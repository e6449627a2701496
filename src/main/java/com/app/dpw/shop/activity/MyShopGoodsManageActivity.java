/*
 * Menu that passes the shop it received on to one of three goods screens: goods on offer, the
 * warehouse and release. Each tapped layout starts its screen with the same shop under
 * "extra:shop_item", so those screens get whatever this one was given, including null when the
 * extra was absent.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.Shop;
import com.app.library.activity.BaseActivity;

public class MyShopGoodsManageActivity extends BaseActivity implements View.OnClickListener
{
    private TextView shopNameText;
    private Shop shop;

    @Override
    protected void initContent(Bundle savedInstanceState,  String title)
    {
        setContentView(R.layout.my_shop_goods_manage_activity);
    }

    @Override
    protected void initViews()
    {
        findViewById(R.id.on_offer_layout).setOnClickListener(this);
        findViewById(R.id.warehouse_layout).setOnClickListener(this);
        findViewById(R.id.releace_layout).setOnClickListener(this);

        shopNameText = (TextView)findViewById(R.id.shop_name_tv);
    }

    @Override
    protected void initData()
    {
        // Read once here and forwarded unchanged by every branch of onClick.
        shop = getIntent().getParcelableExtra("extra:shop_item");
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.on_offer_layout:
                Intent onOfferIntent = new Intent(MyShopGoodsManageActivity.this, MyShopOnOfferGoodsActivity.class);
                onOfferIntent.putExtra("extra:shop_item", shop);
                startActivity(onOfferIntent);
                break;
            case R.id.warehouse_layout:
                Intent warehouseIntent = new Intent(MyShopGoodsManageActivity.this, MyShopWarehouseGoodsActivity.class);
                warehouseIntent.putExtra("extra:shop_item", shop);
                startActivity(warehouseIntent);
                break;
            case R.id.releace_layout:
                Intent releaceIntent = new Intent(MyShopGoodsManageActivity.this, MyShopReleaseGoodsActivity.class);
                releaceIntent.putExtra("extra:shop_item", shop);
                startActivity(releaceIntent);
                break;
            default:
                break;
        }
    }
}
