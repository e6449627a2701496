/*
 * Renders the fields of one approval's details as list rows. Each row uses one of two sections of
 * a single layout, chosen by the bean's type: a "title : value" text line for types -1, 1, 2, 3, 4
 * and 6, or a nested area for type 5 (an image grid) and type 7 (an attachment list). Views are
 * recycled through a holder stored as the row's tag. Tapping an image opens ImagePagerActivity
 * with every image URL of that field and the tapped index. Tapping an attachment passes its
 * OAAnnexBean to the AnnexSelectCallback set through setAnnexCallback, and the tap is ignored
 * while none is set.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.ImagePagerActivity;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.oa.bean.OAApproveDetailsDataBean;
import com.app.dpw.widget.UnScrollGridView;
import com.app.dpw.widget.UnScrollListView;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.CollectionUtils;

public class ApproveDataAdapter extends BaseListAdapter<OAApproveDetailsDataBean> {

    /**
     * Receives attachment taps from AnnexItemClickListener; until setAnnexCallback is called it is
     * null and taps do nothing.
     */
    AnnexSelectCallback annexCallback;

    public ApproveDataAdapter(Context context) {

        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DataViewHolder holder;
        // A new row is inflated only when there is no recycled view; its holder is kept as the tag
        // so that later binds skip the findViewById lookups.
        if (convertView == null) {

            holder = new DataViewHolder();

            convertView = inflater.inflate(R.layout.oa_item_approve_data, null);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.item_linear);
            holder.otherLayout = (LinearLayout) convertView.findViewById(R.id.item_other);

            holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
            holder.otherTitleView = (TextView) convertView.findViewById(R.id.item_other_title);
            holder.contentView = (TextView) convertView.findViewById(R.id.item_text);

            holder.gridView = (UnScrollGridView) convertView.findViewById(R.id.item_grid);
            holder.listView = (UnScrollListView) convertView.findViewById(R.id.item_list);
            convertView.setTag(holder);
        } else {

            holder = (DataViewHolder) convertView.getTag();
        }

        OAApproveDetailsDataBean data = getItem(position);

        // Any type not listed here falls to default, which sets nothing on the row.
        switch (data.type) {

            case -1:
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:


                // The " : " suffix is added only for a non-empty title; an empty or null title
                // leaves the view's current text as it is.
                if (!TextUtils.isEmpty(data.title))
                    holder.titleView.setText(data.title + " : ");

                holder.contentView.setText(TextUtils.isEmpty(data.name) ? "" : data.name);

                // Both sections are set on every bind because a recycled row may last have shown
                // an image or attachment field.
                holder.linearLayout.setVisibility(View.VISIBLE);
                holder.otherLayout.setVisibility(View.GONE);

                break;

            case 5:     // 图片

                if (!TextUtils.isEmpty(data.title))
                    holder.otherTitleView.setText(data.title + " : ");

                holder.linearLayout.setVisibility(View.GONE);
                holder.otherLayout.setVisibility(View.VISIBLE);

                holder.gridView.setVisibility(View.VISIBLE);
                holder.listView.setVisibility(View.GONE);

                // A fresh grid adapter is built on each bind and filled with this field's image
                // URLs.
                PhotoGridAdapter photoAdapter = new PhotoGridAdapter(context);
                holder.gridView.setAdapter(photoAdapter);
                photoAdapter.setItems(data.image);

                // The listener keeps this row's bean, so a tap reads the image list of the field
                // that was bound, not the recycled view's earlier one.
                holder.gridView.setOnItemClickListener(new AnnexImageClickListener(data));
                break;

            case 7:     // 附件

                if (!TextUtils.isEmpty(data.title))
                    holder.otherTitleView.setText(data.title + " : ");

                holder.linearLayout.setVisibility(View.GONE);
                holder.otherLayout.setVisibility(View.VISIBLE);

                holder.gridView.setVisibility(View.GONE);
                holder.listView.setVisibility(View.VISIBLE);

                AnnexAdapter annexAdapter = new AnnexAdapter(context);
                holder.listView.setAdapter(annexAdapter);
                annexAdapter.setMode(0);
                annexAdapter.setItems(data.annex);

                // The listener takes the tapped OAAnnexBean from the nested list's own adapter
                // rather than from this adapter's items.
                holder.listView.setOnItemClickListener(new AnnexItemClickListener());
                break;

            default:
                break;
        }

        return convertView;
    }

    public void setAnnexCallback(AnnexSelectCallback annexCallback) {
        this.annexCallback = annexCallback;
    }

    private class DataViewHolder {

        private LinearLayout linearLayout;
        private LinearLayout otherLayout;

        private TextView titleView;
        private TextView otherTitleView;
        private TextView contentView;

        private UnScrollGridView gridView;
        private UnScrollListView listView;
    }

    public interface AnnexSelectCallback {

        void onAnnexSelected(OAAnnexBean attachment);
    }

    /**
     * Opens the image pager for one field's images; an empty or null image list makes the tap do
     * nothing.
     */
    private class AnnexImageClickListener implements AdapterView.OnItemClickListener {

        final OAApproveDetailsDataBean detail;

        AnnexImageClickListener(OAApproveDetailsDataBean detail) {

            this.detail = detail;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (!CollectionUtils.isEmpty(detail.image)) {

                // Copies the list into an array for the intent extra; for example, with three URLs
                // and a tap on the second, the array holds 3 entries and image_index is 1.
                String[] urls = new String[detail.image.size()];

                for (int i = 0; i < detail.image.size(); i++) {
                    urls[i] = detail.image.get(i);
                }

                Intent intent = new Intent(context, ImagePagerActivity.class);
                intent.putExtra("image_urls", urls);
                intent.putExtra("image_index", position);
                context.startActivity(intent);
            }
        }
    }

    private class AnnexItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // 传进OAAnnexBean
            OAAnnexBean data = (OAAnnexBean) parent.getItemAtPosition(position);

            if (annexCallback != null) {

                annexCallback.onAnnexSelected(data);
            }
        }
    }
}
