/*
 * Shows image URLs in picture cells, reusing recycled cells through a ViewHolder in the view tag.
 * The delete view is shown and wired to DeleteClickListener only while editable is true, and that
 * listener hands the tap to OnDeleteListener.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.dpw.R;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

/**
 * 图片
 * 
 * 
 */
public class PictureAdapter extends BaseListAdapter<String> {

	public PictureAdapter(Context context) {
		super(context);
	}

	/**
	 * Defaults to false and is read on each bind. While it is false, the delete view keeps the
	 * visibility the layout gives it.
	 */
	private boolean editable = false;

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.oa_item_picture, null);

			holder.imageView = (ImageView) convertView.findViewById(R.id.item_image);
			holder.deleteView = (ImageView) convertView.findViewById(R.id.item_delete);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ImageLoaderUtils.displayImage(getItem(position), holder.imageView);

		// 下面为删除监听，已经关闭
		if (editable) {
			holder.deleteView.setVisibility(View.VISIBLE);
			holder.deleteView.setOnClickListener(new DeleteClickListener(this, parent, position));
		}

		return convertView;
	}

	/**
	 * Package-private so DeleteClickListener can read it. When it is null, delete taps are
	 * ignored.
	 */
	OnDeleteListener listener;

	public interface OnDeleteListener {
		public void onDeleteClick(ViewGroup parent, int position);
	}

	private class ViewHolder {
		private ImageView imageView;
		private ImageView deleteView;
	}

}
