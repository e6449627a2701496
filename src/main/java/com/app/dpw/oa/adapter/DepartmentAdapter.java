/*
 * Shows a list of departments as one text row per entry, each holding the department title.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.widget.tree.DepartmentListBean;
import com.app.library.adapter.BaseListAdapter;

/**
 * 部门适配器
 */
public class DepartmentAdapter extends BaseListAdapter<DepartmentListBean> {

    public DepartmentAdapter(Context context) {
        super(context);
    }


    /**
     * Uses the position as the id, so ids stay stable only while the list order is unchanged.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DepartmentViewHolder holder;
        // Recycled rows reuse the holder stored in the view tag, so findViewById runs only when a
        // row is first inflated.
        if (convertView == null) {
            holder = new DepartmentViewHolder();
            convertView = inflater.inflate(R.layout.item_department_list, null);
            holder.textView = (TextView) convertView.findViewById(R.id.item_text);
            convertView.setTag(holder);
        } else {
            holder = (DepartmentViewHolder) convertView.getTag();
        }
        DepartmentListBean bean = getItem(position);
        // Only a non-empty title is written; a null entry or an empty title writes nothing to the
        // text view.
        if (bean != null && !TextUtils.isEmpty(bean.title)) {
            holder.textView.setText(bean.title);
        }
        return convertView;
    }

    private class DepartmentViewHolder {
        private TextView textView;
    }

}
