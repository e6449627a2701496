package com.app.dpw.adapter;

import android.os.Message;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.bean.AlbumPhoto;

/**
 * Handles taps on an album row's button in select mode. It sets the row's circle icon from the
 * album's state and notifies the handler.
 */
class AlbumPhotoClickListener implements View.OnClickListener {

	final AlbumPhoto photo;
    final AlbumPhotoAdapter adapter;
    final AlbumPhotoAdapter.AlbumPhotoViewHolder holder;
    final int position;

    AlbumPhotoClickListener(AlbumPhotoAdapter adapter,AlbumPhoto photo,AlbumPhotoAdapter.AlbumPhotoViewHolder holder,int position){
        this.adapter=adapter;
        this.photo=photo;
        this.holder=holder;
        this.position=position;
    }
	@Override
	public void onClick(View v) {
        if(photo.state==1) {
            holder.circleView.setImageResource(R.drawable.rong_icon_select_ic);
        }else{
            holder.circleView.setImageResource(R.drawable.rong_icon_circles);
        }
        // The message carries what 101 and arg1 set to the album's row position.
        Message message=new Message();
        message.what=101;
        message.arg1=position;
        adapter.handler.sendMessage(message);
	}

}
