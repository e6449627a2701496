/*
 * Shows a list of Shop entries with time labels. Each row shows its last_time with the year part
 * trimmed, but only when that raw value differs from the previous item's, so neighbouring shops
 * with the same time share one visible label. Rows also show a logo, praise rate, comment count,
 * average spend, address, distance and a type tag. Views are reused through ShopViewHolder, so
 * every bind resets visibility on each view that can vary.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.Shop;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class ShopListAdapter extends BaseListAdapter<Shop> {
	private ImageLoader	imageLoader;

	public ShopListAdapter(Context context) {
		super(context);
		imageLoader = new ImageLoader(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Shop profile = getItem(position);
		ShopViewHolder holder;
		if (null == convertView) {
			holder = new ShopViewHolder();
			convertView = this.inflater.inflate(R.layout.my_foot_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_tv);
			holder.timeText = (TextView) convertView.findViewById(R.id.time_tv);
			holder.praiseText = (TextView) convertView
					.findViewById(R.id.praise_tv);
			holder.commentText = (TextView) convertView
					.findViewById(R.id.comment_num_tv);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.price_tv);
			holder.districtText = (TextView) convertView
					.findViewById(R.id.district_tv);
			holder.distanceText = (TextView) convertView
					.findViewById(R.id.distance_tv);
			holder.logoImage = (ImageView) convertView
					.findViewById(R.id.shop_iv);
			holder.typeText = (TextView) convertView.findViewById(R.id.type_tv);
			convertView.setTag(holder);
		} else {
			holder = (ShopViewHolder) convertView.getTag();
		}

		// The label shows the trimmed time, but the check below compares the raw last_time
		// strings.
		holder.timeText.setText(trimYear(profile.last_time));
		// The first row always shows its time. A later row hides its time when last_time equals
		// the previous item's and shows it otherwise. Every path sets visibility, so a recycled
		// row never keeps the state of its earlier bind.
		if (position == 0) {
			holder.timeText.setVisibility(View.VISIBLE);
		} else {
			if (position != 0) {
				if (profile.last_time.equals(getItem(position - 1).last_time)) {
					holder.timeText.setVisibility(View.GONE);
				} else {
					holder.timeText.setVisibility(View.VISIBLE);
				}
			}

		}
		// The placeholder is set first, so a recycled row does not show the previous shop's logo
		// while the new one loads.
		holder.logoImage.setImageResource(R.drawable.default_loading_ic);
		imageLoader.display(profile.logo, holder.logoImage, null, false, true);
		holder.praiseText.setText(TextUtils.isEmpty(profile.praise) ? ""
				: "好评率 " + profile.praise);
		holder.nameText.setText(TextUtils.isEmpty(profile.store_name) ? ""
				: profile.store_name);
		holder.commentText.setText(profile.comment_count + "人评论");
		// An empty value and "0" both show "暂无人均消费". Any other value is wrapped, so "35" shows
		// "人均35元".
		holder.priceText
				.setText(TextUtils.isEmpty(profile.person_consume) ? "暂无人均消费"
						: (profile.person_consume.equals("0") ? "暂无人均消费"
								: "人均" + profile.person_consume + "元"));
		holder.districtText.setText(profile.address);
		// An empty distance hides the view; otherwise the view is shown again, since a recycled
		// row may have hidden it, and the text gets the "距离" prefix.
		if (TextUtils.isEmpty(profile.distance)) {
			holder.distanceText.setVisibility(View.GONE);
		} else {
			holder.distanceText.setVisibility(View.VISIBLE);
			holder.distanceText.setText("距离" + profile.distance);
		}
		// Types 1 and 2 both show "店铺", 3 shows "公司" and 4 shows "社团", each with its own color.
		// Any other type hides the tag.
		switch (profile.type) {
		case 1:
		case 2:
			holder.typeText.setVisibility(View.VISIBLE);
			holder.typeText.setText("店铺");
			holder.typeText.setBackgroundResource(R.color.shop_btn_color);
			break;
		case 3:
			holder.typeText.setVisibility(View.VISIBLE);
			holder.typeText.setText("公司");
			holder.typeText.setBackgroundResource(R.color.company_btn_color);
			break;
		case 4:
			holder.typeText.setVisibility(View.VISIBLE);
			holder.typeText.setText("社团");
			holder.typeText.setBackgroundResource(R.color.article_btn_color);
			break;
		default:
			holder.typeText.setVisibility(View.GONE);
			break;

		}
		return convertView;
	}

	/**
	 * Holds a row's nine child views so a recycled row needs no lookups.
	 */
	private class ShopViewHolder {
		private TextView	nameText		;
		private TextView	timeText		;
		private TextView	praiseText		;
		private TextView	commentText		;									// 评论数量
		private TextView	priceText		;									// 人均消费
		private ImageView	logoImage		;									// logo
		private TextView	districtText	;									// 地址
		private TextView	distanceText	;									// 距离
		private TextView	typeText		;
	}

	/**
	 * Returns the text between the first and second "年". For example, "abc年def" gives "def". Text
	 * with no "年", or with nothing after it, comes back whole. A null date throws
	 * NullPointerException at split.
	 */
	public String trimYear(String date) {
		String[] datetime = date.split("年");
		StringBuffer sb = new StringBuffer();
		if (datetime.length > 1) {
			return datetime[1];
		} else {
			return date;
		}
	}
}
