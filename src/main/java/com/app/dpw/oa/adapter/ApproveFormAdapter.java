/*
 * Shows approval form entries as a plain list of names, one text row per item supplied through the
 * base list adapter. Rows are recycled: a reused view already carries its holder with the text
 * view, so each bind only replaces the text.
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

public class ApproveFormAdapter extends BaseListAdapter<OAApproveFormListBean.Data> {
    
    public ApproveFormAdapter(Context context) {
        super(context);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApproveViewHolder holder;
        if (convertView == null) {
            holder = new ApproveViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_text2, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ApproveViewHolder) convertView.getTag();
        }
        
        OAApproveFormListBean.Data item = getItem(position);
        // A missing or empty name shows as blank text, which also clears any name left over from
        // the row's previous item.
        holder.nameText.setText(TextUtils.isEmpty(item.name) ? "" : item.name);
        return convertView;
    }
    
    private class ApproveViewHolder {
        private TextView nameText;
    }
}
