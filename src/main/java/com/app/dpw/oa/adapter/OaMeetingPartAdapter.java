/*
 * Shows meeting participants as avatar tiles with a name and a status badge; tapping an avatar
 * opens that person's detail screen through PersonDetailClickListener. Rows are reused through a
 * holder kept in the row tag.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAMeetingPartBean;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

public class OaMeetingPartAdapter extends BaseListAdapter<OAMeetingPartBean> {

    public OaMeetingPartAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MeetingPartViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.oa_item_add_avatar, null);
            holder = new MeetingPartViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.item_avatar);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.item_delete);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_name);
            convertView.setTag(holder);
        } else {
            holder = (MeetingPartViewHolder) convertView.getTag();
        }
        //绑定数据
        OAMeetingPartBean bean = getItem(position);
        ImageLoaderUtils.displayImage(bean.avatar, holder.avatar);
        holder.nameText.setText(TextUtils.isEmpty(bean.member_name) ? "" : bean.member_name);
        String status = bean.status;
        // Null, empty or "0" status hides the badge; "1" shows a tick and "2" a hint icon. Other
        // values leave the badge as the recycled row had it.
        if (TextUtils.isEmpty(status)) {
            holder.deleteIcon.setVisibility(View.GONE);
        } else if ("0".equals(status)) {
            holder.deleteIcon.setVisibility(View.GONE);
        } else if ("1".equals(status)) {
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.deleteIcon.setImageResource(R.drawable.oa_icon_tick);
        } else if ("2".equals(status)) {
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.deleteIcon.setImageResource(R.drawable.oa_icon_hint);
        }
        // A new listener is set on each bind, so a tap always refers to the bean now shown in this
        // row.
        holder.avatar.setOnClickListener(new PersonDetailClickListener(this,bean));
        return convertView;
    }

    private class MeetingPartViewHolder {
        private ImageView avatar;
        private ImageView deleteIcon;
        private TextView nameText;
    }
}
