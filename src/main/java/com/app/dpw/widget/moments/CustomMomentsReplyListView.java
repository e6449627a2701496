/*
 * A ListView that always measures itself to the full height of all its rows, so that it can sit
 * inside a scrolling parent.
 */
package com.app.dpw.widget.moments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 解决listview与scrollview冲突显示不全问题
 */
public class CustomMomentsReplyListView extends ListView{
    public CustomMomentsReplyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting by two keeps the size within the 30 bits a MeasureSpec can hold. AT_MOST with
        // that huge bound lets the list add up every row's height instead of clipping.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
