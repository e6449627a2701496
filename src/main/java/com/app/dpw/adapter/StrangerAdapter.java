/*
 * Lists UserInfo strangers as rows with a name and an avatar. The name is chosen by
 * NameUtils.getMemberName from member id, name and nickname. Child views are found once when a row
 * is inflated and reused from the holder tag when it is recycled.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.UserInfo;
import com.app.dpw.utils.NameUtils;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class StrangerAdapter extends BaseListAdapter<UserInfo> {

	private ImageLoader imageLoader;

	public StrangerAdapter(Context context) {
		super(context);
		imageLoader = new ImageLoader(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StrangerViewHolder holder;
		UserInfo us = getItem(position);
		if (convertView == null) {
			holder = new StrangerViewHolder();
			convertView = inflater.inflate(
					R.layout.communication_stranger_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			holder.headView = (ImageView) convertView.findViewById(R.id.head_iv);
			convertView.setTag(holder);
		} else {
			holder = (StrangerViewHolder) convertView.getTag();
		}
		holder.nameView.setText(NameUtils.getMemberName(us.member_id, us.name, us.nickname));
		// Each bind resets the head to the default picture, so a recycled row starts from it
		// rather than the previous user's avatar. The loader is then given this user's avatar URL.
		holder.headView.setImageResource(R.drawable.com_default_head_ic);
		imageLoader.display(us.avatar, holder.headView,
				null, false, true);

		return convertView;
	}
	private class StrangerViewHolder {
		private TextView nameView;
		private ImageView headView;
	}
}
