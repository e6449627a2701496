/*
 * Grid layout manager that computes its own wrap-content size in onMeasure, so a RecyclerView grid
 * can be sized to its rows or columns. The loop asks measureChild for a size through the shared
 * measuredSize array. measureChild measures the view at position 0, so each cell counts at the
 * first item's size. Only the first item of each row or column adds to the total. An EXACTLY spec
 * replaces the computed value for its dimension.
 */
package com.app.dpw.oa.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class MeasuringGridLayoutManager extends GridLayoutManager {
    private int[] measuredSize = new int[2];

    public MeasuringGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);

        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int height = 0;
        int width = 0;
        int itemCount = getItemCount();
        int spanCount = getSpanCount();

        for (int i = 0; i < itemCount; i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSize);

            if (getOrientation() == HORIZONTAL) {
                // Horizontal grids grow by one column width per spanCount items, and the height is
                // the first item's height.
                width = i % spanCount == 0 ? width + measuredSize[0] : width;
                height = i == 0 ? measuredSize[1] : height;
            } else {
                // Rows are counted by i % spanCount == 0. With 7 items and spanCount 3, i = 0, 3
                // and 6 each add a row, so an 80 px item gives 240 px.
                height = i % spanCount == 0 ? height + measuredSize[1] : height;
                width = i == 0 ? measuredSize[0] : width;
            }
        }

        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
                break;
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
        }

        setMeasuredDimension(width, height);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                              int heightSpec, int[] measuredDimension) {
        // Positions at or past getItemCount() leave measuredDimension unchanged, as does any exception below.
        if (position < getItemCount()) {
            try {
                View view = recycler.getViewForPosition(0);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    view.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width),
                            ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height));
                    int childWidth = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    int childHeight = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    measuredDimension[0] = childWidth;
                    measuredDimension[1] = childHeight;
                    // Hands the measured view back so the recycler can reuse it in layout.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
