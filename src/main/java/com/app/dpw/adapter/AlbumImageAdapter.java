/*
 * Binds AlbumInfo items to grid cells. Each cell shows the item's thumbnail, loaded by a shared
 * ImageLoader over a placeholder, and a selection marker that is visible only when state is 1.
 * Cells are recycled through a holder stored as the view's tag.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.dpw.R;
import com.app.dpw.bean.AlbumInfo;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class AlbumImageAdapter extends BaseListAdapter<AlbumInfo> {
    /**
     * One loader, built from the constructor's context, serves every cell of this adapter.
     */
    private ImageLoader imageLoader;
    public AlbumImageAdapter(Context context) {
        super(context);
        imageLoader=new ImageLoader(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumImageViewHolder holder=null;
        if(convertView==null){
            holder=new AlbumImageViewHolder();
            convertView=inflater.inflate(R.layout.rong_item_album_image, null);
            holder.imageView=(ImageView) convertView.findViewById(R.id.item_album_image_iv);
            holder.selectView=(ImageView) convertView.findViewById(R.id.item_album_image_select);
            convertView.setTag(holder);
        }else{
            holder=(AlbumImageViewHolder)convertView.getTag();
        }
        // The placeholder is set first, so a recycled cell starts from it rather than from the
        // previous item's picture.
        holder.imageView.setImageResource(R.drawable.rong_icon_default_ic);
        imageLoader.display(getItem(position).img_thumb, holder.imageView,null,false, true);
        // Both branches set visibility, so a recycled cell never keeps an earlier item's marker.
        if(getItem(position).state==1){
            holder.selectView.setVisibility(View.VISIBLE);
        }else{
            holder.selectView.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class AlbumImageViewHolder {
        private ImageView imageView;
        private ImageView selectView;
    }
}
