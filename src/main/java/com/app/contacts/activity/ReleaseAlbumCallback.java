/*
 * Handles the photos uploaded for a new moment. It rebinds the photo grid, appends the returned
 * album ids to imageJsonArray and enables sending once that array holds any entry. An error
 * dismisses the loading dialog and shows the message.
 */
package com.app.contacts.activity;

import com.app.dpw.api.UploadStorePhotos;
import com.app.dpw.bean.AlbumInfo;
import com.app.library.utils.ToastUtils;

import java.util.List;

import org.json.JSONException;

class ReleaseAlbumCallback implements UploadStorePhotos.UploadStorePhotosCallback {
    final CommunicationReleaseMomentsActivity activity;

    ReleaseAlbumCallback(CommunicationReleaseMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<AlbumInfo> albumInfoList) {
        this.activity.dismissLoading();
        this.activity.photoAdapter.setItems(this.activity.photos);
        try {
            // With uploadState 1, every returned id is appended after the current entries. Both
            // branches do the same, since position 0 gives indices 0, 1 and so on; for example, 2
            // stored ids and 3 new ones fill indices 2, 3 and 4.
            if (this.activity.uploadState == 1) {
                int position = this.activity.imageJsonArray.length();
                if (position == 0) {
                    for (int i = 0; i < albumInfoList.size(); i++) {
                        this.activity.imageJsonArray.put(i, albumInfoList.get(i).id);
                    }
                } else {
                    for (int i = 0; i < albumInfoList.size(); i++) {
                        this.activity.imageJsonArray.put(position + i, albumInfoList.get(i).id);
                    }
                }
            } else if (this.activity.uploadState == 0) {
                this.activity.imageJsonArray.put(this.activity.imageJsonArray.length(), albumInfoList.get(0).id);
            }
            // This callback only ever enables sending and never disables it.
            if (this.activity.imageJsonArray.length() > 0) {
                this.activity.setSendEnabled(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String msg, int code) {
        this.activity.dismissLoading();
        ToastUtils.show(this.activity, msg);
    }
}
