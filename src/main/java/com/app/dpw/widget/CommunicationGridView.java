/*
 * A GridView that always measures itself to the full height of all its rows, so it can sit inside
 * a scrolling parent without scrolling or clipping on its own.
 */
package com.app.dpw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CommunicationGridView extends GridView {

	public CommunicationGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommunicationGridView(Context context) {
		super(context);
	}

	public CommunicationGridView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a huge size lets GridView report its whole content height. The shift keeps
		// the size within the 30 bits a MeasureSpec can hold next to its mode bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
