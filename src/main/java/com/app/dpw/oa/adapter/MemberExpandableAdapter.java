/*
 * Shows members grouped under names in an expandable list. groups and children are parallel lists,
 * so group i's name is groups[i] and its members are children[i]. Group checkboxes read one
 * boolean per group index from expandedStates, and child checkboxes read
 * checkedStates[group][child]. Data and states change only through setData and setCheckedStates,
 * which refresh the list. A tap on a group checkbox is forwarded to the GroupCheckListener, and
 * the adapter's own states stay as they are until setCheckedStates is called again.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.library.utils.CollectionUtils;

import java.util.ArrayList;

/**
 * 成员分组适配器
 */
public class MemberExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Keyed by group index and read by getGroupView for the group checkbox; a missing key counts
     * as unchecked.
     */
    private SparseBooleanArray expandedStates = null;
    /**
     * Keyed by group index, then by child index. getChildView needs an entry for every group whose
     * children are shown, because a missing group key returns null.
     */
    private SparseArray<SparseBooleanArray> checkedStates = null;
    private ArrayList<String> groups;
    private ArrayList<ArrayList<OAMemberListBean>> children;
    private LayoutInflater inflater;
    /**
     * Package-visible so GroupCheckClickListener can read it when a group checkbox is tapped.
     */
    GroupCheckListener listener;

    public interface GroupCheckListener {
        void onGroupCheck(int position);
    }

    public MemberExpandableAdapter(Context context) {
        expandedStates = new SparseBooleanArray();
        checkedStates = new SparseArray<SparseBooleanArray>();
        groups = new ArrayList<String>();
        children = new ArrayList<ArrayList<OAMemberListBean>>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Ignored unless both lists are non-empty and the same size. Example: names ["A","B"] with
     * members [[m1,m2],[m3]] give 2 groups, with 2 and 1 children.
     */
    public void setData(ArrayList<String> groupList, ArrayList<ArrayList<OAMemberListBean>> childList) {
        if (!CollectionUtils.isEmpty(groupList) && !CollectionUtils.isEmpty(childList) && groupList.size() == childList.size()) {
            groups.clear();
            children.clear();
            groups.addAll(groupList);
            children.addAll(childList);
            notifyDataSetChanged();
        }
    }

    public void setCheckedStates(SparseBooleanArray expandedStates, SparseArray<SparseBooleanArray> checkedStates) {
        // Only non-null arrays with the same number of keys are accepted; otherwise the current
        // states are kept.
        if (expandedStates != null && expandedStates.size() >= 0 && checkedStates != null && checkedStates.size() >= 0 && expandedStates.size() == checkedStates.size()) {
            this.expandedStates.clear();
            this.checkedStates.clear();
            // clone copies the outer maps, but the inner per-group SparseBooleanArrays are still
            // the caller's own objects. Changing them later therefore changes what child rows
            // show.
            this.expandedStates = expandedStates.clone();
            this.checkedStates = checkedStates.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getGroupCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        // An empty children list gives 0 without indexing, and a null or empty member list for the
        // group also gives 0.
        if (children != null && children.size() >= 1) {
            ArrayList<OAMemberListBean> list = children.get(groupPosition);
            count = (list == null || list.size() < 1) ? 0 : list.size();
        }
        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupName(groupPosition);
    }

    public String getGroupName(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    public OAMemberListBean getChildItem(int groupPosition, int childPosition) {
        OAMemberListBean result = null;
        if (children != null && children.size() >= 1) {
            ArrayList<OAMemberListBean> list = children.get(groupPosition);
            // Returns null for a group with no members; for a non-empty group, childPosition must
            // be in range or ArrayList.get throws.
            result = (list == null || list.size() < 1) ? null : list.get(childPosition);
        }
        return result;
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_exp_group, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_group_cb);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.item_group_arrow);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.arrowView.setImageResource(isExpanded ? R.drawable.oa_icon_drop_down : R.drawable.oa_icon_drop_right);
        holder.checkBox.setText(TextUtils.isEmpty(groups.get(groupPosition)) ? "" : groups.get(groupPosition));
        holder.checkBox.setChecked(expandedStates.get(groupPosition));
        // A new listener on each bind carries this row's group index, so a recycled group row
        // never reports the group it showed before.
        holder.checkBox.setOnClickListener(new GroupCheckClickListener(this, groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_exp_child, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_child_cb);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_child_name);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        OAMemberListBean bean = children.get(groupPosition).get(childPosition);
        holder.nameView.setText(TextUtils.isEmpty(bean.name) ? "" : bean.name);
        // Child checkboxes get no listener here; their state comes only from checkedStates.
        holder.checkBox.setChecked(checkedStates.get(groupPosition).get(childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver child click events.
        return true;
    }

    public void setListener(GroupCheckListener listener) {
        this.listener = listener;
    }

    private class GroupViewHolder {
        private CheckBox checkBox;
        private ImageView arrowView;
    }

    private class ChildViewHolder {
        private CheckBox checkBox;
        private TextView nameView;
    }

}
