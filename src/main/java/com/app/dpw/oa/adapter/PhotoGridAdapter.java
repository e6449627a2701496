/*
 * Shows a read-only grid of images given as URLs, using the add-photo item layout. Each image is
 * loaded through ImageLoaderUtils, and the item's delete icon is hidden on every bind, so nothing
 * can be removed from this grid.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.dpw.R;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

public class PhotoGridAdapter extends BaseListAdapter<String> {

    public PhotoGridAdapter(Context context) {

        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PhotoItemHolder holder;
        // A new item is inflated only when there is no recycled view, and its holder is cached as
        // the tag.
        if (convertView == null) {

            holder = new PhotoItemHolder();

            convertView = inflater.inflate(R.layout.oa_item_add_photo, null);
            holder.photoView = (ImageView) convertView.findViewById(R.id.item_photo);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.item_delete);
            convertView.setTag(holder);
        } else {

            holder = (PhotoItemHolder) convertView.getTag();
        }

        ImageLoaderUtils.displayImage(getItem(position), holder.photoView);
        // The delete icon is hidden on every bind, so even a recycled item never shows it.
        holder.deleteView.setVisibility(View.GONE);


        return convertView;
    }

    private class PhotoItemHolder {

        private ImageView photoView;
        private ImageView deleteView;
    }
}
