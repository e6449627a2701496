/*
 * Lists users with a selection checkbox and keeps a parallel vector with one checked flag per
 * item. setItems resets every flag to false, toggleItem flips one flag and redraws, getView
 * renders the flags, and getSelectedIds joins the member_id of each checked row. setItems must run
 * before rows are bound or ids are read, because the vector is created there. Tapping an avatar
 * opens that user's detail screen through AvatarClickListener.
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
import com.app.dpw.oa.bean.OAPermissionUserListBean;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

import java.util.List;
import java.util.Vector;

/**
 * 抄送、审批人
 * 
 * 
 */
public class PermissionUserSelectAdapter extends BaseListAdapter<OAPermissionUserListBean> {

	/**
	 * Indexed like the item list, with its size equal to the list passed to the last setItems
	 * call.
	 */
	private Vector<Boolean> checkedStates;

	public PermissionUserSelectAdapter(Context context) {
		super(context);
	}

	@Override
	public void setItems(List<OAPermissionUserListBean> items) {
		super.setItems(items);
		// The vector is kept after the first call, so earlier selections are cleared whenever new
		// items arrive.
		if (checkedStates == null) {
			checkedStates = new Vector<Boolean>();
		} else {
			checkedStates.clear();
		}
		for (int i = 0; i < items.size(); i++) {
			checkedStates.add(false);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.oa_item_permission_list, null);

			holder.avatarView = (ImageView) convertView.findViewById(R.id.item_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.item_name);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_select);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.checkBox.setVisibility(View.VISIBLE);
		// The checked state comes only from the vector and not from the CheckBox, so a recycled
		// row shows the right flag for its new position.
		holder.checkBox.setChecked(checkedStates.elementAt(position));

		OAPermissionUserListBean model = getItem(position);

		holder.nameView.setText(TextUtils.isEmpty(model.member_name) ? "" : model.member_name);
		ImageLoaderUtils.displayImage(model.avatar, holder.avatarView);

		// 点击头像跳转好友详情
		holder.avatarView.setOnClickListener(new AvatarClickListener(this, model));

		return convertView;
	}

	/**
	 * 获取选中的人的id
	 * 
	 * @return id
	 */
	public String getSelectedIds() {
		StringBuilder idBuilder = new StringBuilder();
		for (int i = 0; i < checkedStates.size(); i++) {
			if (checkedStates.elementAt(i)) {
				idBuilder.append(getItems().get(i).member_id).append(",");
			}
		}
		// For example, if rows 0 and 2 are checked with member_id "5" and "9", the builder holds
		// "5,9," and the trailing comma is cut to give "5,9". With nothing checked it returns "".
		if (idBuilder.length() < 1)
			return "";
		else
			return idBuilder.substring(0, idBuilder.length() - 1).toString().trim();
	}

	/**
	 * getView attaches no listener to the checkbox, so after setItems the flags change only
	 * through this method.
	 */
	public void toggleItem(int position) {
		boolean state = checkedStates.elementAt(position);
		checkedStates.setElementAt(!state, position);
		notifyDataSetChanged();
	}

	private class ViewHolder {
		private TextView nameView;
		private ImageView avatarView;
		private CheckBox checkBox;
	}

}
