/*
 * Binds policy detail members into BaseAvatarAdapter's avatar holders. Each bind hides the arrow
 * and delete views and shows the member's name and avatar. Tapping an avatar opens the member's
 * detail screen through MemberClickListener.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.app.dpw.oa.bean.OAPolicyDetailsBean;
import com.app.dpw.oa.util.ImageLoaderUtils;

import java.util.ArrayList;

/**
 * 制度详情的成员
 * 
 * 
 */
public class PolicyMemberAdapter extends BaseAvatarAdapter<OAPolicyDetailsBean.MemberBean> {

	public PolicyMemberAdapter(Context context, ArrayList<OAPolicyDetailsBean.MemberBean> items) {
		super(context, items);
	}

	@Override
	public void onBindViewHolder(BaseAvatarAdapter<OAPolicyDetailsBean.MemberBean>.AvatarViewHolder holder, final int position) {

		holder.arrowView.setVisibility(View.GONE);
		holder.deleteView.setVisibility(View.GONE);

		OAPolicyDetailsBean.MemberBean model = items.get(position);

		// A null or empty name shows as blank text, so a reused holder does not keep another
		// member's name.
		holder.nameView.setText(TextUtils.isEmpty(model.member) ? "" : model.member);
		ImageLoaderUtils.displayImage(model.avatar, holder.avatarView);

		holder.avatarView.setOnClickListener(new MemberClickListener(this, model));

	}
}
