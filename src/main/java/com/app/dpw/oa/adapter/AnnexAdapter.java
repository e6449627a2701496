/*
 * Renders attachment rows, showing each name and a trailing icon whose look and click behavior
 * depend on the mode set by setMode. In delete and download modes the icon's click is wrapped in a
 * listener that carries the parent view group and row position back to the single
 * AnnexActionListener, so the caller must tell from its own mode which action was meant.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.library.adapter.BaseListAdapter;

public class AnnexAdapter extends BaseListAdapter<OAAnnexBean> {

    /**
     * Package-visible so the delete and download click listeners can read it; while it is null,
     * icon taps do nothing.
     */
    AnnexActionListener listener;

    public interface AnnexActionListener {

        void onAction(ViewGroup group, int position);
    }

    /**
     * Starts at -1, which matches no switch case, so until setMode is called the icon keeps
     * whatever state the inflated or recycled view already had.
     */
    private int mode = -1;

    public AnnexAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_annex, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.item_icon);
            holder.textView = (TextView) convertView.findViewById(R.id.item_text);
            holder.downloadView = (ImageView) convertView.findViewById(R.id.item_download);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OAAnnexBean item = getItem(position);

        holder.textView.setText(TextUtils.isEmpty(item.name) ? "" : item.name);

        // 0: view only, 1: deletable, 2: downloadable
        switch (mode){
            case 0:
                holder.downloadView.setVisibility(View.GONE);
                break;

            case 1:
                holder.downloadView.setVisibility(View.VISIBLE);
                holder.downloadView.setImageResource(R.drawable.oa_icon_delete_mini);
                // A new listener is built on each bind, so a recycled row reports the position it
                // now shows.
                holder.downloadView.setOnClickListener(new AnnexDeleteClickListener(this, parent, position));
                break;

            case 2:
                holder.downloadView.setVisibility(View.VISIBLE);
                holder.downloadView.setImageResource(R.drawable.oa_icon_download_blue);
                holder.downloadView.setOnClickListener(new AnnexDownloadClickListener(this, parent, position));
                break;
        }

        return convertView;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setListener(AnnexActionListener listener) {
        this.listener = listener;
    }

    private class ViewHolder {
        private ImageView iconView;
        private TextView textView;
        private ImageView downloadView;
    }
}
