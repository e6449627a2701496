/*
 * Drives a RecyclerView of photo thumbnails from a list of image URL strings held by reference.
 * Each view holder inflates the add-photo item layout and hides its delete button, so the rows are
 * display-only. Binding loads the URL at the position through the Universal Image Loader
 * singleton. The item count is the list size, or 0 when the list is null.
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

import java.util.ArrayList;

public class PhotoAddAdapter extends RecyclerView.Adapter {

    private ArrayList<String> imageUrls;
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhotoViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhoto((PhotoViewHolder)holder,position);
    }

    /**
     * The list reference is stored as given, so changes the caller makes to it appear on the next
     * bind.
     */
    public PhotoAddAdapter(Context context,ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return imageUrls != null ? imageUrls.size():0;
    }

    public void bindPhoto(PhotoViewHolder holder,int position) {
       // A position equal to the list size gets the camera drawable, decoded from resources,
       // instead of a URL image.
       if(imageUrls.size() != position){
           com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrls.get(position),holder.photoView);
       }else{
           Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_camera);
           holder.photoView.setImageBitmap(bitmap);
       }
    }

    public PhotoViewHolder createPhotoViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_item_add_photo, null);
        PhotoViewHolder holder = new PhotoViewHolder(view);
        return holder;
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView photoView;
        private ImageView deleteView;

        public PhotoViewHolder(View view) {
            super(view);
            this.photoView = (ImageView) view.findViewById(R.id.item_photo);
            this.deleteView = (ImageView) view.findViewById(R.id.item_delete);
            // The delete button is hidden as soon as each holder is built, so no row offers
            // removal.
            this.deleteView.setVisibility(View.GONE);
        }
    }
}
