/*
 * Lists vote options on a review screen, each with a checkbox, option text and an optional
 * picture, all read from the bean. Tapping the picture opens it large through
 * VoteCheckImageClickListener, which is given the row position and the bean.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAVoteOptionsBean;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

public class VoteCheckDetailAdapter extends BaseListAdapter<OAVoteOptionsBean> {

	public VoteCheckDetailAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckDetailHolder holder;
		if (convertView == null) {
			holder = new CheckDetailHolder();
			convertView = inflater.inflate(R.layout.oa_item_vote_check_detail, null);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_child_cb);
			holder.text = (TextView) convertView.findViewById(R.id.item_child_name);
			holder.image = (ImageView) convertView.findViewById(R.id.item_child_image);
			convertView.setTag(holder);
		} else {
			holder = (CheckDetailHolder) convertView.getTag();
		}

		OAVoteOptionsBean bean = getItem(position);
		// select "0" unchecks and "1" checks; any other value, null included, leaves the checkbox
		// as the reused row last had it.
		if ("0".equals(bean.select)) {
			holder.checkBox.setChecked(false);
		} else if ("1".equals(bean.select)) {
			holder.checkBox.setChecked(true);
		}
		// Null or empty option text is shown as blank.
		holder.text.setText(TextUtils.isEmpty(bean.option) ? "" : bean.option);
		holder.image.setVisibility(TextUtils.isEmpty(bean.image) ? View.GONE : View.VISIBLE);
		// The picture is shown and loaded only when the bean has an image URL; otherwise it is
		// GONE, so the listener set below cannot receive taps on a hidden view.
		if (!TextUtils.isEmpty(bean.image)) {
			holder.image.setVisibility(View.VISIBLE);
			ImageLoaderUtils.displayImage(bean.image, holder.image);
		} else {
			holder.image.setVisibility(View.GONE);
		}
		holder.image.setOnClickListener(new VoteCheckImageClickListener(this, position, bean));
		convertView.getMeasuredHeight();
		
		return convertView;
	}
	
	private class CheckDetailHolder {
		private CheckBox checkBox;
		private TextView text;
		private ImageView image;
	}
}
