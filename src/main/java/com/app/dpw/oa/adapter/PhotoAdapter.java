/*
 * Shows a RecyclerView of picked photo bitmaps, each with a delete icon whose click hands that
 * row's position to the PhotoActionListener from the constructor. The adapter keeps the caller's
 * list itself rather than a copy, so the count and images follow that list.
 */
package com.app.dpw.oa.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.dpw.R;

import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter {

    private ArrayList<Bitmap> bitmaps;
    PhotoActionListener listener;

    public PhotoAdapter(PhotoActionListener listener, ArrayList<Bitmap> bitmaps) {
        this.listener = listener;
        this.bitmaps = bitmaps;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent ,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view rather than an error.
        return bitmaps != null ? bitmaps.size() : 0;
    }

    public void bindHolder(ViewHolder holder, int position) {
        holder.photoView.setImageBitmap(bitmaps.get(position));
        // A new listener per bind captures the current position, so a recycled row reports the
        // photo it now shows.
        holder.deleteView.setOnClickListener(new PhotoDeleteClickListener(this, position));
    }

    public ViewHolder createHolder(ViewGroup group, int viewType) {
        // Inflates with the parent's context but without attaching to a parent view.
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.oa_item_add_photo, null);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView photoView;
        private ImageView deleteView;

        public ViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.item_photo);
            deleteView = (ImageView) itemView.findViewById(R.id.item_delete);
        }
    }

    public interface PhotoActionListener {

        void onDelete(int position);
    }
}
