/*
 * Binds saved-collection entries to list rows. Each row shows the logo, an optional approval rate
 * and a creation date, and the item's type string picks which title, subtitle, price, level and
 * tag are shown. Rows are recycled through a view holder, so each branch sets visibility for the
 * level, subtitle and price views itself.
 */
package com.app.dpw.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.CollectionItem;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyCollectionAdapter extends BaseListAdapter<CollectionItem> {

	/**
	 * One loader per adapter, made from the adapter's context and used for every row's thumbnail.
	 */
	private ImageLoader imageLoader;

	public MyCollectionAdapter(Context context) {
		super(context);
		imageLoader = new ImageLoader(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollectionViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new CollectionViewHolder();
			convertView = inflater.inflate(R.layout.my_collection_listitem, null);
			viewHolder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail_iv);
			viewHolder.titleText = (TextView) convertView.findViewById(R.id.title_tv);
			viewHolder.levelLayout = (LinearLayout) convertView.findViewById(R.id.level_ll);
			viewHolder.subtitleText = (TextView) convertView.findViewById(R.id.subtitle_tv);
			viewHolder.priceText = (TextView) convertView.findViewById(R.id.price_tv);
			viewHolder.dateText = (TextView) convertView.findViewById(R.id.date_tv);
			viewHolder.tagText = (TextView) convertView.findViewById(R.id.tag_tv);
			viewHolder.praiseText = (TextView) convertView.findViewById(R.id.praise_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CollectionViewHolder) convertView.getTag();
		}
		CollectionItem collectionItem = getItem(position);
		imageLoader.displayImage(collectionItem.logo, viewHolder.thumbnail);
		// A null or empty praise hides the text; otherwise it is shown with the "好评率" prefix.
		if (TextUtils.isEmpty(collectionItem.praise)) {
			viewHolder.praiseText.setVisibility(View.GONE);
		} else {
			viewHolder.praiseText.setVisibility(View.VISIBLE);
			viewHolder.praiseText.setText("好评率" + collectionItem.praise);
		}
		// 商品:<1>；公司:<2>；社团:<6>；店铺:<3>；文章:<4>；新闻台:<5>
		if ("1".equals(collectionItem.type)) {// 商品
			viewHolder.levelLayout.setVisibility(View.GONE);
			viewHolder.subtitleText.setVisibility(View.GONE);
			viewHolder.priceText.setVisibility(View.VISIBLE);

			viewHolder.titleText.setText(collectionItem.name);
			// Only goods show a price; the company, club and shop branches show the address in the
			// subtitle instead.
			viewHolder.priceText.setText("¥" + collectionItem.goods_price);

			viewHolder.tagText.setText("商品");// 设置标签
			viewHolder.tagText.setBackgroundResource(R.drawable.mycollection_tag_bg_green);// 设置标签背景

		} else if ("2".equals(collectionItem.type)) {// 公司
			viewHolder.levelLayout.setVisibility(View.VISIBLE);
			viewHolder.subtitleText.setVisibility(View.VISIBLE);
			viewHolder.priceText.setVisibility(View.GONE);

			viewHolder.titleText.setText(collectionItem.name);
			viewHolder.subtitleText.setText(collectionItem.address);

			viewHolder.tagText.setText("公司");// 设置标签
			viewHolder.tagText.setBackgroundResource(R.drawable.mycollection_tag_bg_blue);// 设置标签背景

		} else if ("6".equals(collectionItem.type)) {// 社团
			viewHolder.levelLayout.setVisibility(View.VISIBLE);
			viewHolder.subtitleText.setVisibility(View.VISIBLE);
			viewHolder.priceText.setVisibility(View.GONE);

			viewHolder.titleText.setText(collectionItem.name);
			viewHolder.subtitleText.setText(collectionItem.address);

			viewHolder.tagText.setText("社团");// 设置标签
			viewHolder.tagText.setBackgroundResource(R.drawable.mycollection_tag_bg_green);// 设置标签背景

		} else if ("3".equals(collectionItem.type)) {// 店铺
			viewHolder.levelLayout.setVisibility(View.VISIBLE);
			viewHolder.subtitleText.setVisibility(View.VISIBLE);
			viewHolder.priceText.setVisibility(View.GONE);

			viewHolder.titleText.setText(collectionItem.name);
			viewHolder.subtitleText.setText(collectionItem.address);

			viewHolder.tagText.setText("店铺");// 设置标签
			viewHolder.tagText.setBackgroundResource(R.drawable.mycollection_tag_bg_orange);// 设置标签背景

		} else if ("4".equals(collectionItem.type)) {// 文章
			// Article and news entries hide the level layout and show content, not an address, in
			// the subtitle.
			viewHolder.levelLayout.setVisibility(View.GONE);
			viewHolder.subtitleText.setVisibility(View.VISIBLE);
			viewHolder.priceText.setVisibility(View.GONE);

			viewHolder.titleText.setText(collectionItem.name);
			viewHolder.subtitleText.setText(collectionItem.content);

			viewHolder.tagText.setText("文章");// 设置标签
			viewHolder.tagText.setBackgroundResource(R.drawable.mycollection_tag_bg_blue);// 设置标签背景

		} else if ("5".equals(collectionItem.type)) {// 新闻台
			viewHolder.levelLayout.setVisibility(View.GONE);
			viewHolder.subtitleText.setVisibility(View.VISIBLE);
			viewHolder.priceText.setVisibility(View.GONE);

			viewHolder.titleText.setText(collectionItem.name);
			viewHolder.subtitleText.setText(collectionItem.content);

			viewHolder.tagText.setText("新闻台");// 设置标签
			viewHolder.tagText.setBackgroundResource(R.drawable.mycollection_tag_bg_blue);// 设置标签背景

		}

		// The stored time is parsed as a full timestamp and shown as its date part only.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date dateTime = null;
		// A null createtime makes parse throw a NullPointerException, and unparsable text throws
		// ParseException; both are caught, leaving dateTime null.
		try {
			dateTime = format.parse(collectionItem.createtime);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Either failure shows an empty date rather than stale text from a recycled row.
		viewHolder.dateText
				.setText(collectionItem.createtime == null || dateTime == null ? "" : sdf.format(dateTime));

		return convertView;
	}

	private class CollectionViewHolder {
		public ImageView thumbnail;
		public TextView titleText;
		public LinearLayout levelLayout;
		public TextView priceText;
		public TextView dateText;
		public TextView subtitleText;
		public TextView tagText;
		public TextView praiseText;
	}

}
