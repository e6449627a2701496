/*
 * Shows the photos picked for a mood post, one picture per cell, with cells recycled through a
 * holder in the view tag. Type 0 cells show the item's bitmap. If the item has none, the cell
 * shows an image read from thumbnailUri and scaled by ImageUtils. Type 1 cells show a fixed
 * drawable.
 */
package com.app.dpw.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.dpw.R;
import com.app.dpw.bean.MoodPhoto;
import com.app.library.utils.ImageUtils;
import com.app.library.adapter.BaseListAdapter;

public class MoodPhotoAdapter extends BaseListAdapter<MoodPhoto> {

	public MoodPhotoAdapter(Context context) {
		super(context);
	}
	/**
	 * Only delegates to the base count, so the cell count is the item count.
	 */
	@Override
	public int getCount() {
		return super.getCount();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MoodPhotoViewHolder holder=null; 
		MoodPhoto mp=getItem(position);
		 if(convertView==null){
			 convertView=inflater.inflate(R.layout.release_mood_photo_item, null);
			 holder=new MoodPhotoViewHolder();
			 holder.photoView=(ImageView) convertView.findViewById(R.id.photo_iv);
			 convertView.setTag(holder);			 
		 }else{
			 holder=(MoodPhotoViewHolder)convertView.getTag();
		 }
		 if(mp!=null){
			 switch (mp.type) {
				case 0:  //图片
					
					// Without a bitmap, the image is read through the ContentResolver on every
					// bind. If that fails, the exception is printed and the cell keeps whatever
					// image it had.
					if(getItem(position).photo==null)
					{
						Uri u=Uri.parse(getItem(position).thumbnailUri);
						ContentResolver resolver=context.getContentResolver();
						try {
							Bitmap bitmap=ImageUtils.scale(ImageUtils.fromStream(resolver.openInputStream(u)),1000d);
							if(bitmap!=null){
								holder.photoView.setImageBitmap(bitmap);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else{
					   holder.photoView.setImageBitmap(getItem(position).photo);
					}
					break;
				case 1:  //默认图片
				    holder.photoView.setImageResource(R.drawable.zx);
					break;
	
				// Other types, like null items, set no image, so a recycled cell keeps its
				// previous one.
				default:
					break;
			}
		 }
		return convertView;
	}
	private class MoodPhotoViewHolder{
		public ImageView photoView;
	}
}
