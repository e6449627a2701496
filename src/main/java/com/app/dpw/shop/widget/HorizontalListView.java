package com.app.dpw.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A list that lays its items out in one row and scrolls sideways (the city names on the city
 * tab). Items come from a ListAdapter; taps reach the OnItemClickListener.
 */
@SuppressWarnings("deprecation")
public class HorizontalListView extends Gallery {

    public HorizontalListView(Context context) {
        super(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
