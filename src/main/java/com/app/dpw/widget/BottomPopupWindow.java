package com.app.dpw.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A full-width popup showing the given view at the bottom of the screen (or at the gravity set
 * with setPopupGravity). Touching outside closes it.
 */
public class BottomPopupWindow extends PopupWindow {

    private final Context context;
    private int gravity = Gravity.BOTTOM;

    public BottomPopupWindow(Context context, View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void setPopupGravity(int gravity) {
        this.gravity = gravity;
    }

    /** Shows over the window of the given view. */
    public void show(View parent) {
        showAtLocation(parent, gravity, 0, 0);
    }

    /** Shows over the window of the activity it was made for. */
    public void show() {
        show(((Activity) context).getWindow().getDecorView());
    }
}
