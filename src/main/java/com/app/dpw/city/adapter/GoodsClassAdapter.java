/*
 * Lists goods classes as selectable text rows, where each GoodsClass's checked flag decides the
 * highlight. Binding lives in the holder, so a recycled row is fully reset from its item.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.GoodsClass;
import com.app.library.adapter.BaseListAdapter;

public class GoodsClassAdapter extends BaseListAdapter<GoodsClass>
{
	public GoodsClassAdapter(Context context)
	{
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		GoodsClass item = getItem(position);
		GoodsClassViewHolder viewHolder;
		if (convertView == null){
			viewHolder = new GoodsClassViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.city_shop_server_left_item, null);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.left_list_item);
			convertView.setTag(viewHolder);
		} else{
			viewHolder = (GoodsClassViewHolder) convertView.getTag();
		}
		viewHolder.bind(item);
		return convertView;
	}

	private class GoodsClassViewHolder
	{
		private TextView textView;

		/**
		 * Both branches set the background and the selected state, so a recycled row that was
		 * checked does not keep its highlight. For example, checked true gives the highlight
		 * colour resource and selected true.
		 */
		public void bind(GoodsClass gc)
		{
			textView.setText(gc.gc_name);
			if (gc.checked){
				textView.setBackgroundResource(R.color.personal_modify_bg_color);
				textView.setSelected(true);
			} else{
				textView.setBackgroundColor(Color.TRANSPARENT);
				textView.setSelected(false);
			}
		}
	}
}
