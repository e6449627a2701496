/*
 * Binds a list of permission users into avatar cells that show a name and an image, with the
 * delete badge always hidden. Recycled rows are reused through a ViewHolder stored as the view
 * tag.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAPermissionUserListBean;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

/**
 * 添加头像
 * 
 * 
 */
public class AddAvatarAdapter extends BaseListAdapter<OAPermissionUserListBean> {

	public AddAvatarAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated once and its child views are cached in the tag, so a recycled
		// convertView skips the findViewById lookups.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.oa_item_add_avatar, null);
			holder = new ViewHolder();

			holder.avatarView = (ImageView) convertView.findViewById(R.id.item_avatar);
			holder.deleteView = (ImageView) convertView.findViewById(R.id.item_delete);
			holder.nameView = (TextView) convertView.findViewById(R.id.item_name);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The layout has a delete badge, but this adapter never shows it, so it is reset on every
		// bind.
		holder.deleteView.setVisibility(View.GONE);

		OAPermissionUserListBean model = getItem(position);

		if (!TextUtils.isEmpty(model.member_name)) {
			holder.nameView.setVisibility(View.VISIBLE);
			holder.nameView.setText(model.member_name);
		} else {
			// INVISIBLE rather than GONE keeps the name's height, so cells with and without a name
			// stay aligned.
			holder.nameView.setVisibility(View.INVISIBLE);
		}

		if (TextUtils.isEmpty(model.avatar)) {
			// An empty avatar value removes the image entirely instead of loading anything.
			holder.avatarView.setVisibility(View.GONE);
		} else {
			holder.avatarView.setVisibility(View.VISIBLE);
			ImageLoaderUtils.displayImage(model.avatar, holder.avatarView);
		}
		return convertView;
	}

	private class ViewHolder {
		private TextView nameView;
		private ImageView avatarView;
		private ImageView deleteView;
	}
}
