/*
 * Shows user comments as rows with nickname, time, text, avatar and a good or bad appraisal icon.
 * Each row's views are looked up once and cached in a ViewHolder kept as the row's tag. Avatars
 * load through one ImageLoader built from the adapter's context.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.Comment;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class NetFriendEvaluateAdapter extends BaseListAdapter<Comment> {

    private ImageLoader imageLoader;

    public NetFriendEvaluateAdapter(Context context) {
        super(context);
        imageLoader = new ImageLoader(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Comment comment = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.city_net_friend_evaluate_item, null);
            holder.nicknameTv = (TextView) convertView.findViewById(R.id.net_friend_name);
            holder.evaluateTimeTv = (TextView) convertView.findViewById(R.id.evaluate_time);
            holder.evaluateContentTv = (TextView) convertView.findViewById(R.id.evaluate_content);
            holder.netFriendIcon = (ImageView) convertView.findViewById(R.id.net_friend_icon);
            holder.evaluateIcon = (ImageView) convertView.findViewById(R.id.evaluate_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Null or empty text fields become empty strings, so every text view of a recycled row is
        // overwritten.
        holder.nicknameTv.setText(TextUtils.isEmpty(comment.nickname) ? "" : comment.nickname);
        // add_time is displayed as the raw string, with no date formatting.
        holder.evaluateTimeTv.setText(TextUtils.isEmpty(comment.add_time) ? "" : comment.add_time);
        holder.evaluateContentTv.setText(TextUtils.isEmpty(comment.comment) ? "" : comment.comment);
        // Only an appraise equal to "1" shows the good icon; every other string, the empty one
        // included, shows the bad one.
        if (comment.appraise.equals("1")) {
            holder.evaluateIcon.setImageResource(R.drawable.icon_good_appraise);
        } else {
            holder.evaluateIcon.setImageResource(R.drawable.icon_bad_appraise);
        }
        imageLoader.display(comment.avatar, holder.netFriendIcon, null, false, true);
        return convertView;
    }

    /**
     * Holds the five child views found in the inflated layout, reused whenever convertView is
     * recycled.
     */
    private class ViewHolder {
        private TextView nicknameTv, evaluateTimeTv, evaluateContentTv;
        private ImageView netFriendIcon;
        private ImageView evaluateIcon;
    }
}
