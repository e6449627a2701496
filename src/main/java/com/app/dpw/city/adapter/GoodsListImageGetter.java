/*
 * Lets Html.fromHtml draw an img tag inline. It reads the src as a numeric drawable resource id
 * and sizes the drawable to its natural bounds.
 */
package com.app.dpw.city.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;

class GoodsListImageGetter implements Html.ImageGetter {

	final GoodsListAdapter	adapter	;

	GoodsListImageGetter(GoodsListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public Drawable getDrawable(String source) {
		// A src that is not a number makes parseInt throw NumberFormatException.
		int id = Integer.parseInt(source);
		Drawable d = adapter.context.getResources().getDrawable(id);
		// A Drawable's bounds start out empty, so without this call the inline image would take up
		// no space.
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		return d;
	}
}
