/*
 * Lists vote options on the vote details screen, each with a checkbox, text and an optional
 * picture. The picture's URL is stored as the image view's tag, and VoteImageClickListener reads
 * that tag to open the picture in a pager.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAVoteOptionsBean;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

public class VoteDetailsOptionsAdapter extends BaseListAdapter<OAVoteOptionsBean> {

    public VoteDetailsOptionsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoteOptionsHolder holder;
        if (convertView == null) {
            holder = new VoteOptionsHolder();
            convertView = inflater.inflate(R.layout.oa_item_vote_details_options, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_select);
            holder.itemText = (TextView) convertView.findViewById(R.id.item_text);
            holder.itemImage = (ImageView) convertView.findViewById(R.id.item_image);
            convertView.setTag(holder);
        } else {
            holder = (VoteOptionsHolder) convertView.getTag();
        }
        OAVoteOptionsBean bean = getItem(position);
        // Only "0" and "1" set the checkbox; any other select value keeps the state from the
        // reused row.
        if("0".equals(bean.select)){
            holder.checkBox.setChecked(false);
        }else if("1".equals(bean.select)){
            holder.checkBox.setChecked(true);
        }
        holder.itemText.setText(TextUtils.isEmpty(bean.option) ? "" : bean.option);
        // The tag and listener are set only when there is an image; a row without one hides the
        // view, so a stale tag from a reused row cannot be clicked.
        if (!TextUtils.isEmpty(bean.image)) {
            holder.itemImage.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImage(bean.image, holder.itemImage);
            holder.itemImage.setTag(bean.image);
            holder.itemImage.setOnClickListener(new VoteImageClickListener(this));
        } else {
            holder.itemImage.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 内部类 持有者模式
     */
    private class VoteOptionsHolder {
        private CheckBox checkBox;
        private TextView itemText;
        private ImageView itemImage;

    }
}
