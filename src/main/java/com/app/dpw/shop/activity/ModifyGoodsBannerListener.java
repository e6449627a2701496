/*
 * Behaves exactly like ModifyGoodsBannerClickListener. A banner tap starts
 * MyShopUploadBannerActivity with the banners and the goods id and expects a result back.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;
import android.view.View;

import com.app.dpw.bean.Banner;
import com.app.dpw.common.BannerHelper;

import java.util.ArrayList;

class ModifyGoodsBannerListener implements BannerHelper.BannerClickListener {
	
	final MyShopModifyGoodsActivity activity;
	
	ModifyGoodsBannerListener(MyShopModifyGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBannerClick(View view, ArrayList<Banner> banners) {
		Intent intent = new Intent(activity, MyShopUploadBannerActivity.class);
		intent.putParcelableArrayListExtra("extra:adbanner_list", banners);
		intent.putExtra("extra:goods_id", activity.goods.goods_id);
		// Request code 120 identifies this launch when the result comes back to the activity.
		activity.startActivityForResult(intent, 120);
	}

}
