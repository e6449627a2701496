/*
 * RecyclerView adapter that shows a list of image URLs as thumbnails, each with a delete icon.
 * onCreateViewHolder and onBindViewHolder hand off to createPictureHolder and bindPicture.
 * bindPicture loads the image through Universal Image Loader and attaches a
 * PictureDeleteClickListener, which reports the tapped position to the PictureDeleteListener. The
 * URL list comes from setImageUrls and is null until that is called.
 */
package com.app.dpw.shop.adapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.dpw.R;

import java.util.ArrayList;

/**
 * <pre>
 *     page name: 文章图片Adapter
 * </pre>
 */
public class ArticlePictureAdapter extends RecyclerView.Adapter {
    /**
     * Package-visible so PictureDeleteClickListener can read it. It stays null when the boolean
     * constructor is used, and delete taps are then ignored.
     */
    PictureDeleteListener listener;
    private Context context;
    private ArrayList<String> imageUrls;
    private boolean showDelete;            // 是否只显示图片

    public interface PictureDeleteListener {
        void onDelete(int position);
    }

    public ArticlePictureAdapter(Context context, PictureDeleteListener listener) {
        this.listener = listener;
        this.context = context;
    }
    public ArticlePictureAdapter(Context context, boolean showDelete) {
        this.context = context;
        this.showDelete = showDelete;
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be attached before setImageUrls is
        // called.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    public void bindPicture(PictureViewHolder holder,int position){
        // 加载图片
        ImageLoader.getInstance().displayImage(imageUrls.get(position), holder.pictureView);
        // When showDelete is true the delete icon is hidden. When it is false, which is also the
        // default from the listener constructor, the icon is shown.
        if(showDelete){
            holder.deleteView.setVisibility(View.GONE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
        }

        // A fresh listener is attached on each bind so that a recycled holder reports its current
        // position.
        holder.deleteView.setOnClickListener(new PictureDeleteClickListener(this,position));
    }

    public PictureViewHolder createPictureHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_item_article_picture,null);

        return new PictureViewHolder(view);
    }
    class PictureViewHolder extends RecyclerView.ViewHolder{

        private ImageView pictureView;
        private ImageView deleteView;

        public PictureViewHolder(View view){
            super(view);

            pictureView = (ImageView) view.findViewById(R.id.item_image);
            deleteView = (ImageView) view.findViewById(R.id.item_delete);
        }
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPictureHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindPicture((PictureViewHolder) holder, position);
    }
}
