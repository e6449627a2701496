/*
 * Shows nearby companies as rows of logo, store name, distance and a blue company tag, reusing row
 * views through a cached holder. Items are NearbyCompanyBean objects held by BaseListAdapter, and
 * no click handling is attached here.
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
import com.app.dpw.bean.NearbyCompanyBean;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class NearbyCompanyAdapter extends BaseListAdapter<NearbyCompanyBean> {
	
	private ImageLoader imageLoader;
	
	public NearbyCompanyAdapter(Context context) {
		super(context);
		imageLoader = new ImageLoader(context);
	}
	
	/**
	 * Caches the row's views in the convertView tag so findViewById runs only when a row is first
	 * inflated.
	 */
	private class NearbyCompanyViewHolder {
		private TextView nameText;
		private ImageView headImage;
		private TextView distanceText;
		private TextView remarkText;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NearbyCompanyBean group =  getItem(position);
		NearbyCompanyViewHolder holder = null;
		
		// A new row is inflated only when the list offers none to recycle; otherwise the holder
		// comes back from the tag.
		if (convertView == null) {
			holder = new NearbyCompanyViewHolder();
			convertView = inflater.inflate(R.layout.communication_nearby_person_adapter, null);
			holder.nameText = (TextView)convertView.findViewById(R.id.name_tv);
			holder.distanceText = (TextView)convertView.findViewById(R.id.distance_tv);
			holder.remarkText = (TextView)convertView.findViewById(R.id.remark_tv);
			holder.headImage = (ImageView)convertView.findViewById(R.id.header_iv);
			convertView.setTag(holder); 
		} else {
			holder = (NearbyCompanyViewHolder) convertView.getTag();
		}
		
		holder.nameText.setText(group.store_name);
		imageLoader.display(group.logo, holder.headImage, null, false, true);
		// A missing distance is shown as empty text rather than being passed through unchanged.
		holder.distanceText.setText(TextUtils.isEmpty(group.distance) ? "": group.distance);
		// The remark view is made visible and set to the company label with a blue background on
		// every bind, since each row in this list is a company.
		holder.remarkText.setVisibility(View.VISIBLE);
		holder.remarkText.setText("公司");
		holder.remarkText.setBackgroundResource(R.drawable.mycollection_tag_bg_blue);
		return convertView;
	}
}
