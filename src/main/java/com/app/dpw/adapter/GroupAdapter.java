/*
 * Shows each Group as a row with its logo and name, reusing the contact item layout with the
 * alphabetical catalog bar hidden. The logo starts as the default group icon and is then handed to
 * the image loader for group_logo.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.Group;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class GroupAdapter extends BaseListAdapter<Group> {

	private ImageLoader imageLoader;

	public GroupAdapter(Context context) {
		super(context);
		imageLoader = new ImageLoader(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		Group g = getItem(position);
		// Child views are looked up once per inflated row and kept in the holder tag for recycled
		// rows.
		if (convertView == null) {
			holder = new GroupViewHolder();
			convertView = inflater.inflate(R.layout.communication_contact_item,
					null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.contactitem_nick);
			holder.headerView = (ImageView) convertView
					.findViewById(R.id.contactitem_avatar_iv);
			// 首字母分类栏，下面设为不可见
			holder.catalogView = (TextView) convertView
					.findViewById(R.id.contactitem_catalog);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		// Reset on every bind, so a recycled row starts from the default icon instead of the
		// previous group's logo.
		holder.headerView.setImageResource(R.drawable.com_default_group_ic);
		imageLoader.display(g.group_logo, holder.headerView, null, false, true);
		holder.nameView.setText(g.group_name);
		holder.catalogView.setVisibility(View.GONE);
		return convertView;
	}

	private class GroupViewHolder {
		ImageView headerView;
		TextView nameView;
		TextView catalogView;
	}
}
