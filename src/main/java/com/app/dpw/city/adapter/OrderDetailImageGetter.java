package com.app.dpw.city.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * get the drawable for an image resource id in the goods name text
 * 
 * @ClassName: OrderDetailImageGetter
 */
class OrderDetailImageGetter implements Html.ImageGetter {

	/**
	 * Adapter whose context supplies the resources used to resolve image ids.
	 */
	final GoodsAdapter parent;

	OrderDetailImageGetter(GoodsAdapter goodAdapter) {
		parent = goodAdapter;
	}

	@Override
	public Drawable getDrawable(String source) {
		// The src attribute must be a decimal resource id; any other text throws
		// NumberFormatException.
		int id = Integer.parseInt(source);
		Drawable drawable = parent.context.getResources().getDrawable(id);
		// The spanned image is drawn at its bounds, so without this it has zero size and does not
		// show.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());
		return drawable;
	}

}
