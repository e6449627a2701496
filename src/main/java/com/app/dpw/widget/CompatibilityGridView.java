/*
 * A GridView that always measures itself to its full content height, so every row shows when it
 * sits inside a scrolling parent.
 */
package com.app.dpw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CompatibilityGridView extends GridView {

    public CompatibilityGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatibilityGridView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    /**
     * 重新计算GridView的高度
     */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large size makes GridView report the height of all rows. The shift
        // keeps that size inside the 30 bits a MeasureSpec reserves beside its mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
