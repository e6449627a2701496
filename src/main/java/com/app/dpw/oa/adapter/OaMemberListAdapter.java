/*
 * Binds member entries to rows with avatar, name, an optional remark and, in edit mode, an edit
 * icon. Edit taps are routed through MemberEditClickListener to the OnEditListener set with
 * setEditListener, which receives the row position.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

public class OaMemberListAdapter extends BaseListAdapter<OAMemberListBean> {

    private boolean editable = false;
    private boolean showRemark = false;

    /**
     * Package-visible so MemberEditClickListener can read it at click time; may be null, in which
     * case edit taps are ignored.
     */
    OnEditListener listener;

    public interface OnEditListener {
        void onEdit(int position);
    }

    /**
     * Does not refresh the list; the new mode applies to rows bound afterwards.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setEditListener(OnEditListener listener) {
        this.listener = listener;
    }

    public OaMemberListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberViewHolder holder = null;
        if (convertView == null) {
            holder = new MemberViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_member, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.item_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_name);
            holder.remarkText = (TextView) convertView.findViewById(R.id.item_remark);
            holder.editIcon = (ImageView) convertView.findViewById(R.id.item_edit);
            convertView.setTag(holder);
        } else {
            holder = (MemberViewHolder) convertView.getTag();
        }

        OAMemberListBean bean = getItem(position);
        holder.nameText.setText(TextUtils.isEmpty(bean.name) ? "" : bean.name);

        // The remark prefers parent_title, falls back to department_title, and is hidden when both
        // are empty.
        if (showRemark) {
            if (!TextUtils.isEmpty(bean.parent_title)) {
                holder.remarkText.setVisibility(View.VISIBLE);
                holder.remarkText.setText(bean.parent_title);
            } else if(!TextUtils.isEmpty(bean.department_title)) {
                holder.remarkText.setVisibility(View.VISIBLE);
                holder.remarkText.setText(bean.department_title);
            } else {
                holder.remarkText.setVisibility(View.GONE);
            }
        } else {
            holder.remarkText.setVisibility(View.GONE);
        }

        ImageLoaderUtils.displayImage(bean.avatar, holder.avatar);

        // Editable rows get a white background and an edit listener bound to this position,
        // replaced on each bind so a recycled row reports its new position.
        if (editable) {
            convertView.setBackgroundColor(Color.WHITE);
            holder.editIcon.setVisibility(View.VISIBLE);
            holder.editIcon.setOnClickListener(new MemberEditClickListener(this,position));
        } else {
            holder.editIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

    private class MemberViewHolder{
        private ImageView avatar;
        private TextView nameText;
        private TextView remarkText;
        private ImageView editIcon;
    }
}
