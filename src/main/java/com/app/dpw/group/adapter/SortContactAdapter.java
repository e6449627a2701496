/*
 * Shows a contact list grouped by first letter, with an optional verified or unverified label on
 * each row. It keeps its own copy of the models, and getView uses the SectionIndexer methods to
 * show the letter header only on the first row of each group, which assumes the list is already
 * sorted by sortLetters.
 */
package com.app.dpw.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.group.entity.SortModel;
import com.app.dpw.oa.util.ImageLoaderUtils;

import java.util.ArrayList;

public class SortContactAdapter extends BaseAdapter implements SectionIndexer {
	private Context context;
	/**
	 * Owned by the adapter; callers' lists are copied in, so later changes to them do not reach
	 * the adapter.
	 */
	private ArrayList<SortModel> sortModels = new ArrayList<SortModel>();
	private boolean showAuth = false;

	@Override
	public Object getItem(int position) {
		return getModel(position);
	}

	public SortContactAdapter(Context context, ArrayList<SortModel> list) {
		this.context = context;
		if (sortModels != null && sortModels.size() > 0) {
			sortModels.clear();
		}
		if (list != null && list.size() > 0) {
			sortModels.addAll(list);
		}
	}

	/**
	 * Does not call notifyDataSetChanged, so the change shows on the next redraw.
	 */
	public void setShowAuth(boolean showAuth) {
		this.showAuth = showAuth;
	}

	/**
	 * A null or empty list clears the adapter, and any other list replaces the contents before the
	 * view refreshes.
	 */
	public void setData(ArrayList<SortModel> list) {
		if (sortModels != null && sortModels.size() > 0) {
			sortModels.clear();
		}
		if (list != null && list.size() > 0) {
			sortModels.addAll(list);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return sortModels != null ? sortModels.size() : 0;
	}

	public SortModel getModel(int index) {
		// Throws IndexOutOfBoundsException for an index outside the list.
		return sortModels.get(index);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactViewHolder holder = null;
		if (convertView == null) {
			holder = new ContactViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.oa_item_contact_list, null);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.item_avatar);
			holder.letterView = (TextView) convertView
					.findViewById(R.id.item_letter);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.item_name);
			holder.authView = (TextView) convertView
					.findViewById(R.id.item_auth);
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}
		SortModel model = getModel(position);
		// 加载头像
		ImageLoaderUtils.displayImage(model.headUrl, holder.avatarView);
		// 当前position所在的区域
		int section = getSectionForPosition(position);
		// A row shows its letter only if it is the first row of its section; for sorted letters A,
		// A, B, rows 0 and 2 show a header.
		if (position == getPositionForSection(section)) {
			// 分组的第一项显示首字母
			holder.letterView.setVisibility(View.VISIBLE);
			holder.letterView.setText(model.sortLetters);
		} else {
			holder.letterView.setVisibility(View.GONE);
		}
		holder.nameView.setText(model.name);
		// Only auth "1" counts as verified; any other value, including null, shows the
		// unverified label.
		if (showAuth) {// 显示实名标签
			holder.authView.setVisibility(View.VISIBLE);
			if ("1".equals(model.auth)) {
				holder.authView.setText("已实名");
				holder.authView
						.setBackgroundResource(R.drawable.oa_btn_blue_normal);
			} else {
				holder.authView.setText("未实名");
				holder.authView
						.setBackgroundResource(R.drawable.oa_btn_deepgray_normal);
			}
		} else {
			holder.authView.setVisibility(View.GONE);
		}
		return convertView;
	}

	@Override
	public Object[] getSections() {
		// No section array is offered, so fast-scroll labels are not supplied by this adapter.
		return null;
	}

	@Override
	public int getPositionForSection(int section) {
		// Scans from the top on each call and returns the first row whose uppercased first letter
		// equals the section character, or -1 when none matches.
		for (int i = 0; i < getCount(); i++) {
			SortModel model = sortModels.get(i);
			char firstChar = model.sortLetters.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// sortLetters must be non-empty; an empty string throws StringIndexOutOfBoundsException.
		return sortModels.get(position).sortLetters.charAt(0);
	}

	private class ContactViewHolder {
		ImageView avatarView;
		TextView letterView;
		TextView nameView;
		TextView authView;
	}
}
