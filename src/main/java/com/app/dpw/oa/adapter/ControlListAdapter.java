/*
 * Shows a list of plain strings, one per row, in a single text view, and reuses rows through a
 * holder stored in each row's tag.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.library.adapter.BaseListAdapter;

public class ControlListAdapter extends BaseListAdapter<String> {

    public ControlListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ControlViewHolder holder;
        if (convertView == null) {
            holder = new ControlViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_control_list, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.control_create_tv);
            convertView.setTag(holder);
        } else {
            holder = (ControlViewHolder) convertView.getTag();
        }
        // The string is set on every bind, so a recycled row never keeps the previous text.
        holder.titleView.setText(getItem(position));

        return convertView;
    }

    /**
     * Filled once, when a row is inflated, and kept in the row's tag.
     */
    private class ControlViewHolder {
        private TextView titleView;
    }

}
