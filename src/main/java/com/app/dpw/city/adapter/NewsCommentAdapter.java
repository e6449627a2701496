/*
 * Displays news comments as rows with avatar, nickname, content and creation time. getView
 * inflates news_all_comments_item only when no view is recycled, caching the child views in a
 * ViewHolder attached as the tag.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.NewsCommentBean;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class NewsCommentAdapter extends BaseListAdapter<NewsCommentBean> {

    /**
     * Holds the ViewHolder of the row most recently passed through getView; it is reassigned on
     * every call.
     */
    private ViewHolder holder = null;

    private ImageLoader imageLoader;

    public NewsCommentAdapter(Context context) {
        super(context);
        imageLoader = new ImageLoader(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NewsCommentBean commentBean = getItem(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.news_all_comments_item, null);
            holder.headIcon = (ImageView) convertView.findViewById(R.id.head_icon);
            holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
            holder.contentTv = (TextView) convertView.findViewById(R.id.content_tv);
            holder.createTimeTv = (TextView) convertView.findViewById(R.id.create_time_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null item leaves the row's views as they were, whether freshly inflated or recycled.
        if (commentBean != null){
            imageLoader.displayImage(commentBean.avatar, holder.headIcon);
            holder.nameTv.setText(commentBean.nickname);
            holder.contentTv.setText(commentBean.content);
            // createtime is set verbatim, without the date formatting the article adapters apply.
            holder.createTimeTv.setText(commentBean.createtime);
        }
        return convertView;
    }

    /**
     * The fields are private, but the enclosing adapter can still assign them because this is an
     * inner class.
     */
    public class ViewHolder {
        private TextView nameTv;
        private TextView contentTv;
        private TextView createTimeTv;
        private ImageView headIcon;
    }

}
