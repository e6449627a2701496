/*
 * Lists the goods of a shop that is passed in as an Intent extra, loading page 1 through
 * GoodsListApi with the shop's store_id. Tapping a row opens its detail screen with the item and
 * the shop; when that screen returns RESULT_OK, the list is cleared and loaded again. The add
 * button opens the release screen with the same shop.
 */
package com.app.dpw.shop.activity;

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

import java.util.ArrayList;

/**
 * 
 * 我的上架的商品页面
 * 
 */
public class MyShopOnOfferGoodsActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	ListView listView;
	ShopGoodsAdapter goodsAdapter;
	private GoodsListApi goodsLoader;
	TextView noDataView;
	// 传递的店铺信息
	private Shop shop;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.my_shop_on_offer_goods_activity);
	}

	@Override
	protected void initViews() {

		listView = (ListView) findViewById(R.id.list_view);
		listView.setOnItemClickListener(this);

		View addTv = findViewById(R.id.add_goods_tv);
		addTv.setOnClickListener(this);
		noDataView = (TextView) findViewById(R.id.no_data_tv);
	}

	@Override
	protected void initData() {
		ArrayList<Goods> items = new ArrayList<Goods>();
		// reloadGoods reads shop.store_id, so this extra must be present before it runs.
		shop = getIntent().getParcelableExtra("extra:shop_item");
		goodsAdapter = new ShopGoodsAdapter(this);
		listView.setAdapter(goodsAdapter);
		// The list callback is given this activity; reloadGoods has to run only after both the
		// adapter and the loader exist.
		goodsLoader = new GoodsListApi(new OnOfferGoodsListCallback(this));
		reloadGoods();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter's items are Goods, so the row object is cast directly.
		Goods item = (Goods) parent.getItemAtPosition(position);
		Intent intent = new Intent(this, MyShopOnOfferGoodsDetailActivity.class);
		intent.putExtra("extra:goods_item", item);
		intent.putExtra("extra:shop_item", shop);
		// Request code 123 is the only one that onActivityResult reacts to.
		startActivityForResult(intent, 123);
	}

	/**
	 * 清空并重新加载商品列表
	 */
	public void reloadGoods() {
		// Passes null to the adapter before requesting page 1 for this shop's store_id.
		goodsAdapter.setItems(null);
		goodsLoader.loadGoodsList(shop.store_id, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result code or request code is ignored.
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case 123:
				reloadGoods();
				break;
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.add_goods_tv:
			intent = new Intent(this, MyShopReleaseGoodsActivity.class);
			intent.putExtra("extra:shop_item", shop);
			// Started with startActivity rather than startActivityForResult, so returning from the
			// release screen triggers no reload here.
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
