/*
 * Handles taps on a picture inside an album row's grid. The action is chosen from the owning
 * adapter's modes at tap time: return the picture to the choice activity, post a selection
 * message, or open the picture viewer.
 */
package com.app.dpw.adapter;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.app.contacts.activity.RongAlbumChoiceActivity;
import com.app.contacts.activity.RongPictureActivity;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.bean.AlbumPhoto;

class AlbumPhotoItemClickListener implements AdapterView.OnItemClickListener {
    final AlbumPhotoAdapter adapter;
    final int position;
    final AlbumPhoto photo;
    AlbumPhotoItemClickListener(AlbumPhotoAdapter adapter,int position,AlbumPhoto photo){
        this.adapter=adapter;
        this.position=position;
        this.photo=photo;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,int p, long id) {
        // Example: in selectMode, tapping picture 5 of row 2 sends what 102 with arg1 2 and arg2
        // 5.
        if(!adapter.choiceMode) {
            if(adapter.selectMode){
                Message message = new Message();
                message.what = 102;
                message.arg1 = position;
                message.arg2 = p;
                adapter.handler.sendMessage(message);
            }else {
                // The viewer receives the tapped index and the album's whole picture list as
                // extras.
                Intent intent = new Intent(adapter.context, RongPictureActivity.class);
                intent.putExtra("extra:imagePosition",p);
                intent.putParcelableArrayListExtra("extra:album_info", photo.photo);
                adapter.context.startActivity(intent);
            }
            } else{
            ((RongAlbumChoiceActivity) adapter.activity).returnAlbumResult((AlbumInfo)parent.getItemAtPosition(p));
        }

    }
}
