/*
 * Lists permission entries and groups them into sections by their numeric type string, showing a
 * "操作权限" title above the first row of type 1. SectionIndexer is used only for lookups between
 * positions and sections, and getSections returns null. simpleMode chooses between the bare name
 * and the name followed by its count.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAPermissionListBean;
import com.app.library.adapter.BaseListAdapter;

/**
 * 操作权限简单list
 * 
 * 
 */
public class PermissionAdapter extends BaseListAdapter<OAPermissionListBean> implements SectionIndexer {

	public PermissionAdapter(Context context) {
		super(context);
	}

	/**
	 * Public and also settable through setSimpleMode. It is read on every bind, so callers must
	 * refresh the list after changing it.
	 */
	public boolean simpleMode = false;

	public void setSimpleMode(boolean isSimple) {
		simpleMode = isSimple;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.oa_item_permission, null);

			holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
			holder.nameView = (TextView) convertView.findViewById(R.id.item_name);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		OAPermissionListBean model = getItems().get(position);
		int section = getSectionForPosition(position);
		// A row is a section head when the first index of its section equals its own position. For
		// example, with types "1","1","2", position 0 maps to section 1 whose first index is 0, so
		// it gets the title, while position 1 does not.
		if (getPositionForSection(section) == position) {
			switch (Integer.valueOf(getItems().get(position).type)) {
			case 1:
				holder.titleView.setVisibility(View.VISIBLE);
				holder.titleView.setText("操作权限");
				break;
			default:
				holder.titleView.setVisibility(View.GONE);
				break;
			}
		} else {
			holder.titleView.setVisibility(View.GONE);
		}

		if (simpleMode) {
			holder.nameView.setText(model.name + "");
		} else {
			// For example, name "请假" with count 3 shows "请假 ( 3 ) ".
			holder.nameView.setText(model.name + " ( " + model.count + " ) ");
		}
		return convertView;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public int getPositionForSection(int section) {
		// A linear scan from the top that returns -1 as soon as it meets a row with an empty type,
		// so rows after that one are never matched.
		for (int i = 0; i < getCount(); i++) {
			String type = getItems().get(i).type;
			if (TextUtils.isEmpty(type)) {
				return -1;
			}
			if (Integer.valueOf(type) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		String type = getItems().get(position).type;
		return TextUtils.isEmpty(type) ? -1 : Integer.valueOf(type);
	}

	private class ViewHolder {
		private TextView titleView;
		private TextView nameView;
	}

}
