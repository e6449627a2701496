/*
 * Shows each approval form as a single text row holding the form's name, reusing inflated rows
 * through a ViewHolder stored in the view tag.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAApproveFormListBean;
import com.app.library.adapter.BaseListAdapter;

public class ApprovalFormAdapter extends BaseListAdapter<OAApproveFormListBean.Data> {

    public ApprovalFormAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item is fetched before the view is prepared and is read only when the text is set.
        OAApproveFormListBean.Data item = getItem(position);
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_approval, null);
            holder.textView = (TextView) convertView.findViewById(R.id.item_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null or empty name becomes an empty string, which also clears any text left on a
        // recycled row.
        holder.textView.setText(TextUtils.isEmpty(item.name) ? "" : item.name);

        return convertView;
    }

    private class ViewHolder {
        private TextView textView;
    }
}
