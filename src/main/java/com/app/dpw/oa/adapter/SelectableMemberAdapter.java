/*
 * Backs an expandable list whose groups are string labels shown on check boxes and whose children
 * are members with their own check boxes. Group check states live in a vector indexed by group
 * position, which is created and grown while group rows are bound. Child check states come from
 * each member's state flag. Each group check box gets a SelectableGroupCheckClickListener built
 * with this adapter and the group position.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.library.adapter.BaseGroupedAdapter;

import java.util.Vector;

/**
 * 分组可选可展开列表
 * 
 */
public class SelectableMemberAdapter extends BaseGroupedAdapter<String, OAMemberListBean> {

    /**
     * Package-visible so SelectableGroupCheckClickListener can test for it and call it.
     */
    OnGroupCheckListener groupCheckListener;
    /**
     * One flag per group position. Entries are only ever appended here, so if the group count
     * shrinks and then grows again, the old flags stay at their positions.
     */
    private Vector<Boolean> checkStates;
    

    public boolean isChecked(int position) {
        // Requires at least one prior group bind, since the vector is created there, and a
        // position below its size.
        return checkStates.elementAt(position);
    }

    public void setChecked(boolean isChecked, int position) {
        // Only stores the flag; the check box shows it on the next bind of that group row.
        checkStates.setElementAt(isChecked, position);
    }

    public SelectableMemberAdapter(Context context) {
        super(context);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_exp_group, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_group_cb);
            holder.arrow = (ImageView) convertView.findViewById(R.id.item_group_arrow);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        
        holder.arrow.setImageResource(isExpanded ? R.drawable.oa_icon_drop_down : R.drawable.oa_icon_drop_right);
        holder.checkBox.setText(getGroup(groupPosition));
        // Filled with false for the group count seen at this moment. Later binds reuse the same
        // vector, extending it with false when the group count grows.
        if (checkStates == null) {
            checkStates = new Vector<Boolean>();
        }
        // E.g. a vector of 3 with 5 groups gets two false entries appended, and the first three
        // keep their flags.
        while (checkStates.size() < getGroupCount()) {
            checkStates.add(false);
        }
        holder.checkBox.setChecked(isChecked(groupPosition));
        // Rebuilt on each bind so a recycled group row carries its current position.
        holder.checkBox.setOnClickListener(new SelectableGroupCheckClickListener(this, groupPosition));
        
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_exp_child, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_child_cb);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_child_name);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        
        OAMemberListBean child = getChild(groupPosition, childPosition);
        holder.nameText.setText(child.name);
        // The child check box only mirrors the member's state and gets no click handler here.
        holder.checkBox.setChecked(child.state);
        return convertView;
    }
    
    public interface OnGroupCheckListener {
        
        void onCheckChanged(int groupPosition);
        
    }
    
    public void setGroupCheckListener(OnGroupCheckListener l) {
        this.groupCheckListener = l;
    }
    
    private class GroupViewHolder {
        private CheckBox checkBox;
        private ImageView arrow;
    }
    
    private class ChildViewHolder {
        private CheckBox checkBox;
        private TextView nameText;
    }

}
