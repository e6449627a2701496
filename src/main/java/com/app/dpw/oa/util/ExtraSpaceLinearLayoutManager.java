/*
 * Lets a RecyclerView size itself to its content by measuring items inside onMeasure, and can add
 * a fixed extraSpace to the height. Each loop step calls measureChild, which measures the view for
 * position 0, so every item is counted at the first item's size. The shared measuredSize array
 * carries that size back to the loop. An EXACTLY spec then replaces the computed value for its
 * dimension.
 */
package com.app.dpw.oa.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class ExtraSpaceLinearLayoutManager extends LinearLayoutManager{
    /**
     * Pixels added to the summed height. They are added only when the width spec is EXACTLY and
     * the items gave a height above 0.
     */
    public int extraSpace = 0;

    public ExtraSpaceLinearLayoutManager(Context context) {
        super(context);
    }

    public ExtraSpaceLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    private int[] measuredSize = new int[2];

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);

        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int height = 0;
        int width = 0;
        for (int i = 0; i < getItemCount(); i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i,
                    View.MeasureSpec.UNSPECIFIED), measuredSize);
            if (getOrientation() == VERTICAL) {
                // Vertical lists stack items, so heights add up while the width is taken from the
                // first item. For example, 4 items that are each 60 px tall with margins give 240.
                height += measuredSize[1];
                width = i == 0 ? measuredSize[0] : width;
            } else {
                width += measuredSize[0];
                height = i == 0 ? measuredSize[1] : height;
            }
        }

        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                // With no items the height stays 0 and extraSpace is skipped. In the example
                // above, extraSpace 20 makes the height 260, unless the height spec is also
                // EXACTLY.
                if (height > 0) {
                    height += extraSpace;
                }
                width = widthSize;
                break;
            default:
                break;
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
        }

        setMeasuredDimension(width, height);
    }

    /**
     * 测量第一个列表项的大小
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                              int heightSpec, int[] measuredDimension) {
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
                // Returns the measured view to the recycler so the layout pass can reuse it.
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
        }
    }
}
