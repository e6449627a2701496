/*
 * Fills company entries into the shared message item layout and adds a new-message flag image.
 * Each row's views are found once and cached in a holder set as the view tag, so recycled rows
 * skip the lookups. The content line does not come from the bean. It is one of two fixed Chinese
 * prompts, chosen by the is_new field, and the flag's visibility follows the same choice.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.MsgBoxCompany;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

/**
 * 消息盒子--订单消息--公司消息adapter
 */
public class MsgBoxCompanyAdapter extends BaseListAdapter<MsgBoxCompany> {
    
    private final ImageLoader imageLoader;

    public MsgBoxCompanyAdapter(Context context) {
        super(context);
        this.imageLoader = new ImageLoader(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MsgBoxCompanyHolder holder = null;
        if (convertView == null) {
            holder = new MsgBoxCompanyHolder();
            convertView = inflater.inflate(R.layout.city_message_box_order_message_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.name_tv);
            holder.date = (TextView) convertView.findViewById(R.id.date_tv);
            holder.content = (TextView) convertView.findViewById(R.id.content_tv);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon_iv);
            holder.newsFlag = (ImageView) convertView.findViewById(R.id.is_news_img);
            convertView.setTag(holder);
        } else {
            holder = (MsgBoxCompanyHolder) convertView.getTag();
        }
        MsgBoxCompany item = getItem(position);
        
        // Null items skip binding, so a reused row keeps its old values.
        if(item != null){
            holder.name.setText(item.store_name);
            holder.date.setText(item.add_time);
            imageLoader.displayImage(item.logo, holder.icon);
            // Only is_new equal to 1 counts as new. Any other value takes the else branch, which
            // hides the flag with GONE so it takes no space.
            if(item.is_new == 1){
                holder.newsFlag.setVisibility(View.VISIBLE);
                holder.content.setText("您有新的消息，请查看");
            }
            else{
                holder.newsFlag.setVisibility(View.GONE);
                holder.content.setText("暂无消息");
            }
        }
        return convertView;
    }
    private class MsgBoxCompanyHolder{
        private TextView name;
        private TextView date;
        private TextView content;
        private ImageView icon;
        private ImageView newsFlag;
    }
}
