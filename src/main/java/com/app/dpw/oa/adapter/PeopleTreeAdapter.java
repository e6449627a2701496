/*
 * Shows an organisation tree of departments and members as a flat, indented list with check boxes.
 * setItems builds the full tree with AddPeopleTreeUtils and derives visibleItems from it using
 * expandLevel. toggleExpand flips a department's expand flag and recomputes visibleItems from the
 * same tree. Every position used by getView, the row listeners and toggleExpand is an index into
 * visibleItems, which starts null, so setItems must run before toggleExpand or getCheckedMembers.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAAddPeopleRosterBean;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.dpw.oa.widget.tree.AddPeopleTreeUtils;
import com.app.dpw.session.ConfigPrefs;

import java.util.ArrayList;
import java.util.List;

public class PeopleTreeAdapter extends BaseAdapter {
    Context context;
    /**
     * Logged-in user id, read once at construction; MemberCheckClickListener compares it with
     * member ids.
     */
    String currentUserId;
    /**
     * Passed to getVisibleNodes; a new value takes effect only at the next setItems or
     * toggleExpand.
     */
    private int expandLevel = -1;
    private LayoutInflater inflater;
    /**
     * Depth limit passed to buildTree.
     */
    private int maxLevel = 10;
    /**
     * Full tree from buildTree; visibleItems is always recomputed from it.
     */
    private List<OAAddPeopleRosterBean> treeNodes;
    private List<OAAddPeopleRosterBean> visibleItems;

    private class PeopleItemHolder {
        private ImageView avatar;
        private TextView chargerText;
        private CheckBox departmentCheck;
        private RelativeLayout departmentLayout;
        private ImageView icon;
        private CheckBox memberCheck;
        private LinearLayout memberLayout;
        private TextView nameText;
        private TextView titleText;

        private PeopleItemHolder() {
        }
    }

    public PeopleTreeAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.currentUserId = ConfigPrefs.getInstance().getUserId();
    }

    public void setExpandLevel(int expandLevel) {
        this.expandLevel = expandLevel;
    }

    /**
     * Scans only visibleItems, so checked nodes not in that list are not returned; department rows
     * never are.
     */
    public List<OAAddPeopleRosterBean> getCheckedMembers() {
        List<OAAddPeopleRosterBean> items = new ArrayList<>();
        for (OAAddPeopleRosterBean bean : this.visibleItems) {
            if (bean.isMember == 1 && bean.getIsChecked()) {
                items.add(bean);
            }
        }
        return items;
    }

    /**
     * Only department rows (isMember 0) expand, and member rows are ignored. Because visibleItems
     * is rebuilt, indexes after this row change.
     */
    public void toggleExpand(int position) {
        OAAddPeopleRosterBean bean = this.visibleItems.get(position);
        if (bean != null && bean.isMember == 0) {
            bean.setExpand(!bean.isExpand());
            this.visibleItems = AddPeopleTreeUtils.getVisibleNodes(this.treeNodes, this.expandLevel);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (this.visibleItems != null) {
            return this.visibleItems.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public OAAddPeopleRosterBean getItemAt(int position) {
        return this.visibleItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PeopleItemHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_oa_attention_add_people, parent, false);
            holder = new PeopleItemHolder();
            holder.departmentLayout = (RelativeLayout) convertView.findViewById(R.id.item_department);
            holder.titleText = (TextView) convertView.findViewById(R.id.item_title);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
            holder.memberLayout = (LinearLayout) convertView.findViewById(R.id.item_member);
            holder.avatar = (ImageView) convertView.findViewById(R.id.item_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_name);
            holder.chargerText = (TextView) convertView.findViewById(R.id.item_charger);
            holder.departmentCheck = (CheckBox) convertView.findViewById(R.id.item_department_ck);
            holder.memberCheck = (CheckBox) convertView.findViewById(R.id.item_member_ck);
            convertView.setTag(holder);
        } else {
            holder = (PeopleItemHolder) convertView.getTag();
        }
        OAAddPeopleRosterBean bean = getItemAt(position);
        // Indents 30 px per level, so a level-2 node starts 60 px in.
        convertView.setPadding(bean.getLevel() * 30, 3, 3, 3);
        if (bean.isMember == 0) {
            holder.departmentLayout.setVisibility(View.VISIBLE);
            holder.memberLayout.setVisibility(View.GONE);
            // icon -1 means no expand icon. INVISIBLE keeps its space so titles stay aligned.
            if (bean.icon == -1) {
                holder.icon.setVisibility(View.INVISIBLE);
            } else {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(bean.icon);
                holder.icon.setOnClickListener(new IconClickListener(this, position));
            }
            holder.titleText.setText(bean.title);
            // Listeners are set before setChecked. The new change listener replaces the one from
            // this view's previous row, so any callback setChecked fires reaches the current bean
            // with its own isChecked value instead of changing the old row's bean.
            holder.departmentCheck.setOnClickListener(new DepartmentCheckClickListener(this, bean));
            holder.departmentCheck.setOnCheckedChangeListener(new DepartmentCheckChangeListener(this, bean));
            holder.departmentCheck.setChecked(bean.isChecked);
        } else {
            holder.departmentLayout.setVisibility(View.GONE);
            holder.memberLayout.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImage(bean.member_avatar, holder.avatar);
            holder.nameText.setText(bean.member_name);
            holder.chargerText.setVisibility(bean.isCharger == 1 ? View.VISIBLE : View.GONE);
            // Same order as for departments, for the same reason.
            holder.memberCheck.setOnClickListener(new MemberCheckClickListener(this, bean));
            holder.memberCheck.setOnCheckedChangeListener(new MemberCheckListener(this, bean));
            holder.avatar.setOnClickListener(new PersonClickListener(this, bean));
            holder.memberCheck.setChecked(bean.isChecked);
        }
        return convertView;
    }

    /**
     * Rebuilds the tree and the visible list from beans, then redraws; when visibleItems had
     * entries, both old lists are first emptied in place.
     */
    public void setItems(List<OAAddPeopleRosterBean> beans) {
        if (this.visibleItems != null && this.visibleItems.size() > 0) {
            this.treeNodes.clear();
            this.visibleItems.clear();
        }
        this.treeNodes = AddPeopleTreeUtils.buildTree(beans, this.maxLevel);
        this.visibleItems = AddPeopleTreeUtils.getVisibleNodes(this.treeNodes, this.expandLevel);
        notifyDataSetChanged();
    }
}
