/*
 * Feeds a pinned-section list in which each NewsDeskDetailBean is one section, with a header
 * showing ac_name and one row per item in its article list. Section and position indexes from
 * PinnedSectionAdapter index groups first and then the section's article list. Each bound row gets
 * an ArticleItemClickListener that opens the article detail screen. The context kept here is what
 * that listener starts the activity from.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.NewsArticleDetailBean;
import com.app.dpw.city.bean.NewsDeskDetailBean;
import com.app.dpw.utils.DateUtils;
import com.app.library.utils.CollectionUtils;

import java.util.List;

/**
 * 列表adapter
 */
public class NewsDeskArticleAdapter extends PinnedSectionAdapter {
    /**
     * The adapter keeps a reference to the caller's list, not a copy, and reads it on every call.
     */
    private List<NewsDeskDetailBean> groups;

    /**
     * Package-visible so ArticleItemClickListener can start activities from it.
     */
    Context context;

    public NewsDeskArticleAdapter(Context context, List<NewsDeskDetailBean> groups) {
        this.groups = groups;
        this.context = context;
    }

    @Override
    public Object getSectionItem(int section, int position) {
        return groups.get(section).article.get(position);
    }

    @Override
    public long getSectionItemId(int section, int position) {
        // Ids are the position within the section, so rows in different sections share ids; for
        // example, the first row of every section has id 0.
        return position;
    }

    @Override
    public int getSectionCount() {
        return groups.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        // Returns 0 when CollectionUtils reports either groups or the section's article list as
        // empty; otherwise it returns the article count.
        return CollectionUtils.isEmpty(groups) ? 0 : CollectionUtils.isEmpty(groups.get(section).article) ? 0 : groups.get(section).article.size();
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        NewsArticleDetailBean article = groups.get(section).article.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.city_news_desk_article_item, null);
            holder.titleTv = (TextView) convertView.findViewById(R.id.article_title);
            holder.timeTv = (TextView) convertView.findViewById(R.id.article_time);
            holder.contentTv = (TextView) convertView.findViewById(R.id.article_content);
            holder.attentionNumTv = (TextView) convertView.findViewById(R.id.article_attention_num);
            holder.commentNumTv = (TextView) convertView.findViewById(R.id.article_comment_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.titleTv.setText(article.article_title);
        // Time uses minute precision here. An empty update_time leaves the time view unchanged.
        if (!TextUtils.isEmpty(article.update_time)) {
            holder.timeTv.setText(DateUtils.formatTimestamp(article.update_time, "yyyy-MM-dd HH:mm"));
        }
        holder.contentTv.setText(article.article_content);
        holder.attentionNumTv.setText(article.view);
        holder.commentNumTv.setText(article.comment_count);
        // The whole row is the click target, and the listener is rebuilt on each bind so it
        // carries this row's article.
        convertView.setOnClickListener(new ArticleItemClickListener(this, article));
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        LinearLayout layout = null;
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = (LinearLayout) inflator.inflate(R.layout.header_item, null);
        } else {
            layout = (LinearLayout) convertView;
        }
        layout.setClickable(false);
        ((TextView) layout.findViewById(R.id.classify_title)).setText(groups.get(section).ac_name);

        return layout;

    }

    public class ViewHolder {
        private TextView titleTv, timeTv, contentTv, attentionNumTv, commentNumTv;
    }
}
