/*
 * Shows photos that are held as Base64 strings, decoding each one to a bitmap on every bind and
 * showing a delete icon on each item. A delete listener is created per bind with this adapter and
 * the item's position, and a PhotoDeleteCallback can be registered through setDeleteCallback.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.dpw.R;
import com.app.dpw.oa.util.Base64BitmapUtils;
import com.app.library.adapter.BaseListAdapter;

public class PhotoListAdapter extends BaseListAdapter<String> {

    /**
     * Registered through setDeleteCallback; stays null until then.
     */
    PhotoDeleteCallback callback;

    public PhotoListAdapter(Context context) {

        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PickerItemHolder holder;
        if (convertView == null) {

            holder = new PickerItemHolder();
            convertView = inflater.inflate(R.layout.oa_item_add_photo, null);
            holder.photoView = (ImageView) convertView.findViewById(R.id.item_photo);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.item_delete);
            convertView.setTag(holder);
        } else {
            holder = (PickerItemHolder) convertView.getTag();
        }

        String data = getItem(position);
        // A null or empty entry skips decoding, so the image view is not set on this bind.
        if (!TextUtils.isEmpty(data))
            holder.photoView.setImageBitmap(Base64BitmapUtils.decodeBase64ToBitmap(data));


        // A new listener is made per bind because a recycled view may now show a different
        // position.
        holder.deleteView.setOnClickListener(new PhotoListDeleteClickListener(this, position));

        return convertView;
    }

    public void setDeleteCallback(PhotoDeleteCallback callback) {
        this.callback = callback;
    }

    private class PickerItemHolder {

        private ImageView photoView;
        private ImageView deleteView;
    }

    public interface PhotoDeleteCallback {

        void onPhotoDelete(int position);
    }
}
