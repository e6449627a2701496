/*
 * Shows the member list with an avatar, a name and a department tag in each row. Tapping the
 * avatar opens that member's detail page through MemberListClickListener.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

/**
 * 成员列表 adapter
 */
public class MemberListAdapter extends BaseListAdapter<OAMemberListBean> {

    public MemberListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberListViewHolder holder;
        // New rows look up their views once and store the holder in the tag; recycled rows take
        // the holder back from the tag.
        if (convertView == null) {
            holder = new MemberListViewHolder();
            convertView = inflater.inflate(R.layout.item_member_list, null);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.item_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_name);
            holder.departmentView = (TextView) convertView.findViewById(R.id.item_department);
            convertView.setTag(holder);
        } else {
            holder = (MemberListViewHolder) convertView.getTag();
        }
        OAMemberListBean bean = getItem(position);
        ImageLoaderUtils.displayImage(bean.avatar, holder.avatarView);
        holder.nameView.setText(TextUtils.isEmpty(bean.name) ? "" : bean.name);
        // Both branches set the text and the background, so a recycled row never keeps the
        // previous member's tag. No department shows 未分配 on a deep gray background; otherwise the
        // department title is shown on blue.
        if (TextUtils.isEmpty(bean.department_title)) {
            holder.departmentView.setText("未分配");
            holder.departmentView.setBackgroundResource(R.drawable.oa_btn_deepgray_normal);
        } else {
            holder.departmentView.setText(bean.department_title);
            holder.departmentView.setBackgroundResource(R.drawable.oa_btn_blue_normal);
        }
        // Replaced on each bind so the click opens the member now shown in this row.
        holder.avatarView.setOnClickListener(new MemberListClickListener(this, bean));
        return convertView;
    }

    private class MemberListViewHolder {
        private ImageView avatarView;
        private TextView nameView;
        private TextView departmentView;
    }
}
