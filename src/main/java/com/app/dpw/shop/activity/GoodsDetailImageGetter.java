/*
 * Supplies drawables for images in HTML text on the goods detail screen, treating each image
 * source as a local resource id.
 */
package com.app.dpw.shop.activity;

import android.graphics.drawable.Drawable;
import android.text.Html;

class GoodsDetailImageGetter implements Html.ImageGetter {

    final GoodsDetailActivity owner;

    GoodsDetailImageGetter(GoodsDetailActivity activity) {
        owner = activity;
    }

    @Override
    public Drawable getDrawable(String source) {
        // source只的是本地图片资源的id
        int id = Integer.parseInt(source);

        // The source must be a decimal integer, or parseInt throws NumberFormatException before
        // this line runs.
        Drawable d = owner.getResources().getDrawable(id);
        // Html draws each image within its bounds, so they are set to the drawable's intrinsic
        // size.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

        return d;
    }
}
