package com.app.dpw.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A drop-down menu showing the given view next to an anchor view. Touching outside closes it.
 */
public class MorePopupWindow extends PopupWindow {

    public MorePopupWindow(Context context, View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /**
     * Shows below the anchor, left edges aligned, moved by dx/dy; when below is false, shows at
     * the top right of the anchor's window, moved by dx/dy.
     */
    public void show(View anchor, boolean below, int dx, int dy) {
        if (below) {
            showAsDropDown(anchor, dx, dy);
        } else {
            showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, dx, dy);
        }
    }
}
