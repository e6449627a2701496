/*
 * After an album edit succeeds, sends the new name back to the caller as an AlbumInfo under
 * extra:album_info with RESULT_OK, then finishes the screen.
 */
package com.app.contacts.activity;

import android.app.Activity;
import android.content.Intent;

import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.api.EditAlbum;
import com.app.library.utils.ToastUtils;

class NewAlbumUpdateCallback implements EditAlbum.EditAlbumListener {
    final RongNewAlbumActivity activity;

    NewAlbumUpdateCallback(RongNewAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, int code) {
        ToastUtils.show(activity, "更新成功");
        Intent resultIntent = new Intent();
        AlbumInfo info = new AlbumInfo();
        // Only name is set, and it is read again from nameEdit and trimmed when the response
        // arrives, so the returned name is what the field holds at that moment.
        info.name = activity.nameEdit.getText().toString().trim();
        resultIntent.putExtra("extra:album_info", info);
        activity.applyStyle(57);
        // setResult comes before finish so the caller receives this intent.
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);
    }
}
