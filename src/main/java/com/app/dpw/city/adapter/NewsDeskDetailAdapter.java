/*
 * Backs a list of news desk categories, one row per NewsDeskDetailBean showing its ac_name. The
 * ViewHolder's bind method applies the item's checked flag, so the row highlight follows the
 * bean's checked value at each bind.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.NewsDeskDetailBean;
import com.app.library.adapter.BaseListAdapter;

public class NewsDeskDetailAdapter extends BaseListAdapter<NewsDeskDetailBean> {

    public NewsDeskDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsDeskDetailBean listItem = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflates through LayoutInflater.from(context) rather than the base class inflater.
            convertView = LayoutInflater.from(context).inflate(R.layout.city_shop_server_left_item, null);
            holder.listItemTv = (TextView) convertView.findViewById(R.id.left_list_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bind(listItem);
        return convertView;
    }

    private class ViewHolder {
        private TextView listItemTv;

        public void bind(NewsDeskDetailBean listItem) {
            listItemTv.setText(listItem.ac_name);
            // Checked rows get the highlight colour and the selected state. Unchecked rows get a
            // transparent background and are deselected, so a recycled row never keeps another
            // row's highlight.
            if (listItem.checked) {
                listItemTv.setBackgroundResource(R.color.personal_modify_bg_color);
                listItemTv.setSelected(true);
            } else {
                listItemTv.setBackgroundColor(Color.TRANSPARENT);
                listItemTv.setSelected(false);
            }
        }
    }
}
