/*
 * Applies selection toggles posted to it to activity.photos and then refreshes the album adapter.
 * activity.photos holds groups, and each group and each photo inside it has a state flag where 1
 * means selected. Message 101 toggles a whole group and copies its new state to every photo in the
 * group. Message 102 toggles a single photo and then recomputes the group's flag from its photos.
 */
package com.app.contacts.activity;

import android.os.Handler;
import android.os.Message;

import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.bean.AlbumPhoto;

class RongAlbumDetailsHandler extends Handler {

    final RongAlbumDetailsActivity activity;

    RongAlbumDetailsHandler(RongAlbumDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 101:
                // toggle a whole group and all its photos
                int position = msg.arg1;
                AlbumPhoto photo = activity.photos.get(position);
                if (photo.state == 1) {
                    photo.state = 0;
                } else {
                    photo.state = 1;
                }
                int state = photo.state;
                for (int i = 0; i < photo.photo.size(); i++) {
                    photo.photo.get(i).state = state;
                }
                activity.albumAdapter.setItems(activity.photos);
                break;
            case 102:
                // toggle one photo; the group is selected only when all its photos are
                position = msg.arg1;
                // arg2 is the photo's index within that group's list.
                int currenDate = msg.arg2;
                photo = activity.photos.get(position);
                if (photo.photo.get(currenDate).state == 1) {
                    photo.photo.get(currenDate).state = 0;
                } else {
                    photo.photo.get(currenDate).state = 1;
                }
                // For example, a group of 3 photos with 2 selected gets temp = 3 when the third is
                // toggled on, so the group becomes 1. Toggling any photo back off gives 2, and the
                // group drops to 0.
                int temp = 0;
                for (AlbumInfo albumInfo : photo.photo) {
                    if (albumInfo.state == 1) {
                        temp++;
                    }
                }
                if (temp == photo.photo.size()) {
                    photo.state = 1;
                } else {
                    photo.state = 0;
                }
                activity.albumAdapter.setItems(activity.photos);
                break;
        }
    }

}
