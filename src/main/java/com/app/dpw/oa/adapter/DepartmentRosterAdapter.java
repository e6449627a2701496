/*
 * Drives an expandable roster where each department is a group and its members are the children.
 * Departments come from a list, and members come from a sparse array keyed by group position. The
 * two are set separately, and each setter refreshes the view. A group row shows the department
 * title and an arrow that reflects expansion. A child row shows avatar, name and the member's own
 * department, but only when it differs from the group title.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OADepartmentListBean;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.util.ImageLoaderUtils;

import java.util.ArrayList;

public class DepartmentRosterAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    private ArrayList<OADepartmentListBean> departments;
    /**
     * Keyed by group position, not by any department id, so the key for a group's members must
     * match that department's index in the department list.
     */
    private SparseArray<ArrayList<OAMemberListBean>> membersByDepartment;
    
    public DepartmentRosterAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }
    
    public void setDepartments(ArrayList<OADepartmentListBean> departments) {
        this.departments = departments;
        notifyDataSetChanged();
    }

    public void setMembersByDepartment(SparseArray<ArrayList<OAMemberListBean>> membersByDepartment) {
        this.membersByDepartment = membersByDepartment;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // Null departments count as an empty roster, so the list can be attached before data
        // arrives.
        return departments != null ? departments.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Zero is returned both when the whole array is unset and when this position has no entry;
        // e.g. members set for keys 0 and 2 leave group 1 with no children.
        if (membersByDepartment != null && membersByDepartment.get(groupPosition) != null) {
            return membersByDepartment.get(groupPosition).size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getDepartment(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getMember(groupPosition, childPosition);
    }

    public OADepartmentListBean getDepartment(int position) {
        return departments.get(position);
    }

    public OAMemberListBean getMember(int groupPosition, int childPosition) {
        // Looks up the member list by the group position key and then indexes into it, with no
        // null check of its own.
        return membersByDepartment.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_roster_group, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.item_text);
            holder.arrow = (ImageView) convertView.findViewById(R.id.item_arrow);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Set on every bind because a recycled group view may come from a group in the other
        // expansion state.
        holder.arrow.setImageResource(isExpanded ? R.drawable.oa_icon_drop_down : R.drawable.oa_icon_drop_right);
        OADepartmentListBean bean = getDepartment(groupPosition);
        holder.titleText.setText(TextUtils.isEmpty(bean.title) ? "" : bean.title);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_roster_child, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.item_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_name);
            holder.deptText = (TextView) convertView.findViewById(R.id.item_dept);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        OAMemberListBean bean = getMember(groupPosition, childPosition);
        ImageLoaderUtils.displayImage(bean.avatar, holder.avatar);
        holder.nameText.setText(TextUtils.isEmpty(bean.name) ? "" : bean.name);
        // The department line is hidden when it is empty or equal to the group title, e.g. a
        // member of "Sales" listed under the "Sales" group. Under any other title it is shown. If
        // the group title is null, equals is false, so a non-empty department shows.
        if (TextUtils.isEmpty(bean.department_title)) {
            holder.deptText.setVisibility(View.GONE);
        } else if (bean.department_title.equals(departments.get(groupPosition).title)) {
            holder.deptText.setVisibility(View.GONE);
        } else {
            holder.deptText.setVisibility(View.VISIBLE);
            holder.deptText.setText(bean.department_title);
        }
        return convertView;
    }

    private class ChildViewHolder {
        private ImageView avatar;
        private TextView nameText;
        private TextView deptText;
    }

    private class GroupViewHolder {
        private TextView titleText;
        private ImageView arrow;
    }

}
