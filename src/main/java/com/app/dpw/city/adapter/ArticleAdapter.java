/*
 * Renders Article items as news rows with title, formatted update time, content, view count and
 * comment count. On each bind the comment-count view gets a new ArticleCommentClickListener. That
 * listener reads this adapter's listener field and reports the bound article's id, so the host
 * screen receives the id through OnArticleClickListener.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.Article;
import com.app.dpw.utils.DateUtils;
import com.app.library.adapter.BaseListAdapter;

public class ArticleAdapter extends BaseListAdapter<Article> {

    /**
     * Package-visible so ArticleCommentClickListener can reach it; when it is null, taps on the
     * comment count do nothing.
     */
    OnArticleClickListener listener;

    public ArticleAdapter(Context context, OnArticleClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Article article = getItems().get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.news_article_item, null);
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
        // Only a non-empty update_time is formatted, to seconds precision; otherwise the time view
        // keeps whatever text it already had.
        if (!TextUtils.isEmpty(article.update_time)) {
            holder.timeTv.setText(DateUtils.formatTimestamp(article.update_time, "yyyy-MM-dd HH:mm:ss"));
        }
        holder.contentTv.setText(article.article_content);
        holder.attentionNumTv.setText(article.view);
        holder.commentNumTv.setText(article.comment);
        // A new listener per bind ties the tap to this position's article even when the row view
        // is recycled.
        holder.commentNumTv.setOnClickListener(new ArticleCommentClickListener(this, article));

        return convertView;
    }

    private class ViewHolder {
        private TextView titleTv, timeTv, contentTv, attentionNumTv, commentNumTv;
    }

    /**
     * Callback the host implements to receive the article_id of the article whose comment count
     * was tapped.
     */
    public interface OnArticleClickListener {
        public abstract void onArticleClick(String articleId);
    }
}
