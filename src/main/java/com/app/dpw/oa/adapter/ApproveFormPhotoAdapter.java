/*
 * Lists OAPictureBean photos as rows holding a picture and a delete icon, reusing recycled rows
 * through a holder kept in the view's tag. A delete tap goes through
 * ApproveFormPhotoDeleteClickListener to PhotoListener.onDeleteClick with the row's position.
 * Removing the item is up to the listener, since this adapter never changes its own data.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAPictureBean;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

public class ApproveFormPhotoAdapter extends BaseListAdapter<OAPictureBean> {

    public ApproveFormPhotoAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder;
        if (convertView == null) {
            holder = new PhotoViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_add_photo, null);
            holder.photoView = (ImageView) convertView.findViewById(R.id.item_photo);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.item_delete);
            convertView.setTag(holder);
        }else {
            holder = (PhotoViewHolder) convertView.getTag();
        }
        OAPictureBean bean = getItem(position);
        ImageLoaderUtils.displayImage(bean.img, holder.photoView);
        // A new listener is made on every bind, so a recycled row reports the position it now
        // shows, not the one it was created for.
        holder.deleteView.setOnClickListener(new ApproveFormPhotoDeleteClickListener(this, position));
        return convertView;
    }

    private class PhotoViewHolder {
        private ImageView photoView;
        private ImageView deleteView;
    }

    /**
     * Package-private so ApproveFormPhotoDeleteClickListener can read it; while it is null, delete
     * taps are ignored.
     */
    PhotoListener listener;

    public void setListener(PhotoListener listener) {
        this.listener = listener;
    }

    public interface PhotoListener {
        void onDeleteClick(int position);
    }
}
