/*
 * Shows an organisation roster as a collapsible tree inside a flat list. setRoster builds the full
 * tree with RosterTreeUtils, then derives the rows to display from it and the current expand
 * level. Department rows show a title and an optional expand icon, and member rows show avatar,
 * name and a charger marker. Tapping a department's icon calls toggleItem, which flips that node
 * and recomputes the visible rows from the full tree.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.RosterBean;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.dpw.oa.widget.tree.RosterTreeUtils;

import java.util.ArrayList;
import java.util.List;

public class RosterTreeAdapter extends BaseAdapter {
    /**
     * Rows currently shown, always recomputed from allItems; getCount, getView and toggleItem
     * index into this list by position.
     */
    private List<RosterBean> visibleItems;
    /**
     * The whole tree returned by buildTree, collapsed nodes included.
     */
    private List<RosterBean> allItems;
    private LayoutInflater inflater;
    Context context;
    /**
     * Level passed to buildTree on every setRoster call.
     */
    private int defaultLevel = 10;
    /**
     * Passed to getVisibleNodes and is -1 until setExpandLevel is called. Set it before setRoster,
     * because setExpandLevel alone does not rebuild the rows.
     */
    private int expandLevel = -1;

    public RosterTreeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (visibleItems == null) {
            visibleItems = new ArrayList<RosterBean>();
        }
        if (allItems == null) {
            allItems = new ArrayList<RosterBean>();
        }
    }

    public void setExpandLevel(int level){
        this.expandLevel = level;
    }

    /**
     * Only department rows (isMember 0) toggle; member rows are leaves and are ignored. The flag
     * is flipped on the node itself and the visible list is then rebuilt from allItems. A position
     * outside visibleItems throws.
     */
    public void toggleItem(int position) {
        RosterBean item = visibleItems.get(position);
        if (item != null && item.isMember == 0) {
            item.setExpand(!item.isExpand());
            visibleItems = RosterTreeUtils.getVisibleNodes(allItems, expandLevel);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return visibleItems != null ? visibleItems.size() : 0;
    }

    public RosterBean getRosterItem(int position) {
        return visibleItems.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getRosterItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RosterHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_roster, parent, false);
            holder = new RosterHolder();
            holder.department = (LinearLayout) convertView.findViewById(R.id.item_department);
            holder.title = (TextView) convertView.findViewById(R.id.item_title);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
            holder.member = (LinearLayout) convertView.findViewById(R.id.item_member);
            holder.avatar = (ImageView) convertView.findViewById(R.id.item_avatar);
            holder.name = (TextView) convertView.findViewById(R.id.item_name);
            holder.charger = (TextView) convertView.findViewById(R.id.item_charger);
            convertView.setTag(holder);
        } else {
            holder = (RosterHolder) convertView.getTag();
        }
        RosterBean item = getRosterItem(position);
        // Indents by 30 pixels per tree level, e.g. level 2 gets 60 px on the left; the other
        // three sides stay at 3.
        convertView.setPadding(item.getLevel() * 30, 3, 3, 3);
        if (item.isMember == 0) {
            holder.department.setVisibility(View.VISIBLE);
            holder.member.setVisibility(View.GONE);
            // An icon of -1 means no expand icon; INVISIBLE rather than GONE keeps the icon's
            // space in the layout.
            if (item.icon == -1) {
                holder.icon.setVisibility(View.INVISIBLE);
            } else {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(item.icon);
                holder.icon.setOnClickListener(new RosterExpandClickListener(this, position));
            }
            holder.title.setText(item.title);
        } else {
            holder.department.setVisibility(View.GONE);
            holder.member.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImage(item.member_avatar, holder.avatar);
            holder.name.setText(item.member_name);
            // The charger marker shows only when isCharger is exactly 1.
            holder.charger.setVisibility(item.isCharger == 1 ? View.VISIBLE : View.GONE);
            holder.avatar.setOnClickListener(new RosterDetailClickListener(this, item));
        }
        return convertView;
    }

    /**
     * 设置员工数据
     */
    public void setRoster(List<RosterBean> items) {
        if (visibleItems == null) {
            visibleItems = new ArrayList<RosterBean>();
        }
        if (allItems == null) {
            allItems = new ArrayList<RosterBean>();
        }
        // Each call rebuilds the tree from the given flat list with defaultLevel, then derives the
        // visible rows with the current expandLevel before redrawing.
        allItems.clear();
        allItems = RosterTreeUtils.buildTree(items, defaultLevel);
        visibleItems.clear();
        visibleItems = RosterTreeUtils.getVisibleNodes(allItems, expandLevel);
        notifyDataSetChanged();
    }

    /**
     * 内部类 持有者模式
     */
    private class RosterHolder {
        private LinearLayout department;
        private TextView title;
        private ImageView icon;
        private LinearLayout member;
        private ImageView avatar;
        private TextView name;
        private TextView charger;
    }
}
