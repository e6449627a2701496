/*
 * Lists news desks with a logo, name, article count and a review count suffixed with 人评价. Rows are
 * inflated from news_desk_item once, and their child views are cached in a ViewHolder tag for
 * reuse.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.NewsDeskBean;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class NewsDeskAdapter extends BaseListAdapter<NewsDeskBean> {

    private ImageLoader imageLoader;

    public NewsDeskAdapter(Context context) {
        super(context);
        imageLoader = new ImageLoader(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reads the item straight from getItems(), so position must fall inside the current list.
        NewsDeskBean deskBean = getItems().get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.news_desk_item, null);
            holder.iconIv = (ImageView) convertView.findViewById(R.id.icon_iv);
            holder.titleTv = (TextView) convertView.findViewById(R.id.title_tv);
            holder.newsCountTv = (TextView) convertView.findViewById(R.id.news_count_tv);
            holder.appraiseCountTv = (TextView) convertView.findViewById(R.id.apprise_count_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The logo is loaded with the last display flag false, while the other adapters here pass
        // true.
        imageLoader.display(deskBean.logo, holder.iconIv, null, false, false);

        holder.titleTv.setText(TextUtils.isEmpty(deskBean.news_name) ? "" : deskBean.news_name);
        holder.newsCountTv.setText(TextUtils.isEmpty(deskBean.count) ? "" : deskBean.count);
        // The suffix is appended only when comment is non-empty: "12" shows as 12人评价, while an
        // empty value shows nothing rather than 人评价 alone.
        holder.appraiseCountTv.setText(TextUtils.isEmpty(deskBean.comment) ? "" : deskBean.comment + "人评价");
        return convertView;
    }

    private class ViewHolder {
        private ImageView iconIv;
        private TextView titleTv, newsCountTv, appraiseCountTv;
    }
}
