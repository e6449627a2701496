/*
 * GridView that measures to its full content height instead of a scrolled window, so all rows show
 * when the grid sits inside a scrolling parent.
 */
package com.app.dpw.common;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Let the grid take its full content height, e.g. inside a scrolling parent
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// A MeasureSpec keeps its size in 30 bits under a 2-bit mode, so Integer.MAX_VALUE >> 2 is
		// the largest size it can carry; AT_MOST lets GridView measure every row.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
	}

}
