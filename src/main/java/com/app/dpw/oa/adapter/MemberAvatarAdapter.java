/*
 * Fills item cells with each policy member's name and avatar image, reusing recycled cells through
 * a ViewHolder kept in the view tag.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAPolicyDetailsBean;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

/**
 * 成员头像列表
 * 
 * 
 */
public class MemberAvatarAdapter extends BaseListAdapter<OAPolicyDetailsBean.MemberBean> {

	public MemberAvatarAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.oa_item_avatar_list, null);

			holder.avatarView = (ImageView) convertView.findViewById(R.id.item_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.item_name);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		OAPolicyDetailsBean.MemberBean model = getItem(position);

		// A null or empty member name shows as blank, so a recycled cell never keeps the previous
		// member's text.
		holder.nameView.setText(TextUtils.isEmpty(model.member) ? "" : model.member);
		// Unlike the name, the avatar value is passed to the loader unchecked on every bind.
		ImageLoaderUtils.displayImage(model.avatar, holder.avatarView);
		return convertView;
	}

	private class ViewHolder {
		private TextView nameView;
		private ImageView avatarView;
	}

}
