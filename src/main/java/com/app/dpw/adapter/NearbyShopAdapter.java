/*
 * Shows nearby NearbyShopBean entries in the shared nearby row layout, with store name, logo,
 * distance and an orange category tag. The tag text is the shop's class_name, falling back to the
 * shop label when that is empty, and the tag is shown on every bind. Child views are found once
 * per inflated row and kept in a holder tag.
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
import com.app.dpw.bean.NearbyShopBean;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class NearbyShopAdapter extends BaseListAdapter<NearbyShopBean> {
	private ImageLoader imageLoader;

	public NearbyShopAdapter(Context context) {
		super(context);
		imageLoader = new ImageLoader(context);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NearbyShopViewHolder holder;
		NearbyShopBean n = getItem(position);
		if (convertView == null) {
			holder = new NearbyShopViewHolder();

			convertView = inflater.inflate(
					R.layout.communication_nearby_person_adapter, null);

			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			holder.distanceView = (TextView) convertView
					.findViewById(R.id.distance_tv);
			// tagView is bound to the remark_tv view, which the person adapter hides and the news
			// adapter uses for its label.
			holder.tagView = (TextView) convertView
					.findViewById(R.id.remark_tv);
			holder.logoView = (ImageView) convertView
					.findViewById(R.id.header_iv);
			convertView.setTag(holder);
		} else {
			holder = (NearbyShopViewHolder) convertView.getTag();
		}

		holder.nameView.setText(n.store_name);
		imageLoader.display(n.logo, holder.logoView, null, false, true);
		holder.distanceView.setText(TextUtils.isEmpty(n.distance) ? ""
				: n.distance);
		
		// Both branches set visibility and background the same way; only the text differs. An
		// empty class_name gives the shop label, while a non-empty class_name is shown as it is.
		if(TextUtils.isEmpty(n.class_name)) {
			holder.tagView.setVisibility(View.VISIBLE);
			holder.tagView.setText("店铺");
			holder.tagView.setBackgroundResource(R.drawable.mycollection_tag_bg_orange);
		} else {
			holder.tagView.setVisibility(View.VISIBLE);
			holder.tagView.setText(n.class_name);
			holder.tagView.setBackgroundResource(R.drawable.mycollection_tag_bg_orange);
		}
		
		return convertView;
	}

	private class NearbyShopViewHolder {
		private TextView nameView;
		private TextView distanceView;
		private TextView tagView;
		private ImageView logoView;
	}
}
