/*
 * Receives the result of an album upload on the company setup screen and stores the returned album
 * id in the license or logo field, as chosen by owner.pickType.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.shop.request.AlbumUploadApi.AlbumListener;
import com.app.library.utils.ToastUtils;

import java.util.List;

class CompanyInitAlbumCallback implements AlbumListener {

    final CompanyInitActivity owner;

    CompanyInitAlbumCallback(CompanyInitActivity activity) {
        owner = activity;
    }

    @Override
    public void onLoaded(List<AlbumInfo> albums) {
        // The uploading dialog is closed on both the success path and the error path.
        owner.dismissUploadingDialog();
        // A pickType of 0 stores into licensePath, and any other value stores into logoPath. Only
        // the first album's id is read, so the list must hold at least one entry.
        if (owner.pickType == 0) {
            owner.licensePath = albums.get(0).id;
        } else {
            owner.logoPath = albums.get(0).id;
        }
    }

    @Override
    public void onError(String message, int code) {
        owner.dismissUploadingDialog();
        ToastUtils.show(owner, message);
    }
}
