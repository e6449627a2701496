/*
 * Binds vote entries to rows showing the creator's avatar and name, the subject tagged single or
 * multiple choice, the start and end time, a status line and a line saying whether the viewer has
 * voted. Status and vote text are chosen from three string codes, check, status and vote, and
 * check is tested first. Tapping the avatar is handled by a VoteMemberClickListener built with
 * this adapter and the item.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAVoteListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

/**
 * 投票列表
 * 
 */
public class VoteListAdapter extends BaseListAdapter<OAVoteListBean> {
    /**
     * Cached once from the constructor's context for the color lookups in getView.
     */
    private Resources resources;
    public VoteListAdapter(Context context) {
        super(context);
        resources = context.getResources();
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoteViewHolder holder;
        if (convertView == null) {
            holder = new VoteViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_vote, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.item_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_name);
            holder.timeText = (TextView) convertView.findViewById(R.id.item_time);
            holder.multiText = (TextView) convertView.findViewById(R.id.item_multi);
            holder.statusText = (TextView) convertView.findViewById(R.id.item_status);
            holder.voteText = (TextView) convertView.findViewById(R.id.item_vote);
            holder.latestIcon = (ImageView) convertView.findViewById(R.id.item_latest);
            convertView.setTag(holder);
        } else {
            holder = (VoteViewHolder) convertView.getTag();
        }
        
        OAVoteListBean item = getItem(position);
        ImageLoaderUtils.displayImage(item.avatar, holder.avatar);
        holder.nameText.setText(TextUtils.isEmpty(item.member_name) ? "" : item.member_name);
        String is_multi = item.is_multi;
        // is_multi "0" appends the single-choice tag and "1" the multiple-choice tag to the
        // subject, e.g. subject "Lunch" becomes "Lunch(单选)".
        if("0".equals(is_multi)){
            holder.multiText.setText(item.subject+"(单选)");
        } else {
            if("1".equals(is_multi)){
                holder.multiText.setText(item.subject+"(多选)");
            }
        }
        // Both ends use the MM/dd HH:mm pattern and are joined with " - " into one range line.
        String startText = DateUtils.formatSeconds(item.time_start, "MM/dd HH:mm");
        String endText = DateUtils.formatSeconds(item.time_end, "MM/dd HH:mm");
        holder.timeText.setText(startText + " - " + endText);
        String check = item.check;
        String status = item.status;
        // Cleared first, so only the branch for reviewed, non-rejected votes can fill it.
        holder.voteText.setText("");
        // Check "0" is unreviewed: status "0" shows 未审核 (not reviewed) and any other status shows
        // 投票过期 (expired), both in red.
        if("0".equals(check)){
            if(!"0".equals(status)){
                holder.statusText.setText("投票过期");
            }
            else{
                holder.statusText.setText("未审核");
            }
            holder.statusText.setTextColor(resources.getColor(R.color.oa_red_normal));
        } else {
            // Check "2" is a rejection shown in red. In this case and the one above, the vote line
            // stays empty.
            if("2".equals(check)){
                holder.statusText.setText("审核拒绝");
                holder.statusText.setTextColor(resources.getColor(R.color.oa_red_normal));
            } else {
                // Once reviewed, status "0", "1" and "2" map to not started, in progress and
                // ended, and ended is turned gray.
                if ("0".equals(status)) {
                    holder.statusText.setText("未开始");
                } 
                else {
                    if("1".equals(status)){
                        holder.statusText.setText("进行中");
                    } 
                    else {
                        if("2".equals(status)){
                            holder.statusText.setText("已结束");
                            holder.statusText.setTextColor(resources.getColor(R.color.oa_gray_txt));
                        }
                    } 
                } 
                String vote = item.vote;
                // Vote "0" shows 您未投 (not voted) in gray, and "1" shows 您已投 (voted) in blue.
                if("0".equals(vote)){
                    holder.voteText.setText("您未投");
                    holder.voteText.setTextColor(resources.getColor(R.color.oa_gray_txt));
                } else {
                    if("1".equals(vote)){
                        holder.voteText.setText("您已投");
                        holder.voteText.setTextColor(resources.getColor(R.color.oa_blue_normal));
                    }
                   
                }
            } 
        }
        // The new marker shows only when is_new equals 1.
        holder.latestIcon.setVisibility(item.is_new == 1 ? View.VISIBLE : View.GONE);
        // Rebuilt on each bind so a recycled avatar refers to this row's item.
        holder.avatar.setOnClickListener(new VoteMemberClickListener(this, item));
        return convertView;
    }
    
    
    private class VoteViewHolder {
        private ImageView avatar;
        private TextView nameText;
        private TextView timeText;
        private TextView multiText;
        private TextView statusText;
        private TextView voteText;
        private ImageView latestIcon;
    }
}
