/*
 * Lists system announcements in the announcement item layout, binding the title, body and time
 * from each message. The message code, parsed from a string, decides whether the divider and
 * look-detail views appear: only 602 shows them. Those two views are fetched with findViewById on
 * every bind instead of being cached in the holder.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.NewsMessage;
import com.app.library.adapter.BaseListAdapter;

/** 
 * @Description:消息盒子--系统公告
 */
public class SystemAnnouncementAdapter extends BaseListAdapter<NewsMessage> {
    public SystemAnnouncementAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SystemAnnouncementHolder holder = null;
        if (convertView == null) {
            holder = new SystemAnnouncementHolder();
            convertView = inflater.inflate(R.layout.city_message_box_system_announcement_item, null);
            // The holder field names differ from the view ids: title holds status_tv and content
            // holds title_tv.
            holder.title = (TextView) convertView.findViewById(R.id.status_tv);
            holder.time = (TextView) convertView.findViewById(R.id.time_tv);
            holder.content = (TextView) convertView.findViewById(R.id.title_tv);
            convertView.setTag(holder);
        } else {
            holder = (SystemAnnouncementHolder) convertView.getTag();
        }
        NewsMessage item = getItem(position);
        
        if(item != null){
        	
            holder.content.setText(item.message_body);
            holder.title.setText(item.message_title);
            holder.time.setText(item.message_time);
            // Integer.valueOf throws NumberFormatException if code is null or not numeric.
            int code = Integer.valueOf(item.code);
            if(code == 602){
            	convertView.findViewById(R.id.line_tv).setVisibility(View.VISIBLE);
            	convertView.findViewById(R.id.look_detail_tv).setVisibility(View.VISIBLE);
            }
            else{
            	convertView.findViewById(R.id.line_tv).setVisibility(View.GONE);
            	convertView.findViewById(R.id.look_detail_tv).setVisibility(View.GONE);
            }
        }
        return convertView;
    }
    private class SystemAnnouncementHolder{
        private TextView title;
        private TextView time;
        private TextView content;
    }
}
