/*
 * Shows albums as list rows, each with a date, a circle icon and a nested grid of its pictures.
 * Every bind gives the grid a fresh AlbumImageAdapter over photo.photo and an
 * AlbumPhotoItemClickListener; in select mode the row button also gets an AlbumPhotoClickListener.
 * The listeners read this adapter's handler when tapped, and the grid listener also reads the mode
 * flags and activity. So setHandler must be called before select-mode taps, and the three-argument
 * constructor must be used for choice mode.
 */
package com.app.dpw.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.AlbumPhoto;
import com.app.dpw.common.MyGridView;
import com.app.library.adapter.BaseListAdapter;

public class AlbumPhotoAdapter extends BaseListAdapter<AlbumPhoto> {

    private AlbumImageAdapter photoAdapter;
    private boolean showCheck=false;
    Handler handler;
    /**
     * Set only by the three-argument constructor. When true, grid taps return the tapped picture
     * to the activity instead of opening or selecting it.
     */
    boolean choiceMode=false;
    boolean selectMode=false;
    /**
     * This is a field, so every getView call overwrites it. It refers to the row bound most
     * recently; each row's AlbumPhotoClickListener keeps that row's own holder.
     */
    AlbumPhotoViewHolder holder=null;
    Activity activity;
     public AlbumPhotoAdapter(Activity activity,Context context,boolean choiceMode) {
        super(context);
        this.choiceMode=choiceMode;
        this.activity=activity;
    }
    /**
     * This constructor leaves activity null and choiceMode false. Grid taps then open the viewer
     * or, in select mode, post to the handler.
     */
    public AlbumPhotoAdapter(Context context) {
        super(context);
    }
    public void setSelectMode(boolean selectMode){this.selectMode=selectMode;}
    public void setHandler(Handler handler){
        this.handler=handler;
    }
    public void setShowCheck(boolean showCheck){
        this.showCheck=showCheck;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	 if(convertView==null){
    		 holder=new AlbumPhotoViewHolder();
             convertView=inflater.inflate(R.layout.rong_item_album_details, null);
             holder.btnView=(LinearLayout) convertView.findViewById(R.id.item_album_btn);
             holder.circleView=(ImageView) convertView.findViewById(R.id.item_album_circle);
             holder.dateView=(TextView) convertView.findViewById(R.id.item_album_date);
             holder.gridView=(MyGridView) convertView.findViewById(R.id.item_album_gv);
             convertView.setTag(holder);
      	}else{
      		  holder=(AlbumPhotoViewHolder)convertView.getTag();
      	}
    	AlbumPhoto photo=getItem(position);
    	holder.dateView.setText(photo.addtime);
        if(showCheck){
            holder.circleView.setVisibility(View.VISIBLE);
        }
         // In select mode the circle shows the checked icon for state 1 and the empty icon
         // otherwise. The row button gets a listener bound to this row's position and holder.
         if(selectMode) {
             holder.circleView.setVisibility(View.VISIBLE);
             if (photo.state == 1) {
                 holder.circleView.setImageResource(R.drawable.rong_icon_select_ic);
             } else {
                 holder.circleView.setImageResource(R.drawable.rong_icon_circles_ic);
             }
             holder.btnView.setOnClickListener(new AlbumPhotoClickListener(this,photo,holder,position));
        }
         // A new grid adapter is built on each bind, so a recycled row never keeps the previous
         // album's pictures; the field holds only the latest one.
         photoAdapter=new AlbumImageAdapter(context);
         holder.gridView.setAdapter(photoAdapter);
         photoAdapter.setItems(photo.photo);
         holder.gridView.setOnItemClickListener(new AlbumPhotoItemClickListener(this,position,photo));
        return convertView;
    }

    class AlbumPhotoViewHolder{
    	 ImageView circleView;
    	 private LinearLayout btnView;
    	 private TextView dateView;
    	 private MyGridView gridView;

    	 private AlbumPhotoViewHolder(){}
    }
}
