/*
 * Lists the options of a vote being edited. Each row shows the option text or a numbered
 * placeholder, an optional image and a delete icon. Deletion is only reported: the delete icon's
 * VoteDeleteClickListener passes the row position to the VoteOptionListener, and this adapter
 * changes no data itself.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAVoteOptionsBean;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

public class VoteOptionAdapter extends BaseListAdapter<OAVoteOptionsBean> {

    public VoteOptionAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VoteOptionViewHolder holder;
        if (convertView == null){
            holder = new VoteOptionViewHolder();
            convertView = inflater.inflate(R.layout.item_delete_options,null);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_image);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.item_delete);
            convertView.setTag(holder);
        }else {
            holder = (VoteOptionViewHolder) convertView.getTag();
        }
        final OAVoteOptionsBean bean = getItem(position);
        // Empty option text shows a numbered prompt counted from 1, so position 0 gives 1.请输入投票项.
        if (!TextUtils.isEmpty(bean.option)){
            holder.titleView.setText(bean.option);
        }else{
            holder.titleView.setText((position+1)+"."+"请输入投票项");
        }

        // Visibility is set in both branches so a recycled row does not keep the previous option's
        // image.
        if (!TextUtils.isEmpty(bean.image)){
            holder.imageView.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImage(bean.image,holder.imageView);
        }else{
            holder.imageView.setVisibility(View.GONE);
        }

        // A new listener on each bind makes the delete report the row's current position.
        holder.deleteView.setOnClickListener(new VoteDeleteClickListener(this,position));
        return convertView;
    }

    /**
     * Package-private so VoteDeleteClickListener can read it; while it is null, delete clicks are
     * ignored.
     */
    VoteOptionListener listener;

    public void setListener(VoteOptionListener listener) {
        this.listener = listener;
    }

    public interface VoteOptionListener{
        void onOptionDelete(int position);
    }

    private class VoteOptionViewHolder{
        private TextView titleView;
        private ImageView imageView;
        private ImageView deleteView;
    }
}
