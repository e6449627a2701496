/*
 * Lists the goods of a shop in its warehouse and opens a detail screen when an item is tapped. The
 * list is reloaded whenever that screen returns RESULT_OK. The shop arrives as a parcelable extra,
 * and the requester and the first load are set up only when that extra is present; an "add goods"
 * button opens the release screen for the same shop.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.adapter.ShopGoodsAdapter;
import com.app.dpw.bean.Shop;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.shop.request.GoodsListApi;
import com.app.library.activity.BaseActivity;

/**
 * 仓库中的商品
 */
public class MyShopWarehouseGoodsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private TextView titleView;
    TextView emptyView;
    ListView listView;
    ShopGoodsAdapter goodsAdapter;
    private Shop shop;
    private GoodsListApi goodsRequester;

    @Override
    protected void initContent(Bundle savedInstanceState, String centerTitle) {
        // Reuses the on-offer goods layout; the title is replaced in initViews.
        setContentView(R.layout.my_shop_on_offer_goods_activity);
    }

    @Override
    protected void initViews() {
        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText("仓库中的商品");
        listView = (ListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(this);
        goodsAdapter = new ShopGoodsAdapter(this);
        emptyView = (TextView) findViewById(R.id.no_data_tv);
        listView.setAdapter(goodsAdapter);

        findViewById(R.id.add_goods_tv).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Without the shop extra, goodsRequester stays null and nothing is loaded.
        if (getIntent().getExtras().containsKey("extra:shop_item")) {
            shop = getIntent().getParcelableExtra("extra:shop_item");
            goodsRequester = new GoodsListApi(new WarehouseGoodsCallback(this));
            loadGoods();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Goods item = (Goods) parent.getItemAtPosition(position);
        Intent intent = new Intent(this, MyShopOnOfferGoodsDetailActivity.class);
        intent.putExtra("extra:goods_item", item);
        intent.putExtra("extra:shop_item", shop);
        // Request code 123 is the only one onActivityResult reloads for.
        startActivityForResult(intent, 123);
    }

    /**
     * Clears the adapter first so old items disappear while the new request runs. It needs shop
     * and goodsRequester, which initData sets.
     */
    public void loadGoods() {
        goodsAdapter.setItems(null);
        goodsRequester.loadGoodsList(shop.store_id, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checks the result first and the request code second; only RESULT_OK from request 123
        // triggers a reload.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 123:
                        loadGoods();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_goods_tv:
                Intent intent = new Intent(this, MyShopReleaseGoodsActivity.class);
                intent.putExtra("extra:shop_item", shop);
                // Started without expecting a result, so returning from the release screen does
                // not reload the list.
                startActivity(intent);
                break;
        }
    }

}
