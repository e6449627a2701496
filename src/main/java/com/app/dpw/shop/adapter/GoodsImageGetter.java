/*
 * Html.ImageGetter for GoodsOrderDetailAdapter. It parses each img src with Integer.parseInt, so a
 * non-numeric src throws. It then loads that drawable from the adapter context's resources and
 * sets its bounds to the intrinsic size so it draws inline.
 */
package com.app.dpw.shop.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * 使用图片指定器
 *
 */
class GoodsImageGetter implements Html.ImageGetter {
    final GoodsOrderDetailAdapter adapter;

    GoodsImageGetter(GoodsOrderDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Drawable getDrawable(String source) {
        int id = Integer.parseInt(source);
        //根据id从资源文件中获取图片对象
        Drawable d = adapter.context.getResources().getDrawable(id);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        return d;
    }
}
