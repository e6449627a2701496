/*
 * Shows a RecyclerView grid of Bitmap thumbnails, each with a delete icon. Rows are inflated in
 * createPhotoViewHolder and filled in bindPhoto, which attaches a LeavePhotoDeleteClickListener to
 * the delete icon. That listener passes the row position to OnPhotoDeleteListener; the adapter
 * itself never removes a bitmap from its list.
 */
package com.app.dpw.oa.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.dpw.R;

import java.util.ArrayList;

/**
 * 图片网格适配器
 */
@SuppressLint("InflateParams")
public class LeavePhotoAdapter extends RecyclerView.Adapter {
  /**
   * Package-private so the delete click listener can reach it; while it is null, delete taps are
   * ignored.
   */
  OnPhotoDeleteListener listener;

  private ArrayList<Bitmap> photos;

  public LeavePhotoAdapter(OnPhotoDeleteListener listener, ArrayList<Bitmap> bitmaps) {
    this.listener = listener;
    this.photos = bitmaps;
  }

  @Override
  public int getItemCount() {
    // A null bitmap list shows no cells.
    return photos != null ? photos.size() : 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindPhoto((PhotoViewHolder) holder, position);
  }

  /**
   * 装载图片
   * 
   * @param holder 组件集合
   * @param position 位置
   */
  public void bindPhoto(PhotoViewHolder holder, int position) {
    holder.photoView.setImageBitmap(photos.get(position));
    // The position is captured at bind time, so after the owner removes a bitmap it must notify
    // the adapter, so that the remaining cells are bound again with current positions.
    holder.deleteView.setOnClickListener(new LeavePhotoDeleteClickListener(this, position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createPhotoViewHolder(parent, viewType);
  }

  /**
   * 创建缩略图组件
   * 
   * @param parent parent
   * @param viewType 布局类型
   */
  public PhotoViewHolder createPhotoViewHolder(ViewGroup parent, int viewType) {
    View itemView =
        (View) LayoutInflater.from(parent.getContext())
            .inflate(R.layout.oa_item_leave_photo, null);
    PhotoViewHolder holder = new PhotoViewHolder(itemView);
    return holder;
  }

  /**
   * 子项组件集合
   * 
   */
  class PhotoViewHolder extends RecyclerView.ViewHolder {
    private ImageView photoView;
    private ImageView deleteView;

    public PhotoViewHolder(View view) {
      super(view);
      photoView = (ImageView) view.findViewById(R.id.item_photo);
      deleteView = (ImageView) view.findViewById(R.id.item_delete);
    }
  }

  /**
   * 删除图片回调接口
   */
  public interface OnPhotoDeleteListener {
    public void onDelete(int position);
  }
}
