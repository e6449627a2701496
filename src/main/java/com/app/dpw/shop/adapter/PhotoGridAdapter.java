/*
 * Shows photo paths in a RecyclerView grid followed by one extra add tile. Photo tiles load their
 * image and show a delete badge that reports its position through PhotoDeleteClickListener. The
 * final tile shows a camera icon and reports taps through AddPhotoClickListener. Both listeners
 * call back into the OnPhotoActionListener given to the constructor.
 */
package com.app.dpw.shop.adapter;

import android.annotation.SuppressLint;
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

@SuppressLint("InflateParams")
public class PhotoGridAdapter extends RecyclerView.Adapter {
	/**
	 * Package-private so the click listener classes can reach it.
	 */
	OnPhotoActionListener listener;
	private ArrayList<String> photos;
	private Context context;

	/**
	 * onPhotoAdd is the callback fired by the trailing add tile.
	 */
	public static interface OnPhotoActionListener {
		public void onPhotoDelete(int position);

		public void onPhotoAdd();
	}

	public PhotoGridAdapter(Context mContext, OnPhotoActionListener listener,
			ArrayList<String> photos) {
		this.listener = listener;
		this.photos = photos;
		this.context = mContext;
	}

	/**
	 * Example: three photos give four items, with positions 0 to 2 as photos and 3 as the add
	 * tile. An empty list gives just the add tile, and a null list gives no items.
	 */
	@Override
	public int getItemCount() {
		// 末尾多一项用于添加照片
		return (photos != null) ? photos.size() + 1 : 0;
	}

	public void bindPhotoView(PhotoViewHolder holder, int position) {
		if (photos.size() != position) {
			new com.app.library.utils.ImageLoader(context)
					.displayImage(photos.get(position), holder.photoView);
		} else {
			Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.icon_camera);
			holder.photoView.setImageBitmap(bitmap);
		}
		// Photo tiles drop any click listener left from a recycled add tile. Only the tile at
		// position photos.size() takes add taps.
		if (photos.size() == 0 || photos.size() == position) {
			holder.deleteView.setVisibility(View.GONE);
			holder.photoView.setOnClickListener(new AddPhotoClickListener(this));
		} else {
			holder.deleteView.setVisibility(View.VISIBLE);
			holder.photoView.setOnClickListener(null);
		}
		// A delete listener is attached to every tile, the add tile included, although its badge
		// is hidden there.
		holder.deleteView.setOnClickListener(new PhotoDeleteClickListener(
				this, position));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindPhotoView((PhotoViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		return createPhotoViewHolder(parent, viewType);
	}

	public PhotoViewHolder createPhotoViewHolder(ViewGroup parent,
			int viewType) {
		// Inflating with a null parent means the layout parameters on the XML root are not
		// applied.
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.oa_item_add_photo, null);
		return new PhotoViewHolder(view);
	}

	class PhotoViewHolder extends RecyclerView.ViewHolder {
		private ImageView photoView, deleteView;

		public PhotoViewHolder(View itemView) {
			super(itemView);
			photoView = (ImageView) itemView.findViewById(R.id.item_photo);
			deleteView = (ImageView) itemView.findViewById(R.id.item_delete);
		}
	}

	/**
	 * Swaps in a new list without notifying the grid. The caller must call a notify method for the
	 * grid to redraw.
	 */
	public void setPhotos(ArrayList<String> photos) {
		this.photos = photos;
	}
}
