/*
 * Draws a vertical column of '#' and A to Z, one letter per 15dp slot, and turns touches on it
 * into jumps in a contact list. On a down or move event, the touch Y is divided by the slot height
 * to pick a letter, clamped to the array ends. That letter is shown in the attached indicator
 * TextView and handed to the SectionIndexer behind the attached ListView's header-wrapping
 * adapter. Any other action hides the indicator. setListView and setTextView must both be called
 * before the first touch.
 */
package com.app.dpw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.app.dpw.R;

/**
 * 
 * 联系人 右边 字母栏
 * 
 */
public class CommunicationContactsSideBar extends View {

	private ListView listView;
	/** 右边字母数组 **/
	private char[] letters;
	/** 滑动到某个字母的 指示 **/
	private TextView textView;

	private SectionIndexer sectionIndexer = null;

	private final static float DENSITY = 0;
	/**
	 * Zero marks "not read yet" for dipToPx. Once set from the display metrics, the value is
	 * static and shared by every instance.
	 */
	private static float density = DENSITY;

	/**
	 * Field initializers run after super(), so getContext() is already available here.
	 */
	private int itemHeight = dipToPx(getContext(), 15);

	public CommunicationContactsSideBar(Context context) {
		super(context);
		initLetters();
	}

	public CommunicationContactsSideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLetters();
	}

	public CommunicationContactsSideBar(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initLetters();
	}

	private void initLetters() {
		letters = new char[] { '#', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
				'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',
				'U', 'V', 'W', 'X', 'Y', 'Z' };
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		// The cast applies to getY() before the integer division. With density 2, itemHeight is
		// 30px, so y=95 gives index 3 ('C'). y=-40 gives -1, which is clamped to 0.
		int index = (int) event.getY() / itemHeight;

		if (index >= letters.length) {
			index = letters.length - 1;
		} else if (index < 0) {
			index = 0;
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_MOVE) {
			textView.setVisibility(VISIBLE);
			textView.setText((letters[index]) + "");
			// Resolved on the first touch and kept afterwards. The adapter must be a
			// HeaderViewListAdapter wrapping an adapter that implements SectionIndexer, or the
			// casts throw ClassCastException.
			if (sectionIndexer == null) {
				sectionIndexer = (SectionIndexer) ((HeaderViewListAdapter) listView
						.getAdapter()).getWrappedAdapter();
			}
			// The char widens to its int code, e.g. 'A' is 65, so the indexer must treat section
			// numbers as character codes.
			int pos = sectionIndexer.getPositionForSection(letters[index]);
			if (pos != -1) {
				listView.setSelection(pos);
			}
		} else {
			textView.setVisibility(INVISIBLE);
		}

		// Returning true keeps this view receiving the move and up events of the same gesture.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint();
		paint.setColor(getResources().getColor(R.color.comunication_sib_color));
		paint.setTextSize(dipToPx(getContext(), 12));
		paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setTextAlign(Paint.Align.CENTER);

		// The paint aligns text CENTER, so this x centres each letter horizontally.
		float x = getMeasuredWidth() / 2;

		for (int i = 0; i < letters.length; i++) {
			// Letter i has its baseline at (i+1)*itemHeight, so it sits at the bottom of slot i,
			// the same slot that onTouchEvent maps to index i.
			canvas.drawText(String.valueOf(letters[i]), x, itemHeight
					+ i * itemHeight, paint);
		}

		super.onDraw(canvas);
	}

	/**
	 * Multiplies by density and truncates; e.g. density 1.5 turns 15dp into 22px. The first call
	 * reads the metrics through the given context's WindowManager.
	 */
	public static int dipToPx(Context context, int dip) {
		if (density == DENSITY) {
			WindowManager windowManager = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics metrics = new DisplayMetrics();
			windowManager.getDefaultDisplay().getMetrics(metrics);
			density = metrics.density;
		}
		return (int) (density * dip);
	}

}
