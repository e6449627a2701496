/*
 * Binds AlbumInfo items to album list rows that show a cover image, a name and a count. Rows are
 * recycled through a holder kept in the view's tag. Covers are loaded by one ImageLoader created
 * with the adapter.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.AlbumInfo;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class AlbumInfoAdapter extends BaseListAdapter<AlbumInfo> {
    private ImageLoader imageLoader;

    public AlbumInfoAdapter(Context context) {
        super(context);
        imageLoader=new ImageLoader(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
         AlbumInfoViewHolder holder=null;
         // Only a new row inflates the layout and looks up its three views; a recycled row reuses
         // the holder from its tag.
         if(convertView==null){
        	 holder=new AlbumInfoViewHolder();
             convertView=inflater.inflate(R.layout.rong_item_album, null);
             holder.iconView=(ImageView) convertView.findViewById(R.id.item_album_icon);
             holder.nameView=(TextView) convertView.findViewById(R.id.item_album_name);
             holder.countView=(TextView) convertView.findViewById(R.id.item_album_number);
             convertView.setTag(holder);
         }else{
        	 holder=(AlbumInfoViewHolder)convertView.getTag();
         }
         // The placeholder goes in before loading, so a recycled row does not show the previous
         // album's cover.
         holder.iconView.setImageResource(R.drawable.rong_icon_default_ic);

        imageLoader.display(getItem(position).img, holder.iconView,null,false, true);
        holder.nameView.setText(getItem(position).name);
        holder.countView.setText(getItem(position).count);
        return convertView;
    }

    private class AlbumInfoViewHolder {
        private ImageView iconView;
        private TextView nameView;
        private TextView countView;
    }
}
