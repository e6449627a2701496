/*
 * Grid of labelled icons with one cell per entry of labels and an optional number badge on a
 * single cell. labels and icons are parallel arrays, so icons needs at least as many entries as
 * labels. Child views are found through ViewFinder, which caches them on each cell's tag. The
 * highlighted flag picks one of two background and padding styles for every cell.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;

public class GridMenuAdapter extends BaseAdapter {

	private Context context;
	private String[] labels;
	private int[] icons;
	private boolean highlighted = false;
	
	/**
	 * -1 means no badge, and only one cell can carry a badge at a time.
	 */
	private int badgeIndex=-1;
	private int badgeCount;

	public GridMenuAdapter(Context context, String[] labels, int[] icons,
			boolean highlighted) {
		this.context = context;
		this.labels = labels;
		this.icons = icons;
		this.highlighted = highlighted;
	}
	
	/**
	 * Replaces any earlier badge. A count of 0 or less hides it, because getView shows the badge
	 * only for a positive count.
	 */
	public void setBadge(int position, int count){
		this.badgeIndex = position;
		this.badgeCount = count;
		
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is simply its position; no backing object is returned.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = convertView == null ? LayoutInflater.from(context)
				.inflate(R.layout.communication_grid_item, parent, false)
				: convertView;
		TextView label = (TextView) ViewFinder.findView(convertView,
				R.id.tv_item);
		ImageView icon = (ImageView) ViewFinder.findView(convertView,
				R.id.iv_item);
		TextView tvNewMsg = (TextView)ViewFinder.findView(convertView, R.id.item_new_message_dv);

		icon.setBackgroundResource(icons[position]);

		if (highlighted) {
			ViewFinder.findView(convertView, R.id.item_layout).setBackgroundResource(R.drawable.communication_function_gv_bg);
			ViewFinder.findView(convertView, R.id.item_layout).setPadding(50, 100, 50, 100);
		} else {
			ViewFinder.findView(convertView, R.id.item_layout).setBackgroundResource(R.color.white);
			ViewFinder.findView(convertView, R.id.item_layout).setPadding(
					(int)context.getResources().getDimension(R.dimen.dp_12),
					(int)context.getResources().getDimension(R.dimen.dp_12),
					(int)context.getResources().getDimension(R.dimen.dp_12),
					(int)context.getResources().getDimension(R.dimen.dp_12));
		}

		label.setText(labels[position]);
		
		if(badgeIndex == position && badgeCount > 0){
			tvNewMsg.setText(String.valueOf(badgeCount));
			tvNewMsg.setVisibility(View.VISIBLE);
		} else {
			tvNewMsg.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Caches child views that have been looked up in a SparseArray kept as the root view's tag, so
	 * each id is searched with findViewById only once per cell. The root's tag must hold nothing
	 * else, or the cast fails.
	 */
	public static class ViewFinder {

		public static <T extends View> T findView(View root, int viewId) {
			SparseArray<View> viewHolder = (SparseArray<View>) root.getTag();
			if (viewHolder == null) {
				viewHolder = new SparseArray<View>();
				root.setTag(viewHolder);
			}
			View childView = viewHolder.get(viewId);
			if (childView == null) {
				childView = root.findViewById(viewId);
				viewHolder.put(viewId, childView);
			}
			return (T) childView;
		}

	}
}
