/*
 * Fills a grid with member packages, showing each package's name and marking the selected one with
 * a blue text and a bordered "selected" background, while the rest use the normal background and
 * subtitle color.
 */
package com.app.dpw.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.MemberPackage;
import com.app.library.adapter.BaseListAdapter;

/**
 * 会员套餐选择GridView的适配器
 **/
public class MemberOpenGridAdapter extends BaseListAdapter<MemberPackage> {

	public MemberOpenGridAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled through a view holder stored in the view's tag, so both the selected
		// and unselected branches must set both background and color.
		GridViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new GridViewHolder();
			convertView = inflater.inflate(R.layout.member_open_gridview_item, null);
			viewHolder.tagIcon = (ImageView) convertView.findViewById(R.id.tag_iv);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.time_option_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GridViewHolder) convertView.getTag();
		}
		MemberPackage memberPackage = getItem(position);
		viewHolder.timeText.setText(memberPackage.name);
		if (memberPackage.isSelected) {
			viewHolder.timeText.setBackgroundResource(R.drawable.member_btn_bg_border_small_selected);
			viewHolder.timeText.setTextColor(context.getResources().getColor(R.color.blue));
		} else {
			viewHolder.timeText.setBackgroundResource(R.drawable.member_btn_bg_border_small_normal);
			viewHolder.timeText.setTextColor(context.getResources().getColor(R.color.subtitle_color));
		}
		return convertView;
	}

	private class GridViewHolder {
		ImageView tagIcon;
		TextView timeText;
	}

}
