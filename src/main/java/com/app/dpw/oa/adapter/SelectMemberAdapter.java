/*
 * Shows a roster as an indented tree of group rows and member rows. setMembers builds the whole
 * tree with RosterTreeUtils.buildTree and keeps a second list from getVisibleNodes holding only
 * the rows to show; count, items and views all come from that list. A tap on a group's expand icon
 * reaches toggleExpand through TreeToggleClickListener, and a tap on a member's avatar opens that
 * member's details.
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
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.RosterBean;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.dpw.oa.widget.tree.RosterTreeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择人员适配器
 */
public class SelectMemberAdapter extends BaseAdapter {

    /**
     * Rows currently shown, in display order; every position passed to getView, getBean or
     * toggleExpand indexes into this list.
     */
    private List<RosterBean> visibleItems;
    /**
     * The whole tree from buildTree, from which each visible list is rebuilt.
     */
    private List<RosterBean> treeItems;
    private int initialLevel = 10;//展开层级
    private int expandedId = -1;//需要展开的行
    private LayoutInflater inflater;
    Context context;

    public SelectMemberAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Both fields are still null at this point, so both lists are always created here and
        // getCount starts at 0.
        if (visibleItems == null) {
            visibleItems = new ArrayList<RosterBean>();
        }
        if (treeItems == null) {
            treeItems = new ArrayList<RosterBean>();
        }
    }

    /**
     * 展开或收起分组
     */
    public void toggleExpand (int position) {
        // position must lie within the visible list, or get throws IndexOutOfBoundsException.
        // Member rows (isMember not 0) and null entries change nothing and trigger no refresh.
        RosterBean bean = visibleItems.get(position);
        if (bean != null && bean.isMember == 0) {
            bean.setExpand(!bean.isExpand());
            visibleItems = RosterTreeUtils.getVisibleNodes(treeItems, expandedId);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return visibleItems != null ? visibleItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    public RosterBean getBean(int position) {
        return visibleItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select_member, parent, false);
            holder = new ViewHolder();
            holder.departmentLayout = (LinearLayout)convertView.findViewById(R.id.item_department);
            holder.icon = (ImageView)convertView.findViewById(R.id.item_icon);
            holder.groupCheckBox = (CheckBox)convertView.findViewById(R.id.item_group_cb);
            holder.memberLayout = (LinearLayout)convertView.findViewById(R.id.item_member);
            holder.avatar = (ImageView)convertView.findViewById(R.id.item_avatar);
            holder.nameView = (TextView)convertView.findViewById(R.id.item_name);
            holder.chargerView = (TextView)convertView.findViewById(R.id.item_charger);
            holder.childCheckBox = (CheckBox)convertView.findViewById(R.id.item_child_cb);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        //动态更改每行的边距,产生树效果
        RosterBean bean = getBean(position);
        // Left padding grows by 30 pixels per level; for example, level 2 gives 60. setPadding
        // takes raw pixels, so the step does not scale with screen density.
        convertView.setPadding(30 * bean.getLevel(), 3, 3, 3);

        // An isMember of 0 marks a group row, and any other value is drawn as a member. Each
        // branch hides the other layout, because a recycled view may have shown either kind.
        if (bean.isMember == 0) {
            //分组
            //填充标题和展开图标
            holder.departmentLayout.setVisibility(View.VISIBLE);
            holder.memberLayout.setVisibility(View.GONE);
            //没有展开图标时隐藏
            if (bean.icon == -1) {
                holder.icon.setVisibility(View.INVISIBLE);
            }else {
                // The listener set below keeps this bind's position. toggleExpand calls
                // notifyDataSetChanged, so rows are rebound with fresh positions after each
                // toggle.
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(bean.icon);

                //为图标注册点击监听器以展开收回下属节点
                holder.icon.setOnClickListener(new TreeToggleClickListener(this, position));
            }
            holder.groupCheckBox.setText(bean.title);
            holder.groupCheckBox.setChecked(bean.isChecked);

        } else {
            holder.departmentLayout.setVisibility(View.GONE);
            holder.memberLayout.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImage(bean.member_avatar, holder.avatar);
            holder.nameView.setText(bean.member_name);

            //部门主管
            holder.chargerView.setVisibility(bean.isCharger == 1 ? View.VISIBLE : View.GONE);

            holder.childCheckBox.setChecked(bean.isChecked);
            //头像点击
            holder.avatar.setOnClickListener(new SelectMemberDetailClickListener(this, bean));
        }

        return convertView;
    }


    /**
     * Replaces all rows. Both old lists are emptied and swapped for a new tree built from rosters
     * with initialLevel and its visible subset for expandedId, followed by one refresh.
     */
    public void setMembers(List<RosterBean> rosters) {
        if (visibleItems == null) {
            visibleItems = new ArrayList<RosterBean>();
        }
        if (treeItems == null) {
            treeItems = new ArrayList<RosterBean>();
        }
        treeItems.clear();
        visibleItems.clear();
        treeItems = RosterTreeUtils.buildTree(rosters, initialLevel);
        visibleItems = RosterTreeUtils.getVisibleNodes(treeItems, expandedId);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private LinearLayout departmentLayout;//部门布局

        private ImageView icon;//展开按钮
        private CheckBox groupCheckBox;//部门

        private LinearLayout memberLayout;//人员布局

        private ImageView avatar;//头像
        private TextView nameView;//姓名

        private TextView chargerView;//主管标志

        private CheckBox childCheckBox;//人员CheckBox

    }
}
