/*
 * Shows photo paths followed by a take-photo row, with at most 20 rows in total. Each path is
 * loaded through ImageLoaderUtils with oa_icon_default as the placeholder. Taps reach
 * PictureListener through PictureAddClickListener for the last row and PictureDeleteClickListener
 * for a delete icon. Removing or adding photos is left to the listener, which passes a new list
 * back through setPhotos.
 */
package com.app.dpw.oa.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.dpw.R;
import com.app.dpw.oa.util.ImageLoaderUtils;

import java.util.ArrayList;

public class UploadPictureAdapter extends RecyclerView.Adapter {

    /**
     * Never null: it is made in the constructor and later only cleared and refilled by setPhotos.
     */
    private ArrayList<String> photos;
    private boolean readOnly = false; //是否只读

    //创建对象

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhotoViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhotoView((PictureViewHolder) holder, position);
    }

    public UploadPictureAdapter() {
        if (photos == null) {
            photos = new ArrayList<String>();
        }
    }

    /**
     * Null is ignored; otherwise the paths are copied in and every row is redrawn.
     */
    public void setPhotos(ArrayList<String> refresh) {
        if (refresh != null) {
            if (photos.size() > 0) {
                photos.clear();
            }
            photos.addAll(refresh);
            notifyDataSetChanged();
        }
    }

    //创建条目
    public PictureViewHolder createPhotoViewHolder(ViewGroup parent, int viewType){
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_picture, null);
        return new PictureViewHolder(v);
    }

    //加载数据
    public void bindPhotoView(PictureViewHolder holder, int position) {

        if (readOnly) {
            holder.deleteView.setVisibility(View.GONE);
            ImageLoaderUtils.displayImage(photos.get(position), holder.imageView, R.drawable.oa_icon_default);
        }else {
            // For example, with 5 photos getItemCount is 6, so position 5 shows the take-photo
            // image and positions 0 to 4 load their paths.
            if (position == getItemCount() - 1 && photos.size() < 20) {
                //添加按钮
                holder.deleteView.setVisibility(View.GONE);
                holder.imageView.setImageResource(R.drawable.oa_take_photo);
            }else {
                holder.deleteView.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayImage(photos.get(position), holder.imageView, R.drawable.oa_icon_default);
            }
        }

        //删除
        if ((photos == null && position == 0) || (photos != null && photos.size() <= 20)) {
            // The listener keeps the holder, so a delete tap reports holder.getAdapterPosition()
            // at tap time rather than the position from this bind.
            holder.deleteView.setOnClickListener(new PictureDeleteClickListener(this, holder));
        }
        //添加
        if (position == getItemCount() - 1 && photos.size() < 20) {
            // Only the take-photo row gets a row click; other rows get null, so a recycled former
            // add row stops reacting.
            holder.itemView.setOnClickListener(new PictureAddClickListener(this));
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * 获取数量
     * @return
     */
    @Override
    public int getItemCount() {
        int size;
        if (photos == null) {
            size = 1;
        }else {
            // 19 photos give 20 rows ending in the take-photo row; 20 or more give exactly 20
            // photo rows and no add row.
            size = photos.size() < 20 ? photos.size() + 1 : 20;
        }
        return size;
    }

    class PictureViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private ImageView deleteView;

        public PictureViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_image);
            deleteView = (ImageView) itemView.findViewById(R.id.item_delete);
        }
    }

    /**
     * Package-private for the click listener classes; taps are dropped while it is null.
     */
    PictureListener listener;

    public void setListener(PictureListener listener) {
        this.listener = listener;
    }

    /**
     * 接口
     */
    public interface PictureListener {
        void onAddClick();
        void onDeleteClick(int position);
    }
}
