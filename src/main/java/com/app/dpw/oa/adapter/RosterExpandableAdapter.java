/*
 * Shows member groups in an expandable list: each group row shows a name and an arrow, and each
 * child row shows a member's avatar and name. groupNames and childMembers are parallel lists, so
 * childMembers.get(i) holds the members of group i. setData replaces both together only when they
 * are non-empty and equal in length. Check state for groups and children sits in two sparse arrays
 * that restoreState replaces with copies.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.utils.CollectionUtils;

import java.util.ArrayList;

public class RosterExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * One SparseBooleanArray of child flags per key; restoreState requires it to have as many
     * entries as checkedGroups.
     */
    private SparseArray<SparseBooleanArray> checkedChildren = null;
    private SparseBooleanArray checkedGroups = null;
    private ArrayList<ArrayList<OAMemberListBean>> childMembers;
    private ArrayList<String> groupNames;
    private LayoutInflater inflater;
    private OnRosterListener listener;

    public interface OnRosterListener {
    }

    private class RosterChildHolder {
        private ImageView avatar;
        private TextView nameText;
    }

    private class RosterGroupHolder {
        private ImageView arrow;
        private TextView titleText;
    }

    public RosterExpandableAdapter(Context context) {
        this.checkedGroups = new SparseBooleanArray();
        this.checkedChildren = new SparseArray<>();
        this.groupNames = new ArrayList<>();
        this.childMembers = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The input is ignored and the current data kept when CollectionUtils reports either list
     * empty or their sizes differ; for example, 3 names with 2 member lists change nothing.
     */
    public void setData(ArrayList<String> names, ArrayList<ArrayList<OAMemberListBean>> members) {
        if (!CollectionUtils.isEmpty(names) && !CollectionUtils.isEmpty(members) && names.size() == members.size()) {
            // The lists are cleared and refilled rather than reassigned, so the outer lists stay
            // the adapter's own while the inner member lists are shared with the caller.
            this.groupNames.clear();
            this.childMembers.clear();
            this.groupNames.addAll(names);
            this.childMembers.addAll(members);
            notifyDataSetChanged();
        }
    }

    public void restoreState(SparseBooleanArray groupState, SparseArray<SparseBooleanArray> childState) {
        // size() >= 0 holds for any array, so this accepts any two non-null arrays of equal size,
        // empty ones included; otherwise the old state stays.
        if (groupState != null && groupState.size() >= 0 && childState != null && childState.size() >= 0 && groupState.size() == childState.size()) {
            this.checkedGroups.clear();
            this.checkedChildren.clear();
            // clone copies the outer SparseArray, but its SparseBooleanArray values are still the
            // caller's objects.
            this.checkedGroups = groupState.clone();
            this.checkedChildren = childState.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getGroupCount() {
        if (this.groupNames != null) {
            return this.groupNames.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // With no groups loaded, or a null or empty member list for this group, the count is zero.
        if (this.childMembers == null || this.childMembers.size() < 1) {
            return 0;
        }
        ArrayList<OAMemberListBean> groups = this.childMembers.get(groupPosition);
        return (groups == null || groups.size() < 1) ? 0 : groups.size();
    }

    public String getGroupName(int groupPosition) {
        return this.groupNames.get(groupPosition);
    }

    public OAMemberListBean getChildMember(int groupPosition, int childPosition) {
        // Returns null in the same empty cases that getChildrenCount counts as zero.
        if (this.childMembers == null || this.childMembers.size() < 1) {
            return null;
        }
        ArrayList<OAMemberListBean> children = this.childMembers.get(groupPosition);
        if (children == null || children.size() < 1) {
            return null;
        }
        return children.get(childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupName(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildMember(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Ids are positions; a child id is unique only within its group, and BaseExpandableListAdapter
     * combines it with the group id.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        RosterGroupHolder holder;
        if (convertView == null) {
            holder = new RosterGroupHolder();
            convertView = this.inflater.inflate(R.layout.oa_item_roster_group, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.item_text);
            holder.arrow = (ImageView) convertView.findViewById(R.id.item_arrow);
            convertView.setTag(holder);
        } else {
            holder = (RosterGroupHolder) convertView.getTag();
        }
        // The arrow is reset on every bind because a recycled view may come from a group in the
        // other expanded state.
        holder.arrow.setImageResource(isExpanded ? R.drawable.oa_icon_drop_down : R.drawable.oa_icon_drop_right);
        String title = this.groupNames.get(groupPosition);
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        holder.titleText.setText(title);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        RosterChildHolder holder;
        if (convertView == null) {
            holder = new RosterChildHolder();
            convertView = this.inflater.inflate(R.layout.oa_item_roster_child, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.item_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_name);
            convertView.setTag(holder);
        } else {
            holder = (RosterChildHolder) convertView.getTag();
        }
        // Reads the lists directly, so the positions must lie within what getChildrenCount
        // reported.
        OAMemberListBean bean = this.childMembers.get(groupPosition).get(childPosition);
        ImageLoaderUtils.displayImage(bean.avatar, holder.avatar);
        String text = bean.name;
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        holder.nameText.setText(text);
        return convertView;
    }

    /**
     * Every child row is selectable, so child clicks reach the expandable list's child click
     * listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Stores the listener; OnRosterListener declares no methods.
     */
    public void setListener(OnRosterListener listener) {
        this.listener = listener;
    }
}
