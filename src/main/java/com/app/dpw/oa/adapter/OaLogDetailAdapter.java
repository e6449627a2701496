/*
 * Renders each log entry as a row with title, date, description, a picture grid and a nested
 * RecyclerView of comments. getView builds a new row and DailyLogViewHolder on every call, fills
 * them from the bean, and hands the comments to bindComments, which creates a CommentAdapter for
 * that row. Picture taps go through PicturePreviewClickListener. Reply taps go through
 * ReplyClickListener, which sends the entry id stored in the holder to the OnReplyClickListener
 * given at construction.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAComment;
import com.app.dpw.oa.bean.OALogPeopleDetailsBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.util.MeasuringLinearLayoutManager;
import com.app.dpw.widget.UnScrollGridView;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class OaLogDetailAdapter extends BaseListAdapter<OALogPeopleDetailsBean> {


    Context context;
    /**
     * Reassigned on every bind, so it refers to the grid adapter of the row bound most recently.
     */
    private PictureAdapter pictureAdapter;
    private ImageLoader util;
    /**
     * Package-visible so ReplyClickListener can call it; it is read at click time from this field.
     */
    public OnReplyClickListener listener;

    public OaLogDetailAdapter(Context context, OnReplyClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        util = new ImageLoader(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
        DailyLogViewHolder holder;
        // A new row is inflated on every call and convertView is not consulted, so each row gets
        // its own holder, grid adapter and comment adapter.
        View view =layoutInflater.inflate(R.layout.oa_log_detail_daily_item,null);
        // With no items, the blank inflated layout is returned without any binding.
        if(items!=null&&items.size()>0){
            holder =new DailyLogViewHolder( view);
            OALogPeopleDetailsBean bean=items.get(position);
            // Stores the entry id, not the list position, in the holder; ReplyClickListener later
            // sends this id as the reply extra.
            holder.setPosition(bean.getId());
            holder.titleText.setText(bean.getTitle());
            // The time is multiplied by 1000 in float arithmetic and cast to long, treating it as
            // seconds for the millisecond formatter.
            long timestamp = (long) (bean.getTime() * 1000f);
            holder.timeText.setText(DateUtils.formatMillis(timestamp, "yyyy-MM-dd"));
            holder.contentText.setText(bean.getDescription());
            pictureAdapter = new PictureAdapter(parent.getContext());
            holder.pictureGrid.setAdapter(pictureAdapter);
            pictureAdapter.setItems(bean.getPics());
            // The listener captures this bean, so a tap previews this entry's pictures starting at
            // the tapped index.
            holder.pictureGrid.setOnItemClickListener(new PicturePreviewClickListener(this,bean));
            bindComments(holder,bean,parent.getContext());
        }
        return view;
    }

    /**
     * Gives the comment list a vertical MeasuringLinearLayoutManager and a fresh CommentAdapter;
     * the bean's comment list must be non-null, because the adapter copies it with addAll.
     */
    private void bindComments(DailyLogViewHolder holder, OALogPeopleDetailsBean bean, Context context) {
        OaLogDetailAdapter.CommentAdapter commentAdapter = new OaLogDetailAdapter.CommentAdapter
                (bean.getComment());
        MeasuringLinearLayoutManager llm = new MeasuringLinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        llm.setExtraSpace(50);
        holder.commentList.setLayoutManager(llm);
        holder.commentList.setAdapter(commentAdapter);
    }


    /**
     * Looks up all row views once per inflated row; position holds the entry id set through
     * setPosition.
     */
    class DailyLogViewHolder  {

        private TextView titleText;
        private TextView timeText;
        private TextView contentText;
        private UnScrollGridView pictureGrid;
        private RecyclerView commentList;
        private TextView replyView;
        int position;

        private void setPosition(int position) {
            this.position = position;
        }

        public DailyLogViewHolder(View itemView) {
            titleText = (TextView) itemView.findViewById(R.id.log_detail_daily_title);
            timeText = (TextView) itemView.findViewById(R.id.log_detail_daily_time);
            contentText = (TextView) itemView.findViewById(R.id.log_detail_daily_content);
            pictureGrid = (UnScrollGridView) itemView.findViewById(R.id.log_detail_daily_grid_picture);
            commentList = (RecyclerView) itemView.findViewById(R.id.oa_detail_daily_comment_lv);
            replyView = (TextView) itemView.findViewById(R.id.log_detail_daily_reply_tv);
            // The reply listener keeps this holder, so it reads position at click time, after
            // getView has called setPosition.
            replyView.setOnClickListener(new ReplyClickListener(this,OaLogDetailAdapter.this));
        }
    }


    /**
     * Owns a copy of one entry's comments, so later changes to the bean's list are not seen by
     * this adapter.
     */
    public class CommentAdapter extends RecyclerView.Adapter {

        private List<OAComment> comments = new ArrayList<OAComment>();

        public CommentAdapter(List<OAComment> comments) {
            this.comments.clear();
            this.comments.addAll(comments);
            notifyDataSetChanged();
        }

        /**
         * Inflates the reply row with the outer adapter's context and no parent view.
         */
        public OaLogDetailAdapter.ReplyViewHolder createReplyHolder(ViewGroup parent, int type) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_oa_detail_replay_comment, null);
            return new OaLogDetailAdapter.ReplyViewHolder(view);
        }

        public void bindReply(OaLogDetailAdapter.ReplyViewHolder holder, int position) {
            OAComment comment = comments.get(position);
            // Shows each comment as member name, a colon, then the content.
            holder.replyText.setText(comment.getMember_name() + ":" + comment.getContent());
            // Height grows by 30 pixels per full 20 characters on a base of 100, with integer
            // division: a 45-character line gives 45 / 20 = 2, so 2 * 30 + 100 = 160 pixels.
            holder.replyText.setHeight(holder.replyText.getText().length() / 20 * 30 + 100);
        }

        @Override
        public int getItemCount() {
            return comments.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every view type gets the same reply holder, so onBindViewHolder can cast without
            // checking.
            return createReplyHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindReply((OaLogDetailAdapter.ReplyViewHolder) holder, position);
        }
    }

    class ReplyViewHolder extends RecyclerView.ViewHolder {

        private TextView replyText;

        public ReplyViewHolder(View itemView) {
            super(itemView);
            replyText = (TextView) itemView.findViewById(R.id.oa_detail_reply_tv);
        }
    }


    /**
     * Receives the entry id as a string when a row's reply view is tapped.
     */
    public interface OnReplyClickListener {
        void onReplyClick(String extra);
    }
}
