/*
 * Renders store entries as rows with a logo, name, rating, per-person spend, review count,
 * distance, address and a coloured category tag. Each string field is checked with
 * TextUtils.isEmpty, so null or empty values fall back to blank or fixed text instead of null
 * output. The store_type string is parsed to a number that picks the tag's text and background.
 * The logo loads through an ImageLoader whose error image is the default avatar.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.StoreInfo;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class StoreInfoAdapter extends BaseListAdapter<StoreInfo> {
    private ImageLoader imageLoader;
    
    public StoreInfoAdapter(Context context) {
        super(context);
        imageLoader = new ImageLoader(context);
        // A failed logo load falls back to the default avatar drawable.
        imageLoader.setErrorResId(R.drawable.common_default_avatar);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StoreInfoHolder holder = null;
        StoreInfo bean = getItem(position);
        if (convertView == null) {
            holder = new StoreInfoHolder();
            convertView = inflater.inflate(R.layout.city_check_more_item,
                    null);
            holder.logo = (ImageView) convertView.findViewById(R.id.logo_img);
            holder.praise = (TextView) convertView.findViewById(R.id.praise_tv);
            holder.title = (TextView) convertView.findViewById(R.id.title_tv);
            holder.consume = (TextView) convertView.findViewById(R.id.consume_tv);
            holder.evaluate = (TextView) convertView.findViewById(R.id.evaluate_tv);
            holder.distance = (TextView) convertView.findViewById(R.id.distance_tv);
            holder.address = (TextView) convertView.findViewById(R.id.address_tv);
            holder.type = (TextView) convertView.findViewById(R.id.type_tv);
            convertView.setTag(holder);
        } else {
            holder = (StoreInfoHolder) convertView.getTag();
        }
        // For example, praise 98% gives 好评率 98%, and an empty praise clears the field.
        holder.praise.setText(TextUtils.isEmpty(bean.praise)?"": "好评率 " +  bean.praise);
        holder.title.setText(TextUtils.isEmpty(bean.store_name)?"": bean.store_name);
        // An empty spend still shows the 人均消费 ¥ prefix with no amount.
        holder.consume.setText(TextUtils.isEmpty(bean.person_consume)?"人均消费 ¥": "人均消费 ¥" + bean.person_consume);
        // An empty count reads 0人评价, while a count of 5 reads 5人评论, with a different last word.
        holder.evaluate.setText(TextUtils.isEmpty(bean.comment_count)?"0人评价": bean.comment_count + "人评论");
        holder.distance.setText(TextUtils.isEmpty(bean.distance)?"": bean.distance);
        holder.address.setText(TextUtils.isEmpty(bean.address)?"": bean.address);
        if(!TextUtils.isEmpty(bean.store_type)){
            // Integer.valueOf throws NumberFormatException on a non-numeric store_type. An empty
            // one skips this block and leaves the tag as it was.
            int type = Integer.valueOf(bean.store_type);
            // Types 1 and 2 share the orange 店铺 tag, and 0 and 4 both use the green background.
            // Any other number leaves the text and background from a recycled row.
            switch (type) {
            case 0:
                holder.type.setText("新闻台");
                holder.type.setBackgroundResource(R.drawable.mycollection_tag_bg_green);
                break;
            case 1:
            case 2:
                holder.type.setText("店铺");
                holder.type.setBackgroundResource(R.drawable.mycollection_tag_bg_orange);
                break;
            case 3:
                holder.type.setText("公司");
                holder.type.setBackgroundResource(R.drawable.mycollection_tag_bg_blue);
                break;
            case 4:
                holder.type.setText("社团");
                holder.type.setBackgroundResource(R.drawable.mycollection_tag_bg_green);
                break;

            default:
                break;
            }
        }
        imageLoader.display(bean.logo, holder.logo, null, false, false);
        
        return convertView;
    }
    private class StoreInfoHolder{
        private ImageView logo;
        private TextView title;
        private TextView praise;
        private TextView consume;
        private TextView evaluate;
        private TextView distance;
        private TextView address;
        private TextView type;
    }

}
