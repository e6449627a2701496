/*
 * Fills a product detail screen from a Goods item passed in the launching intent, then asks for
 * the full detail. The price, sales count and picture are set at once from the intent item. The
 * full detail comes from a GoodsDetailRequest through GoodsDetailLoadCallback, and the favourite
 * toggle on collectionImage works only once goodsDetail has been set. Favouriting goes through
 * AddFavorite or RemoveFavorite, each with its own callback.
 */
package com.app.contacts.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.app.App;
import com.app.dpw.api.AddFavorite;
import com.app.dpw.api.GoodsDetailRequest;
import com.app.dpw.api.RemoveFavorite;
import com.app.dpw.bean.GoodsDetail;
import com.app.dpw.common.BannerHelper;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.widget.AdBanner;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ImageLoader;

public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener {

	TextView realPriceText;
	TextView orgPriceText;
	TextView goodsDetailText;
	TextView salesText;
	private ImageView picImage;
	private AdBanner adBanner;
	ImageView collectionImage;
	String goodsTitle, goodsSubtitle;

	private ImageLoader imageLoader;
	Goods goods;

	private GoodsDetailRequest goodsDetailLoader;
	/**
	 * Stays null until set outside this class; onClick ignores favourite taps until then.
	 */
	GoodsDetail goodsDetail;
	private AddFavorite addFavoritePresenter;
	private RemoveFavorite removeFavoritePresenter;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		// Created before the layout so initData can use it to load the picture.
		imageLoader = new ImageLoader(this);

		setContentView(R.layout.goods_detail_activity);
	}

	@Override
	protected void initViews() {
		realPriceText = (TextView) findViewById(R.id.real_price_tv);
		orgPriceText = (TextView) findViewById(R.id.org_price_tv);
		goodsDetailText = (TextView) findViewById(R.id.goods_detail_tv);
		salesText = (TextView) findViewById(R.id.sales_tv);
		picImage = (ImageView) findViewById(R.id.pic_iv);
		adBanner = (AdBanner) findViewById(R.id.banner_ad);
		collectionImage = (ImageView) findViewById(R.id.collection_iv);
		// Wires the same view stored in collectionImage.
		findViewById(R.id.collection_iv).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// The launching intent must carry this Parcelable; if it is missing, goods is null and the
		// next line throws.
		goods = getIntent().getParcelableExtra("extra:goods_item");
		// Concatenating with an empty string makes the price a String, so setText shows the number
		// instead of reading an int as a resource id.
		realPriceText.setText(goods.goods_price +"");
		salesText.setText("已售出" + goods.salenum);
		
		// Strikes through the original price. setFlags replaces the paint's flags with just these
		// two.
		orgPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		imageLoader.display(goods.goods_pic, picImage, null, false, true);

		// The detail request is sent here; its result comes back through the callback, not through
		// this method.
		goodsDetailLoader = new GoodsDetailRequest(new GoodsDetailLoadCallback(this));
		goodsDetailLoader.loadGoodsDetail(goods.goods_id);

		addFavoritePresenter = new AddFavorite(new FollowGoodsCallback(this));
		removeFavoritePresenter = new RemoveFavorite(new UnfollowGoodsCallback(this));
		// Registered on BannerHelper itself rather than on adBanner.
		BannerHelper.setBannerListener(new GoodsBannerClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.collection_iv:
			// Does nothing when the user is not logged in or the detail has not arrived yet. A
			// favorites count of 0 means add; any other value means remove.
			if (App.getInstance().isLoggedIn() && goodsDetail != null) {
				if (goodsDetail.favorites == 0) {
					addFavoritePresenter.addFavorite(goodsDetail.goods_id);
				} else {
					removeFavoritePresenter.removeFavorite(goodsDetail.goods_id);
				}
			}
			break;
		}
	}
}
