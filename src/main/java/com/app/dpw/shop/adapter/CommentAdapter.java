/*
 * Shows ArticleComment entries in news_item_comment rows. The avatar is loaded into a
 * CircleImageView through the library ImageLoader, and the nickname, creation time and content are
 * set as text. Rows are recycled with a CommentViewHolder stored as the view tag.
 */
package com.app.dpw.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.ArticleComment;
import com.app.dpw.widget.CircleImageView;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

/**
 * <pre>
 *  page name: 社区文章评论Adapter
 * </pre>
 */
public class CommentAdapter extends BaseListAdapter<ArticleComment> {

    private ImageLoader imageLoader;

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CommentViewHolder vh = null;
        ArticleComment comment = getItems().get(position);

        // Child views are looked up only after a fresh inflate; recycled rows reuse the holder
        // taken from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.news_item_comment, null);
            vh = new CommentViewHolder();

            vh.avatarView = (CircleImageView) convertView.findViewById(R.id.user_avatar);
            vh.nameView = (TextView) convertView.findViewById(R.id.user_name);
            vh.contentView = (TextView) convertView.findViewById(R.id.comment_tv);
            vh.timeView = (TextView) convertView.findViewById(R.id.comment_time);
            convertView.setTag(vh);
        } else {
            vh = (CommentViewHolder) convertView.getTag();
        }

        // 数据填充
        imageLoader = new ImageLoader(context);
        // A new ImageLoader is built from the adapter context on each getView and stored in the
        // field just before this display call.
        imageLoader.display(comment.avatar, vh.avatarView, null, false, false);
        vh.nameView.setText(comment.nickname);
        // createtime is shown exactly as received, with none of the timestamp formatting that
        // ArticleAdapter applies.
        vh.timeView.setText(comment.createtime);
        vh.contentView.setText(comment.content);

        return convertView;
    }

    private class CommentViewHolder {

        private CircleImageView avatarView;        //用户头像
        private TextView nameView;                //用户的昵称
        private TextView timeView;                //评论时间
        private TextView contentView;             //评论内容
    }
}
