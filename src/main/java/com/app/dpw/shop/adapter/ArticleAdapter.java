/*
 * Binds Article items from the BaseListAdapter list into news_article_item rows. Each row keeps an
 * ArticleViewHolder in its view tag, so findViewById runs only when a row is first inflated.
 * Title, content, view count and comment count are set as they are. The time is formatted from the
 * update_time timestamp.
 */
package com.app.dpw.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.Article;
import com.app.dpw.utils.DateUtils;
import com.app.library.adapter.BaseListAdapter;

/**
 * <pre>
 *  page name: 新闻文章Adapter
 * </pre>
 */
public class ArticleAdapter extends BaseListAdapter<Article> {

	public ArticleAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		Article article = getItems().get(position);
        ArticleViewHolder vh = null;

        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder is stored as the tag. Otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.news_article_item, null);
            vh = new ArticleViewHolder();

            vh.titleView = (TextView) convertView.findViewById(R.id.article_title);
            vh.timeView = (TextView) convertView.findViewById(R.id.article_time);
            vh.contentView = (TextView) convertView.findViewById(R.id.article_content);
            vh.attentionView = (TextView) convertView.findViewById(R.id.article_attention_num);
            vh.commentView = (TextView) convertView.findViewById(R.id.article_comment_num);
            convertView.setTag(vh);
        } else {
            vh = (ArticleViewHolder) convertView.getTag();
        }

        // 数据填充
        vh.titleView.setText(article.article_title);

        // When the timestamp is empty, setText is skipped, so a recycled row keeps the time text
        // of the article it showed before.
        if(!TextUtils.isEmpty(article.update_time)) {
            vh.timeView.setText(DateUtils.formatTimestamp(article.update_time, "yyyy-MM-dd HH:mm:ss"));
        }

        vh.contentView.setText(article.article_content);
        vh.attentionView.setText(article.view);
        vh.commentView.setText(article.comment);

		return convertView;
	}
	
	private class ArticleViewHolder {

        private TextView titleView;               //文章标题
        private TextView timeView;                //文章时间
        private TextView contentView;             //文章内容
        private TextView attentionView;            //点赞
        private TextView commentView;             //评论
	}

}
