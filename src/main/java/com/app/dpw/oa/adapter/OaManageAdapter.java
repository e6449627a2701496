/*
 * Shows a list of plain strings, one per row, with null or empty entries shown as blank text.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.library.adapter.BaseListAdapter;

public class OaManageAdapter extends BaseListAdapter<String> {

    public OaManageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ManageViewHolder holder = null;
        // The name view is found once per inflated row and taken from the tag on reuse.
        if (convertView == null) {
            holder = new ManageViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_manage, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_name);
            convertView.setTag(holder);
        } else {
            holder = (ManageViewHolder) convertView.getTag();
        }
        String name = getItem(position);
        holder.nameText.setText(TextUtils.isEmpty(name) ? "" : name);
        return convertView;
    }

    private class ManageViewHolder{
        private TextView nameText;
    }
}
