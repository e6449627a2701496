/*
 * Shows nearby NearbyNewsBean entries in the shared nearby row layout, with name, logo, distance
 * and a fixed news station tag. Child views are found once per inflated row and kept in a holder
 * tag for recycled rows.
 */
package com.app.dpw.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.NearbyNewsBean;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class NearbyNewsAdapter extends BaseListAdapter<NearbyNewsBean> {
	private ImageLoader imageLoader;

	public NearbyNewsAdapter(Context context) {
		super(context);
		imageLoader = new ImageLoader(context);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NearbyNewsViewHolder holder;
		NearbyNewsBean n = getItem(position);
		if (convertView == null) {
			holder = new NearbyNewsViewHolder();

			convertView = inflater.inflate(
					R.layout.communication_nearby_person_adapter, null);

			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			holder.distanceView = (TextView) convertView
					.findViewById(R.id.distance_tv);
			holder.remarkView = (TextView) convertView
					.findViewById(R.id.remark_tv);
			holder.headerView = (ImageView) convertView
					.findViewById(R.id.header_iv);
			convertView.setTag(holder);
		} else {
			holder = (NearbyNewsViewHolder) convertView.getTag();
		}

		holder.nameView.setText(n.news_name);
		imageLoader.display(n.logo, holder.headerView, null, false, true);
		// A missing distance shows as blank text.
		holder.distanceView.setText(TextUtils.isEmpty(n.distance) ? ""
				: n.distance);
		// The remark view is made visible on each bind and always carries the news station label
		// on a blue tag. The person adapter uses the same layout with this view hidden.
		holder.remarkView.setVisibility(View.VISIBLE);
		holder.remarkView.setText("新闻台");
		holder.remarkView.setBackgroundResource(R.drawable.mycollection_tag_bg_blue);
		return convertView;
	}

	/**
	 * Field names follow the shared layout's ids: remarkView is the remark_tv tag and headerView
	 * is the header_iv logo.
	 */
	private class NearbyNewsViewHolder {
		private TextView nameView;
		private TextView distanceView;
		private TextView remarkView;
		private ImageView headerView;
	}
}
