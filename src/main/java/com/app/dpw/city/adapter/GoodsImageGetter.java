package com.app.dpw.city.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * get the drawable for an image resource id in the goods name text
 * 
 * @ClassName: GoodsImageGetter
 */
class GoodsImageGetter implements Html.ImageGetter {

	/**
	 * Adapter whose context supplies the resources used to resolve image ids.
	 */
	final GoodsOrderDetailAdapter parent;
	
	GoodsImageGetter(GoodsOrderDetailAdapter goodsOrderDetailAdapter) {
		parent = goodsOrderDetailAdapter;
	}

	@Override
	public Drawable getDrawable(String source) {
		// The src must parse as an int resource id, or NumberFormatException is thrown while the
		// name text is built.
		int id = Integer.parseInt(source);  
        Drawable drawable =parent.context.getResources().getDrawable(id);  
        // Intrinsic bounds give the image its natural size. With no bounds it renders at zero
        // size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());// 这里设置图片的大小  
        return drawable; 
	}

}
