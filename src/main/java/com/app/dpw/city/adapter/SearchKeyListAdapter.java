/*
 * Binds SearchKeyResultItem search results to rows that show a logo, store name, praise rate,
 * average spend, review count, distance, address and a colored type tag. getView reuses rows
 * through SearchKeyViewHolder, so each bind must set every view again. It puts empty text or a
 * fallback label in place of empty fields. It loads the logo with the library ImageLoader set up
 * in the constructor.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.SearchKeyResultItem;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class SearchKeyListAdapter extends BaseListAdapter<SearchKeyResultItem> {
	private ImageLoader	imageLoader	;

	public SearchKeyListAdapter(Context context) {
		super(context);
		imageLoader = new ImageLoader(context);
		// Any failed logo load shows com_default_head_ic.
		imageLoader.setErrorResId(R.drawable.com_default_head_ic);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final SearchKeyResultItem profile = getItem(position);
		SearchKeyViewHolder holder;
		// Only a new row is inflated and searched for its eight child views. A recycled row gives
		// back its holder from the tag.
		if (null == convertView) {
			holder = new SearchKeyViewHolder();
			convertView = this.inflater.inflate(R.layout.search_key_listitem,
					null);

			holder.logoImage = (ImageView) convertView
					.findViewById(R.id.logo_img);
			holder.praiseText = (TextView) convertView
					.findViewById(R.id.praise_tv);
			holder.titleText = (TextView) convertView.findViewById(R.id.title_tv);
			holder.consumeText = (TextView) convertView
					.findViewById(R.id.consume_tv);
			holder.evaluateText = (TextView) convertView
					.findViewById(R.id.evaluate_tv);
			holder.distanceText = (TextView) convertView
					.findViewById(R.id.distance_tv);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.address_tv);
			holder.typeText = (TextView) convertView.findViewById(R.id.type_tv);
			convertView.setTag(holder);
		} else {
			holder = (SearchKeyViewHolder) convertView.getTag();
		}
		// Most empty fields become "" rather than a label with nothing after it. Average spend is
		// the exception: it keeps its "人均消费 ¥" label with no amount.
		holder.praiseText.setText(TextUtils.isEmpty(profile.praise) ? ""
				: "好评率 " + profile.praise);
		holder.titleText.setText(TextUtils.isEmpty(profile.store_name) ? ""
				: profile.store_name);
		holder.consumeText
				.setText(TextUtils.isEmpty(profile.person_consume) ? "人均消费 ¥"
						: "人均消费 ¥" + profile.person_consume);
		// An empty count shows "0人评价"; a filled one is followed by "人评论", so the two cases use
		// different wording.
		holder.evaluateText
				.setText(TextUtils.isEmpty(profile.comment_count) ? "0人评价"
						: profile.comment_count + "人评论");
		holder.distanceText.setText(TextUtils.isEmpty(profile.distance) ? ""
				: profile.distance);
		holder.addressText.setText(TextUtils.isEmpty(profile.address) ? ""
				: profile.address);
		// store_type is read as a number from 0 to 4 that picks the label and background. An empty
		// value or a number outside 0 to 4 leaves typeText unchanged by this bind. A value that is
		// not a number makes Integer.valueOf throw NumberFormatException.
		if (!TextUtils.isEmpty(profile.store_type)) {
			switch (Integer.valueOf(profile.store_type)) {
			case 0:
				holder.typeText.setText("新闻台");
				holder.typeText.setBackgroundResource(R.drawable.mycollection_tag_bg_green);
				break;
			// Types 1 and 2 share the "店铺" label and the orange background.
			case 1:
			case 2:
				holder.typeText.setText("店铺");
				holder.typeText.setBackgroundResource(R.drawable.mycollection_tag_bg_orange);
				break;
			case 3:
				holder.typeText.setText("公司");
				holder.typeText.setBackgroundResource(R.drawable.mycollection_tag_bg_blue);
				break;
			// Type 4 uses the same green background as type 0 but a different label.
			case 4:
				holder.typeText.setText("社团");
				holder.typeText.setBackgroundResource(R.drawable.mycollection_tag_bg_green);
				break;
			}
		}
		imageLoader.display(profile.logo, holder.logoImage, null, false, false);
		return convertView;
	}

	/**
	 * Holds the row's child views so a recycled row needs no lookups.
	 */
	private class SearchKeyViewHolder {
		private ImageView	logoImage		;
		private TextView	praiseText		;									// 好评率
		private TextView	titleText		;									// 商铺名称
		private TextView	consumeText		;									// 人均消费
		private TextView	evaluateText	;									// 评价人数
		private TextView	distanceText	;									// 距离
		private TextView	addressText		;									// 地址
		private TextView	typeText		;									// 类型（店铺、公司、社团、新闻台）
	}

}
