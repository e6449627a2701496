/*
 * Fills list rows from Announcement items, keeping a holder in each row's tag so that a recycled
 * row skips the findViewById lookups. Each bind resets the image to a fixed default group icon and
 * rewrites the title, time and content, so no text from a row's earlier item stays on screen.
 */
package com.app.dpw.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.Announcement;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class AnnouncementAdapter extends BaseListAdapter<Announcement> {

	private ImageLoader imageLoader;

	/**
	 * Holds the four child views of one inflated row. It is stored as the row's tag and read back
	 * when the row is recycled.
	 */
	private class AnnouncementViewHolder {
		private ImageView image;
		private TextView title;
		private TextView time;
		private TextView content;

	}

	public AnnouncementAdapter(Context context) {
		super(context);
		this.imageLoader = new ImageLoader(context);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Announcement item = getItem(position);

		AnnouncementViewHolder holder = null;
		// Only a fresh row is inflated and searched. A recycled row must already carry the holder
		// set below, because the else branch casts its tag.
		if (null == convertView) {
			holder = new AnnouncementViewHolder();
			convertView = inflater.inflate(
					R.layout.communication_ann_adapter, null);

			holder.title = (TextView) convertView.findViewById(R.id.name_tv);
			holder.time = (TextView) convertView.findViewById(R.id.time_tv);
			holder.content = (TextView) convertView
					.findViewById(R.id.content_tv);
			holder.image = (ImageView) convertView.findViewById(R.id.shop_iv);

		
			convertView.setTag(holder);
		} else {
			holder = (AnnouncementViewHolder) convertView.getTag();
		}

		holder.image.setImageResource(R.drawable.com_default_group_ic);
		imageLoader.display("", holder.image, null, false, true);
		
		// TextUtils.isEmpty is also true for null, so a missing field becomes empty text and the
		// recycled row's old text is overwritten either way.
		holder.title.setText(TextUtils.isEmpty(item.title) ? "" : item.title);
		holder.time.setText(TextUtils.isEmpty(item.time) ? "" : item.time);
		holder.content.setText(TextUtils.isEmpty(item.content) ? "" : item.content);
		

		return convertView;
	}

}
