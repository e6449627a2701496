/*
 * Opens ImagePagerActivity when a goods banner is tapped, passing an image_urls array that holds
 * only the goods picture. Whichever banner is tapped, the tapped view and the banner list are not
 * used to choose the image.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.view.View;

import com.app.dpw.bean.Banner;
import com.app.dpw.common.BannerHelper;

import java.util.ArrayList;

class GoodsBannerClickListener implements BannerHelper.BannerClickListener {

    final GoodsDetailActivity activity;

    GoodsBannerClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerClick(View view, ArrayList<Banner> banners) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra("image_urls", new String[]{ activity.goods.goods_pic });
        activity.startActivity(intent);
    }
}
