/*
 * Lists comments with avatar, author name, text and date, and reuses rows through a holder stored
 * in each row's tag. Each bind attaches a fresh avatar click listener that carries the comment
 * bean, so tapping an avatar opens that comment author's detail screen.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OACommentListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

/**
 * 评论列表适配器
 */
public class CommentListAdapter extends BaseListAdapter<OACommentListBean> {

    public CommentListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        // The four views are looked up only when a row is first inflated; recycled rows take them
        // from the tag.
        if (convertView == null) {
            holder = new CommentViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_report, null);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.item_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_name);
            holder.descView = (TextView) convertView.findViewById(R.id.item_desc);
            holder.timeView = (TextView) convertView.findViewById(R.id.item_time);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        OACommentListBean item = getItem(position);
        ImageLoaderUtils.displayImage(item.avatar, holder.avatarView);
        holder.nameView.setText(TextUtils.isEmpty(item.member_name) ? "" : item.member_name);
        holder.descView.setText(TextUtils.isEmpty(item.content) ? "" : item.content);
        // The raw time value and a year-month-day pattern are handed to DateUtils.formatSeconds.
        holder.timeView.setText(DateUtils.formatSeconds(item.time, "yyyy-MM-dd"));
        // Built anew on each bind because rows are recycled; reusing the old listener would open
        // the person from whichever comment the row showed before.
        holder.avatarView.setOnClickListener(new CommentAvatarClickListener(this, item));
        return convertView;
    }

    private class CommentViewHolder {
        private ImageView avatarView;
        private TextView nameView;
        private TextView descView;
        private TextView timeView;
    }

}
