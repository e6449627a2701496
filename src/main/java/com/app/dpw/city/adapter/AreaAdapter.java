/*
 * Binds each Area item to a row from city_name_item that shows only its area_name. getView
 * inflates the row once and caches its TextView in a ViewHolder stored as the view's tag, so
 * recycled rows skip findViewById.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.Area;
import com.app.library.adapter.BaseListAdapter;

public class AreaAdapter extends BaseListAdapter<Area> {

    public AreaAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.city_name_item, null);
            holder.cityNameTv = (TextView) convertView.findViewById(R.id.city_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null or empty area_name becomes an empty string, so a recycled row never keeps the
        // previous row's name.
        holder.cityNameTv.setText(TextUtils.isEmpty(getItem(position).area_name) ? "" : getItem(position).area_name);
        return convertView;
    }

    private class ViewHolder {
        private TextView cityNameTv;
    }
}
