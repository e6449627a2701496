/*
 * Shows a list of photo URIs in a RecyclerView, followed by one extra camera cell. getItemCount
 * adds that cell, and bindPhoto tells it apart by comparing the position with the photo count.
 * onCreateViewHolder and onBindViewHolder delegate to createItemView and bindPhoto.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.dpw.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter {

    private ArrayList<String> photos;

    private Context context;

    public PhotoAdapter(Context context, ArrayList<String> photos) {
        this.photos = photos;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Example: 3 photos give 4 cells, with positions 0 to 2 for photos and 3 for the camera. A
        // null list gives no cells at all.
        return photos != null ? photos.size() + 1 : 0;
    }


    public void bindPhoto(PhotoViewHolder holder, int position) {
        // Photo positions load through the universal image loader singleton, while the last
        // position decodes the camera icon resource instead.
        if (photos.size() != position) {
            ImageLoader.getInstance().displayImage(photos
                    .get(position), holder.photoIv);
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_camera);
            holder.photoIv.setImageBitmap(bitmap);
        }
        // The delete icon is hidden on every cell, photos and camera alike.
        holder.deleteIv.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemView(viewGroup, i);
    }

    public PhotoViewHolder createItemView(ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_item_add_photo, null);
        return new PhotoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindPhoto((PhotoViewHolder) viewHolder, i);
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView photoIv;

        private ImageView deleteIv;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoIv = (ImageView) itemView.findViewById(R.id.item_photo);
            deleteIv = (ImageView) itemView.findViewById(R.id.item_delete);
        }
    }
}
