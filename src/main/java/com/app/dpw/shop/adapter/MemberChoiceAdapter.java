/*
 * Lists shop members as selectable rows in a flat list, each with an avatar, a nickname and a
 * check icon. Selection lives in each ShopMember's isSelected flag: getView draws the icon from
 * that flag and attaches a MemberChoiceClickListener that flips it.
 */
package com.app.dpw.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.ShopMember;
import com.app.library.adapter.BaseListAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MemberChoiceAdapter extends BaseListAdapter<ShopMember> {

	/**
	 * One option set is shared by all rows, and the default avatar is shown while loading, on
	 * failure and for an empty URI.
	 */
	private final DisplayImageOptions imageOptions;

	public MemberChoiceAdapter(Context context) {
		super(context);
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.common_default_avatar).showImageOnFail(R.drawable.common_default_avatar)
				.showImageForEmptyUri(R.drawable.common_default_avatar).build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MemberChoiceViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new MemberChoiceViewHolder();
			convertView = inflater.inflate(R.layout.chose_discount_card_owner_listview_childitem, null);

			viewHolder.headView = (ImageView) convertView.findViewById(R.id.head_iv);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			viewHolder.checkView = (ImageView) convertView.findViewById(R.id.checkbox_iv);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MemberChoiceAdapter.MemberChoiceViewHolder) convertView.getTag();
		}
		// A recycled row still carries the previous member's icon and click listener, so both are
		// replaced for this member below.
		ShopMember member = getItem(position);

		if (member != null && !TextUtils.isEmpty(member.nickname)) {
			viewHolder.nameView.setText(member.nickname);
		}
		ImageLoader.getInstance().displayImage(member.avatar, viewHolder.headView, imageOptions);
		if (member.isSelected) {
			viewHolder.checkView.setImageResource(R.drawable.icon_selecte);
		} else {
			viewHolder.checkView.setImageResource(R.drawable.icon_unselecte);
		}
		// A new listener for each bind ties taps to the member now shown, not to whichever member
		// the row held before.
		viewHolder.checkView.setOnClickListener(new MemberChoiceClickListener(this, member, viewHolder));
		return convertView;
	}

	class MemberChoiceViewHolder {
		TextView nameView;
		ImageView headView;
		ImageView checkView;
	}
}
