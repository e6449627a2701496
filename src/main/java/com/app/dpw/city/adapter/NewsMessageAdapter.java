/*
 * Lists message-box entries in one of two modes that are fixed at construction. With showAll set,
 * the row count comes from the base list, and each row shows the bean's title, body, time and
 * icon. Without it, the count is fixed at 11 and only the name is set, taken from the
 * oa_message_array string resource at the row's position.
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
 * 消息盒子公用adapter
 */
public class NewsMessageAdapter extends BaseListAdapter<NewsMessage> {
    
    /**
     * Set once in the constructor. Both getCount and getView branch on it.
     */
    private boolean showAll;
    private ImageLoader imageLoader;

    public NewsMessageAdapter(Context context,boolean showAll) {
        super(context);
        this.showAll = showAll;
        imageLoader = new ImageLoader(context);
    }
    
    @Override
    public int getCount() {
        // In the fixed mode the count ignores the list size, so oa_message_array needs at least 11
        // entries or the lookup at index 10 throws.
        return showAll?super.getCount():11;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsMessageHolder holder = null;
        if (convertView == null) {
            holder = new NewsMessageHolder();
            convertView = inflater.inflate(R.layout.city_message_box_order_message_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.name_tv);
            holder.date = (TextView) convertView.findViewById(R.id.date_tv);
            holder.content = (TextView) convertView.findViewById(R.id.content_tv);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon_iv);
            convertView.setTag(holder);
        } else {
            holder = (NewsMessageHolder) convertView.getTag();
        }
        NewsMessage item = getItem(position);
        
        if(item != null){
            if(showAll){
                holder.name.setText(item.message_title);
                holder.content.setText(item.message_body);
                holder.date.setText(item.message_time);
                imageLoader.displayImage(item.x2, holder.icon);
            }else{
                // In this mode date, content and icon stay as the layout or a recycled row left
                // them.
                holder.name.setText(context.getResources().getStringArray(R.array.oa_message_array)[position]);
            }
            
        }
        return convertView;
    }

    
    
    private class NewsMessageHolder{
        private TextView name;
        private TextView date;
        private TextView content;
        private ImageView icon;
    }
}
