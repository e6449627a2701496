/*
 * Opens the banner-upload screen when a banner on the goods-editing screen is tapped. It hands
 * over the current banner list and the goods id, and the result returns to the activity under
 * request code 120.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;
import android.view.View;

import com.app.dpw.bean.Banner;
import com.app.dpw.common.BannerHelper;

import java.util.ArrayList;

class ModifyGoodsBannerClickListener implements BannerHelper.BannerClickListener {
	
	final MyShopModifyGoodsActivity activity;
	
	ModifyGoodsBannerClickListener(MyShopModifyGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBannerClick(View view, ArrayList<Banner> banners) {
		Intent intent = new Intent(activity, MyShopUploadBannerActivity.class);
		intent.putParcelableArrayListExtra("extra:adbanner_list", banners);
		intent.putExtra("extra:goods_id", activity.goods.goods_id);
		activity.startActivityForResult(intent, 120);
	}

}
