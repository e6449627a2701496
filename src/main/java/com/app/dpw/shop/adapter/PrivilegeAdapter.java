/*
 * Renders privilege entries as list rows with an icon, a title from name and a subtitle from
 * content, reusing row views through a holder stored in each view's tag.
 */
package com.app.dpw.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.Privilege;
import com.app.library.adapter.BaseListAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PrivilegeAdapter extends BaseListAdapter<Privilege> {

	/**
	 * Built once per adapter; commu_default_ic is shown while the icon loads, when loading fails
	 * and when the URI is empty.
	 */
	private DisplayImageOptions imageOptions;

	public PrivilegeAdapter(Context context) {
		super(context);
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.commu_default_ic).showImageOnFail(R.drawable.commu_default_ic)
				.showImageForEmptyUri(R.drawable.commu_default_ic).build();

	}

	private class PrivilegeViewHolder {
		ImageView iconView;
		TextView titleView;
		TextView subtitleView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PrivilegeViewHolder viewHolder;
		// A new row is inflated and its three views are looked up once. Recycled rows get the
		// holder back from the tag, so only the binding below runs for each position.
		if (convertView == null) {
			viewHolder = new PrivilegeViewHolder();
			convertView = inflater.inflate(R.layout.member_listitem, null);
			viewHolder.iconView = (ImageView) convertView.findViewById(R.id.icon_iv);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.title_tv);
			viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PrivilegeViewHolder) convertView.getTag();
		}
		Privilege item = getItem(position);
		// Every field is bound again for each position, so a recycled row shows no text or icon
		// left over from its previous item.
		ImageLoader.getInstance().displayImage(item.icon, viewHolder.iconView, imageOptions);
		viewHolder.titleView.setText(item.name);
		viewHolder.subtitleView.setText(item.content);
		return convertView;
	}

}
