/*
 * Lists members for selection. Each row shows the avatar, name, department and a checkbox that
 * mirrors the member's state flag. Tapping the avatar opens the member's detail page through
 * MemberChooseClickListener, which chooses the friend or stranger screen.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

public class MemberChooseAdapter extends BaseListAdapter<OAMemberListBean> {

    public MemberChooseAdapter( Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberChooseViewHolder holder;
        // Views are looked up only for a new row; recycled rows reuse the holder from the view
        // tag.
        if (convertView == null){
            holder = new MemberChooseViewHolder();
            convertView = inflater.inflate(R.layout.item_choose_member,null);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.item_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_name);
            holder.departmentView = (TextView) convertView.findViewById(R.id.item_department);
            holder.selectCheckBox = (CheckBox) convertView.findViewById(R.id.item_select);
            convertView.setTag(holder);
        }else {
            holder = (MemberChooseViewHolder) convertView.getTag();
        }
        OAMemberListBean bean = getItem(position);
        ImageLoaderUtils.displayImage(bean.avatar,holder.avatarView);
        holder.nameView.setText(TextUtils.isEmpty(bean.name) ? "" : bean.name);
        holder.departmentView.setText(TextUtils.isEmpty(bean.department_title) ? "" : bean.department_title);
        // The checkbox is set from bean.state on every bind and gets no listener here, so what it
        // shows always comes from the bean.
        holder.selectCheckBox.setChecked(bean.state);
        // A new listener on each bind keeps the avatar tied to this row's current member after
        // recycling.
        holder.avatarView.setOnClickListener(new MemberChooseClickListener(this,bean));
        return convertView;
    }

    private class MemberChooseViewHolder{
        private ImageView avatarView;
        private TextView nameView;
        private TextView departmentView;
        private CheckBox selectCheckBox;
    }
}
