/*
 * Backs a small menu whose label strings are paired by position with a fixed three-icon array.
 * setLiked swaps the second icon and refreshes the list.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.library.adapter.BaseListAdapter;

public class MoreMenuAdapter extends BaseListAdapter<String>
{
	private boolean liked;
	/**
	 * The array is indexed by position, so the item list must hold at most three labels.
	 */
	private int[] icons = new int[] { R.drawable.icon_shop_share, R.drawable.icon_shop_like, R.drawable.icon_shop_complain };

	public MoreMenuAdapter(Context context)
	{
		super(context);
	}

	public void setLiked(boolean liked)
	{
		this.liked = liked;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent)
	{
		MoreItemViewHolder viewHolder;
		if (convertView == null){
			viewHolder = new MoreItemViewHolder();
			convertView = inflater.inflate(R.layout.city_popup_more_item, null);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.item_img);
			viewHolder.label = (TextView) convertView.findViewById(R.id.item_tv);
			convertView.setTag(viewHolder);
		} else{
			viewHolder = (MoreItemViewHolder) convertView.getTag();
		}

		viewHolder.icon.setImageResource(icons[position]);
		// The default icon is set first on every bind, so turning liked off restores it. Only
		// position 1 switches to the liked icon.
		if (position == 1 && liked){
			viewHolder.icon.setImageResource(R.drawable.icon_shop_liked);
		}
		// The label is read straight from the item list at the same position as its icon.
		viewHolder.label.setText(getItems().get(position));

		return convertView;
	}

	private class MoreItemViewHolder
	{
		private ImageView icon;
		private TextView label;
	}

}
