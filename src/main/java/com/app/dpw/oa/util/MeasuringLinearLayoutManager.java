/*
 * Linear layout manager that sums its items' sizes in onMeasure so a RecyclerView can wrap its
 * content, optionally padded by extraSpace. Unlike the other measuring managers, it measures each
 * item at its own position and passes the parent's width spec straight to the child. Each item's
 * size comes back through the shared measuredSize array.
 */
package com.app.dpw.oa.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class MeasuringLinearLayoutManager extends LinearLayoutManager {

    public int extraSpace = 0;
    private final int[] childSize = new int[2];

    private int maxSize = 100;
    private int[] measuredSize = new int[2];

    public MeasuringLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Takes effect on the next measure pass. It applies only when the width spec is EXACTLY and
     * the items measured taller than 0.
     */
    public void setExtraSpace(int extraSpace) {
        this.extraSpace = extraSpace;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthSexec = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);

        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int height = 0;
        int width = 0;
        for (int i = 0; i < getItemCount(); i++) {
            // An IndexOutOfBoundsException from getViewForPosition is logged, and measuredSize
            // keeps the previous item's values, so that item is counted at the previous size.
            try {
                measureChild(recycler, i, widthSpec, View.MeasureSpec.makeMeasureSpec(i,
                        View.MeasureSpec.UNSPECIFIED), measuredSize);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }

            if (getOrientation() == VERTICAL) {
                // Three vertical items that are 40, 60 and 50 px tall sum to 150, and extraSpace
                // 30 then gives 180 under an EXACTLY width spec.
                height += measuredSize[1];
                width = i == 0 ? measuredSize[0] : width;
            } else {
                width += measuredSize[0];
                height = i == 0 ? measuredSize[1] : height;
            }
        }

        switch (widthSexec) {
            case View.MeasureSpec.EXACTLY:
                if (height > 0) {
                    height += extraSpace;
                }
                break;
            default:
                break;
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
        }

        // 宽度沿用传入的 widthSpec
        setMeasuredDimension(widthSpec, height);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                              int heightSpec, int[] measuredDimension) {
        View view = recycler.getViewForPosition(position);
        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            view.measure(widthSpec,
                    ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height));
            int childWidth = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            int childHeight = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            measuredDimension[0] = childWidth;
            measuredDimension[1] = childHeight;
            // Returns the view to the recycler so layout can reuse it after measuring.
            recycler.recycleView(view);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }
}
