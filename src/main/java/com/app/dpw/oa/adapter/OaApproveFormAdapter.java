/*
 * Binds approve-form entries to single-line list rows, showing each entry's name, or an empty
 * string when the name is null or empty.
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

public class OaApproveFormAdapter extends BaseListAdapter<OAApproveFormListBean.Data> {

    public OaApproveFormAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApproveFormViewHolder holder = null;
        // The name view is looked up only for a freshly inflated row; a recycled row reuses the
        // holder stored in its tag, so the lookup runs once per view.
        if (convertView == null) {
            holder = new ApproveFormViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_manage, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_name);
            convertView.setTag(holder);
        } else {
            holder = (ApproveFormViewHolder) convertView.getTag();
        }
        OAApproveFormListBean.Data bean = getItem(position);
        holder.nameText.setText(TextUtils.isEmpty(bean.name) ? "" : bean.name);
        return convertView;
    }

    private class ApproveFormViewHolder{
        private TextView nameText;
    }
}
