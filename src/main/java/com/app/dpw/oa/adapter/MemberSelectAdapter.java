/*
 * Lists members for selection, each row showing avatar, name and department, with the row's
 * controls chosen by the mode flags at bind time. In multi-select mode a check box mirrors the
 * member's state flag and the inquire button is hidden. In the default mode the check box is
 * hidden and the inquire button shows. Its click goes through InquireClickListener to the
 * registered OnInquireListener with the row position.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.graphics.Color;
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

/**
 * 选择成员列表
 * 
 */
public class MemberSelectAdapter extends BaseListAdapter<OAMemberListBean> {
    
    /**
     * Package-visible so the click handler can read it at tap time; it may stay null, and then
     * taps do nothing.
     */
    OnInquireListener inquireListener;
    private boolean multiSelect = false;
    private boolean readOnly = false;
    
    public MemberSelectAdapter(Context context) {
        super(context);
    }
    
    public void setInquireListener(OnInquireListener inquireListener) {
        this.inquireListener = inquireListener;
    }
    
    /**
     * Takes effect on the next bind of each row; nothing here refreshes the list.
     */
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberViewHolder holder;
        if (convertView == null) {
            holder = new MemberViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_select_member, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.item_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_name);
            holder.departmentText = (TextView) convertView.findViewById(R.id.item_department);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_select);
            holder.inquireText = (TextView) convertView.findViewById(R.id.item_btn_inquire);
            convertView.setTag(holder);
        } else {
            holder = (MemberViewHolder) convertView.getTag();
        }
        
        OAMemberListBean item = getItem(position);
        ImageLoaderUtils.displayImage(item.avatar, holder.avatar);
        holder.nameText.setText(TextUtils.isEmpty(item.name) ? "" : item.name);
        holder.departmentText.setText(TextUtils.isEmpty(item.department_title) ? "" : item.department_title);
        if (multiSelect) {
            // The check box only reflects item.state, and nothing in this adapter writes it back,
            // so a toggle must update the bean and rebind to stay visible.
            holder.checkBox.setChecked(item.state);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.inquireText.setVisibility(View.GONE);
        } else if (readOnly) {
            convertView.setBackgroundColor(Color.WHITE);
            holder.checkBox.setVisibility(View.GONE);
            holder.inquireText.setVisibility(View.GONE);
        } else {
            convertView.setBackgroundColor(Color.WHITE);
            holder.checkBox.setVisibility(View.GONE);
            holder.inquireText.setVisibility(View.VISIBLE);
            // A new handler is attached on each bind so a recycled row reports its current
            // position rather than the one it was first built for.
            holder.inquireText.setOnClickListener(new InquireClickListener(this, position));
        }
        return convertView;
    }
    
    private class MemberViewHolder {
        private ImageView avatar;
        private TextView nameText;
        private TextView departmentText;
        private CheckBox checkBox;
        private TextView inquireText;
    }
    
    /**
     * 咨询按钮点击事件监听器
     */
    public interface OnInquireListener {
        /**
         * Receives the position of the row whose inquire button was tapped, as passed to getView.
         */
        void onInquire(int position);
    }
}
