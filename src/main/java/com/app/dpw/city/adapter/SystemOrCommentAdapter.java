/*
 * Serves two kinds of list from one adapter, chosen by the type passed to the constructor. Type
 * 600 renders announcement rows from the message's article. Any other type renders article-comment
 * rows with the commenter's avatar, name and time, the quoted article title and the comment text.
 * The choice is fixed for the adapter's lifetime, so each recycled row always carries the holder
 * class its path expects.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.NewsMessage;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

/** 
 * 文章评论和系统公告adapter
 */
public class SystemOrCommentAdapter extends BaseListAdapter<NewsMessage> {
    
    
    /**
     * Set only in the constructor, which keeps every reused convertView's tag the holder type that
     * its branch casts to.
     */
    private int type;
    private final ImageLoader imageLoader;

    public SystemOrCommentAdapter(Context context,int type) {
        super(context);
        this.type = type;
        this.imageLoader = new ImageLoader(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       // 600 系统公告，其他为文章评论
        return type == 600?getAnnouncementView(position,convertView):getCommentView(position,convertView);
    }
    private View getAnnouncementView(int position, View convertView) {
        AnnouncementHolder holder = null;
        if (convertView == null) {
            holder = new AnnouncementHolder();
            convertView = inflater.inflate(R.layout.city_message_box_system_announcement_item, null);
            holder.status = (TextView) convertView.findViewById(R.id.status_tv);
            holder.time = (TextView) convertView.findViewById(R.id.time_tv);
            holder.title = (TextView) convertView.findViewById(R.id.title_tv);
            convertView.setTag(holder);
        } else {
            holder = (AnnouncementHolder) convertView.getTag();
        }
        NewsMessage item = getItem(position);
        
        if(item != null){
            // Announcement rows read article_content and article_title, so item.article must be
            // non-null. The message's own title and body are not used.
            holder.title.setText(item.article.article_content);
            holder.status.setText(item.article.article_title);
            holder.time.setText(item.message_time);
        }
        return convertView;
    }

    private View getCommentView(int position, View convertView) {
        ArticleCommentHolder holder = null;
        if (convertView == null) {
            holder = new ArticleCommentHolder();
            convertView = inflater.inflate(R.layout.city_message_box_aticle_comment_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon_iv);
            holder.name = (TextView) convertView.findViewById(R.id.name_tv);
            holder.time = (TextView) convertView.findViewById(R.id.time_tv);
            holder.articleTitle = (TextView) convertView.findViewById(R.id.article_title_tv);
            holder.commentContent = (TextView) convertView.findViewById(R.id.article_comment_tv);
            convertView.setTag(holder);
        } else {
            holder = (ArticleCommentHolder) convertView.getTag();
        }
        NewsMessage item = getItem(position);
        
        if(item != null){
            // Requires item.comment, its member and item.article to be non-null.
            holder.name.setText(item.comment.member.nickname);
            holder.time.setText(item.comment.createtime);
            // The title is wrapped in book-title marks, so 春 becomes 《春》.
            holder.articleTitle.setText("《" + item.article.article_title + "》");
            // The comment gets the prefix 评论：, so hello shows as 评论：hello.
            holder.commentContent.setText("评论：" + item.comment.content);
            // The avatar loads from the commenter's member record, not from the article.
            imageLoader.displayImage(item.comment.member.avatar, holder.icon);
        }
        return convertView;
    }

    /**
     * Caches the five views of the comment layout. It is kept separate from AnnouncementHolder
     * because the two layouts differ.
     */
    private class ArticleCommentHolder{
        private ImageView icon;
        private TextView name;
        private TextView time;
        private TextView articleTitle;
        private TextView commentContent;
    }
    
    private class AnnouncementHolder{
        private TextView status;
        private TextView time;
        private TextView title;
    }
}
