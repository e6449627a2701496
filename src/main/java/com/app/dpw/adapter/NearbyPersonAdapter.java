/*
 * Shows nearby NearbyPerson entries in the same nearby row layout as the news and shop adapters,
 * with nickname, avatar and distance. The remark tag is hidden. Child views are looked up once per
 * inflated row and reused from the holder tag afterwards.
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
import com.app.dpw.bean.NearbyPerson;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class NearbyPersonAdapter extends BaseListAdapter<NearbyPerson> {
	private ImageLoader imageLoader;

	public NearbyPersonAdapter(Context context) {
		super(context);
		imageLoader = new ImageLoader(context);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NearbyPersonViewHolder holder;
		NearbyPerson n = getItem(position);
		if (convertView == null) {
			holder = new NearbyPersonViewHolder();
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
			holder = (NearbyPersonViewHolder) convertView.getTag();
		}

		holder.nameView.setText(n.nickname);
		// The header is set to the default group icon on every bind, so a recycled row starts from
		// it rather than the previous person's avatar.
		holder.headerView.setImageResource(R.drawable.com_default_group_ic);
		imageLoader.display(n.avatar, holder.headerView, null, false, true);
		// An empty or null distance shows as blank.
		holder.distanceView.setText(TextUtils.isEmpty(n.distance) ? ""
				: n.distance);
		// Hidden on each bind because people carry no type tag in this layout.
		holder.remarkView.setVisibility(View.GONE);
		return convertView;
	}

	private class NearbyPersonViewHolder {
		private TextView nameView;
		private TextView distanceView;
		private TextView remarkView;
		private ImageView headerView;
	}
}
