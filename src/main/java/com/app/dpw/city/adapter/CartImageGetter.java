/*
 * Turns an img tag's src into a drawable for Html.fromHtml. The src is parsed as an integer
 * resource id and loaded from the cart adapter's context.
 */
package com.app.dpw.city.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;

class CartImageGetter implements Html.ImageGetter
{
	final CartExpandableAdapter adapter;

	CartImageGetter(CartExpandableAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public Drawable getDrawable(String source)
	{
		Drawable draw = adapter.context.getResources().getDrawable(Integer.parseInt(source));
		// Html.fromHtml draws an image at its drawable's bounds, so they are set to the intrinsic
		// size.
		draw.setBounds(0, 0, draw.getIntrinsicWidth(), draw.getIntrinsicHeight());
		return draw;
	}

}
