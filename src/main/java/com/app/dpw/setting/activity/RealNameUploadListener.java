/*
 * Handles the ID card photo upload. It shows a success toast and keeps the first returned album id
 * in idCardPhotoPath, which the confirm dialog later submits.
 */
package com.app.dpw.setting.activity;

import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.library.utils.ToastUtils;

import java.util.List;

class RealNameUploadListener implements AlbumUploadApi.AlbumListener {
    final SettingRealNameActivity activity;

    RealNameUploadListener(SettingRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(List<AlbumInfo> albumInfoList) {
        ToastUtils.show(activity, "身份证上传成功");
        // A null or empty list leaves the earlier id in place. When several entries come back,
        // only the first is used.
        if (albumInfoList != null && albumInfoList.size() > 0) {
            activity.idCardPhotoPath = albumInfoList.get(0).id;
        }
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
