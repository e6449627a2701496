/*
 * Supplies drawables for Html image tags by treating each tag's source as a decimal resource id. A
 * source that is not a number makes Integer.parseInt throw NumberFormatException.
 */
package com.app.dpw.shop.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;

class DrawableImageGetter implements Html.ImageGetter {
    final CartAdapter adapter;

    DrawableImageGetter(CartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Drawable getDrawable(String source) {
        int resourceId = Integer.parseInt(source);
        Drawable drawable = adapter.context.getResources().getDrawable(
                resourceId);
        // Html image spans draw within the drawable's bounds, so these are set to its intrinsic
        // size; a freshly loaded drawable has empty bounds and would show nothing.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
