/*
 * Lays out a single-choice group of check boxes in rows fitted to the screen width and reports the
 * chosen index. setData takes a map from index to label, clears old views and calls populate.
 * populate inflates one item per label, measures each one to find the widest, and works out how
 * many columns fit. layoutRows then splits the items into horizontal rows with cells of equal
 * width. Clicking a box makes it the only checked one and passes its index, or -1 when it is
 * unchecked, to the listener set through setOnSelectListener.
 */
package com.app.dpw.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.app.dpw.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleSelectCheckBoxs extends LinearLayout {
	private LayoutInflater inflater;
	private LinearLayout rootLayout;
	private WindowManager windowManager;
	private int screenWidth;
	private int maxItemWidth;
	/**
	 * -1 means no box is checked.
	 */
	private int selectedIndex = -1;
	private List<View> itemViews = new ArrayList<View>();
	private int columnCount = -1;
	@SuppressLint("UseSparseArrays")
    private Map<Integer, String> items = new HashMap<Integer, String>();
	private Context context;
	
	public SingleSelectCheckBoxs(Context context) {
		super(context);
	}

	public SingleSelectCheckBoxs(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = windowManager.getDefaultDisplay().getWidth();
	}

	private void populate() {
		// Inflating with this view as root attaches the layout again on every call; setData
		// removes all views first, so the layout is not duplicated.
		View rootView = inflater.inflate(R.layout.view_single_select_chk, this);
		rootLayout = (LinearLayout) rootView.findViewById(R.id.single_select_root);
		if (items == null || items.size() == 0) {
			return;
		}

		for (int i = 0; i < items.size(); i++) {
			View itemView = inflater.inflate(R.layout.item_single_select, null);
			CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.single_select_chk);
			checkBox.setOnClickListener(new CheckBoxClickListener());
			checkBox.setText(items.get(i));
			// The tag carries the item's index, which the click listener and uncheckOthers read
			// back.
			checkBox.setTag(i);
			itemViews.add(itemView);
			
			// UNSPECIFIED specs give each item its natural width, not limited by the screen.
			measureView(itemView);
			int width = itemView.getMeasuredWidth();
			if (width > maxItemWidth) {
				maxItemWidth = width;
			}
			
		}
		// The usable width is the screen minus 16dp, e.g. a 1080px screen at density 3 leaves
		// 1032px, and a widest item of 300px gives 3 columns. At least one column is kept even
		// when an item is wider than the usable width.
		columnCount = (screenWidth - dipToPx(context, 16))/maxItemWidth;
		if (columnCount == 0) {
			columnCount = 1;
		}
		layoutRows();
	}
	
	private void layoutRows() {
		
		// columns counts full rows: e.g. 7 items in 3 columns give 2 full rows with 1 left over,
		// and each cell gets 1032 / 3 = 344px.
		int columns = itemViews.size()/columnCount;
		int residue = itemViews.size()%columnCount;
		int itemWidth = (screenWidth - dipToPx(context, 16))/columnCount;
		for (int i = 0; i < columns; i++) {
			LinearLayout row = getNewRow();
			for (int j = 0; j < columnCount; j++) {
				View view = itemViews.get(i*columnCount + j);
				setItemWidth(view, itemWidth);
				row.addView(view);
			}
			rootLayout.addView(row);
		}
		
		// Leftover items form a final shorter row that keeps the full-row cell width, e.g. the
		// seventh item alone at 344px.
		if (residue != 0 && columns > 0) {
			LinearLayout lastRow = getNewRow();
			for (int i = 0; i < residue; i++) {
				View view = itemViews.get(columns * columnCount + i);
				setItemWidth(view, itemWidth);
				lastRow.addView(view);
			}
			rootLayout.addView(lastRow);
		} else if (columns == 0) {
			LinearLayout lastRow = getNewRow();
			for (int i = 0; i < items.size(); i++) {
				View view = itemViews.get(i);
				int oneBox = (screenWidth - dipToPx(context, 16))/items.size();
				setItemWidth(view, oneBox);
				lastRow.addView(view);
			}
			rootLayout.addView(lastRow);
		}
	}
	
	/**
	 * Replaces the layout params of the item's inner root view, setting the given width with a
	 * height that fills the row.
	 */
	private void setItemWidth(View view, int width) {
		LinearLayout itemView = (LinearLayout) view.findViewById(R.id.item_single_select_root);
		LayoutParams params = new LinearLayout.LayoutParams(width, LayoutParams.MATCH_PARENT);
		itemView.setLayoutParams(params);
	}
	
	private LinearLayout getNewRow() {
		LinearLayout row = new LinearLayout(context);
		LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		row.setOrientation(HORIZONTAL);
		row.setLayoutParams(params);
		return row;
	}

	/**
	 * Clears the inflated views, the item list and the widest width before rebuilding, so it can
	 * be called again with new data.
	 */
	public void setData(Map<Integer, String> itemMap) {
		items = itemMap;
		removeAllViews();
		itemViews.clear();
		maxItemWidth = 0;
		populate();
	}

	/**
	 * Checking a box makes it the selection and unchecks the others; unchecking it sets the
	 * selection to -1. selectListener must be set before the first click, because onSelect is
	 * called without a null check.
	 */
	private class CheckBoxClickListener implements  OnClickListener {

		@Override
		public void onClick(View view) {
			CheckBox checkBox = (CheckBox) view;
			if (checkBox.isChecked()) {
				selectedIndex = (Integer) checkBox.getTag();
				uncheckOthers(selectedIndex);
			} else {
				selectedIndex = -1;
			}
			selectListener.onSelect(selectedIndex);
		}
		
	}

	/**
	 * Unchecks every item whose tag differs from selectedIndex.
	 */
	private void uncheckOthers(int exceptIndex) {
		for (View view : itemViews) {
			CheckBox checkBox = (CheckBox) view.findViewById(R.id.single_select_chk);
			int index = (Integer) checkBox.getTag();
			if (index == selectedIndex) {
				continue;
			}
			checkBox.setChecked(false);
		}
	}
	
	public static interface ItemSelectListener {
		void onSelect(int index);
	}
	
	public ItemSelectListener selectListener;
	
	public void setOnSelectListener(ItemSelectListener listener) {
		selectListener = listener;
	}
	
	/**
	 * A null view is ignored; otherwise the view's natural size becomes available through
	 * getMeasuredWidth.
	 */
	public void measureView(View itemView) {
	    if (itemView == null) return;
	  
	    itemView.measure(
	       View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
	       View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
	}

	/**
	 * Rounds to the nearest pixel: 10dp at density 1.75 gives (int)(17.5 + 0.5) = 18.
	 */
	public int dipToPx(Context context, float dip) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dip * density + 0.5f);
	}
}
