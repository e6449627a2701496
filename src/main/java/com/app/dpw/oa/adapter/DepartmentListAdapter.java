/*
 * Lists departments by title in one of three looks chosen by mode: a checkbox that reflects each
 * item's state, a forward arrow, or the bare title. The mode is read on every bind, so it applies
 * to rows drawn after it is set.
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
import com.app.library.adapter.BaseListAdapter;

/**
 * 部门列表适配器
 */
public class DepartmentListAdapter extends BaseListAdapter<OADepartmentListBean> {

    /**
     * 0 shows the checkbox and is the default, 1 shows the arrow, and 2 shows neither; any other
     * value leaves both icons as the recycled row had them.
     */
    private int mode = 0;

    public DepartmentListAdapter(Context context) {
        super(context);
    }

    /**
     * Nothing is redrawn here; rows already on screen keep their old look until the list binds
     * them again.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DepartmentViewHolder holder;
        if (convertView == null) {
            holder = new DepartmentViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_manage, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_name);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.item_arrow);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_select);
            convertView.setTag(holder);
        } else {
            holder = (DepartmentViewHolder) convertView.getTag();
        }
        OADepartmentListBean item = getItem(position);
        holder.titleView.setText(item.title);
        switch (mode) {
            case 0:
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.arrowView.setVisibility(View.GONE);
                // The checked state is only applied in mode 0, where the checkbox is visible.
                holder.checkBox.setChecked(item.state);
                break;
            case 1:
                holder.checkBox.setVisibility(View.GONE);
                holder.arrowView.setVisibility(View.VISIBLE);
                break;
            case 2:
                // 简单表现形式
                holder.checkBox.setVisibility(View.GONE);
                holder.arrowView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        return convertView;
    }

    private class DepartmentViewHolder {
        private TextView titleView;
        private ImageView arrowView;
        private CheckBox checkBox;
    }


}
