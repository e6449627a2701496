/*
 * Shows vote results as rows with a title and a result text, one per OAVoteResultBean. Row views
 * are reused through a holder stored as the row's tag.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAVoteResultBean;
import com.app.library.adapter.BaseListAdapter;

public class VoteResultAdapter extends BaseListAdapter<OAVoteResultBean> {

    public VoteResultAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoteResultHolder holder;
        if (convertView == null) {
            holder = new VoteResultHolder();
            convertView = inflater.inflate(R.layout.oa_item_vote_result, null);
            holder.title = (TextView) convertView.findViewById(R.id.item_title);
            holder.result = (TextView) convertView.findViewById(R.id.item_result);
            convertView.setTag(holder);
        } else {
            holder = (VoteResultHolder) convertView.getTag();
        }
        OAVoteResultBean bean = getItem(position);
        // A null or empty title is shown as blank; the result is passed to setText unchanged.
        holder.title.setText(TextUtils.isEmpty(bean.title) ? "" : bean.title);
        holder.result.setText(bean.result);
        return convertView;
    }

    /**
     * 内部类 持有者模式
     */
    private class VoteResultHolder {
        private TextView title;
        private TextView result;
    }
}
