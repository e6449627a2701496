/*
 * Shows departments as expandable groups with checkbox rows, and each group and child takes its
 * checked state from the bean's state flag. A group checkbox tap is passed as a group position
 * through DepartmentGroupCheckClickListener to the registered DepartmentClickListener, which owns
 * any change to state. Child checkboxes get no click handler here. Both levels reuse recycled
 * views through ViewHolders held in the view tag.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OADepartmentListBean;
import com.app.library.adapter.BaseGroupedAdapter;

/**
 * 分组带check的列表(可多选)
 * 
 * 
 */
public class DepartmentExpandableAdapter extends BaseGroupedAdapter<OADepartmentListBean, OADepartmentListBean> {

	public DepartmentExpandableAdapter(Context context) {
		super(context);
	}

	// 分组
	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder = null;
		if (convertView == null) {
			holder = new GroupViewHolder();
			convertView = inflater.inflate(R.layout.oa_item_exp_group, null);

			holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_group_cb);
			holder.arrow = (ImageView) convertView.findViewById(R.id.item_group_arrow);

			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}

		// The arrow mirrors the expanded flag that the list passes in, so it flips when the group
		// opens or closes.
		holder.arrow.setImageResource(isExpanded ? R.drawable.oa_icon_drop_down : R.drawable.oa_icon_drop_right);
		OADepartmentListBean model = getGroup(groupPosition);
		holder.checkBox.setText(model.title);
		// The checkbox only displays model.state. A click toggles the widget, but the bean changes
		// only if the listener updates it and the list is refreshed.
		holder.checkBox.setChecked(model.state);
		// A new listener is set on every bind, so a recycled group view reports its current
		// position and not the one it was first created for.
		holder.checkBox.setOnClickListener(new DepartmentGroupCheckClickListener(this, groupPosition));
		return convertView;
	}

	// 列表
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		final ChildViewHolder holder;
		if (convertView == null) {
			holder = new ChildViewHolder();
			convertView = inflater.inflate(R.layout.oa_item_exp_child, null);

			holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_child_cb);
			holder.nameView = (TextView) convertView.findViewById(R.id.item_child_name);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}

		OADepartmentListBean model = getChild(groupPosition, childPosition);
		holder.nameView.setText(model.title);
		holder.checkBox.setChecked(model.state);
		return convertView;
	}

	private class GroupViewHolder {
		private CheckBox checkBox;
		private ImageView arrow;
	}

	private class ChildViewHolder {
		private CheckBox checkBox;
		private TextView nameView;
	}

	public interface DepartmentClickListener {
		public void onGroupClick(int position);
	}

	/**
	 * Package-private so DepartmentGroupCheckClickListener can read it. It stays null until
	 * setOnDepartmentClickListener is called, and group clicks are dropped until then.
	 */
	DepartmentClickListener listener;

	public void setOnDepartmentClickListener(DepartmentClickListener listener) {
		this.listener = listener;
	}

}
