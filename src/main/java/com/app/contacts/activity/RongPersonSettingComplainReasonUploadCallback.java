package com.app.contacts.activity;

import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.library.utils.ToastUtils;

import org.json.JSONArray;

import java.util.List;

/**
 * Once the pictures are uploaded, the complaint goes out with their addresses.
 */
class RongPersonSettingComplainReasonUploadCallback implements AlbumUploadApi.AlbumListener {
    final RongPersonSettingComplainReasonActivity activity;

    RongPersonSettingComplainReasonUploadCallback(RongPersonSettingComplainReasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(List<AlbumInfo> list) {
        JSONArray images = new JSONArray();
        if (list != null) {
            for (AlbumInfo info : list) {
                images.put(info.img);
            }
        }
        activity.complainHelper.submitComplaint(activity.content, activity.complainBean, images);
    }

    @Override
    public void onError(String data, int flag) {
        activity.dismissProgress();
        ToastUtils.show(activity, data);
    }
}
