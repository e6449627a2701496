/*
 * Opens MyShopUploadBannerActivity for a result when a banner is tapped in
 * MyShopReleaseGoodsActivity. The clicked view and the banner list are ignored.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;
import android.view.View;

import com.app.dpw.bean.Banner;
import com.app.dpw.common.BannerHelper;

import java.util.ArrayList;

class UploadBannerClickListener implements BannerHelper.BannerClickListener {

	final MyShopReleaseGoodsActivity activity;

	UploadBannerClickListener(MyShopReleaseGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBannerClick(View view, ArrayList<Banner> banners) {
		Intent intent = new Intent(activity, MyShopUploadBannerActivity.class);
		// The activity must check for request code 120 when the result comes back.
		activity.startActivityForResult(intent, 120);
	}

}
