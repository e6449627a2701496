package com.app.dpw.oa.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a line of the given height (px) and colour resource under every row of a vertical list.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final Paint paint = new Paint();

    public ListDividerDecoration(Context context, int height, int colorRes) {
        this.height = height;
        paint.setColor(context.getResources().getColor(colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }
}
