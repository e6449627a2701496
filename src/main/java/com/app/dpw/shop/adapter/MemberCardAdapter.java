/*
 * Renders member cards as list rows, reusing row views through a holder stored in each view's tag.
 * Each row gets a title, a discount label and a validity period, and the flag fixed at
 * construction picks the title field.
 */
package com.app.dpw.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.Card;
import com.app.dpw.utils.DateUtils;
import com.app.library.adapter.BaseListAdapter;

public class MemberCardAdapter extends BaseListAdapter<Card> {
	/**
	 * When true, rows use store_name as the title instead of card_name.
	 */
	private boolean showStoreName;

	public MemberCardAdapter(Context context, boolean showStoreName) {
		super(context);
		this.showStoreName = showStoreName;
	}

	private class MemberCardViewHolder {
		ImageView cardBgView;
		TextView cardNameView;
		TextView discountView;
		TextView validPeriodView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MemberCardViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new MemberCardViewHolder();
			convertView = inflater.inflate(R.layout.member_card_listitem, null);
			viewHolder.cardBgView = (ImageView) convertView.findViewById(R.id.card_bg_iv);
			viewHolder.cardNameView = (TextView) convertView.findViewById(R.id.crad_name_tv);
			viewHolder.validPeriodView = (TextView) convertView.findViewById(R.id.valid_period_tv);
			viewHolder.discountView = (TextView) convertView.findViewById(R.id.discount_describe_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MemberCardViewHolder) convertView.getTag();
		}
		Card item = getItem(position);
		if (showStoreName) {
			viewHolder.cardNameView.setText(item.store_name);
		} else {
			viewHolder.cardNameView.setText(item.card_name);
		}
		// discount must be non-null here, because isEmpty is called on it directly; a non-numeric
		// value makes Float.valueOf throw NumberFormatException.
		if (!(item.discount.isEmpty()) && (item.discount.length() > 0)) {
			String discount_num = String.valueOf(Float.valueOf(item.discount));
			// Float formatting always adds a decimal part, so "8" becomes "8.0", three characters
			// ending in 0, and is shortened to "8", while "8.5" is left as it is.
			if (discount_num.length() == 3 && discount_num.endsWith("0")) {
				// 去掉末尾的.0
				discount_num = String.valueOf((int) Float.valueOf(item.discount).floatValue());
			}
			viewHolder.discountView.setText("折扣:" + discount_num + "折");
		} else {
			viewHolder.discountView.setText("");
		}
		// The validity row shows only when both times are present, using the date part returned by
		// DateUtils.extractDatePart; otherwise it is set to GONE so it takes no space.
		if (!TextUtils.isEmpty(item.starttime) && !TextUtils.isEmpty(item.endtime)) {
			String start_time = DateUtils.extractDatePart(item.starttime);
			String end_time = DateUtils.extractDatePart(item.endtime);
			viewHolder.validPeriodView.setVisibility(View.VISIBLE);
			viewHolder.validPeriodView.setText("有效时间：" + start_time + "至" + end_time);
		} else {
			viewHolder.validPeriodView.setVisibility(View.GONE);
		}
		return convertView;
	}

}
