package com.app.dpw.city.activity;

import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.library.utils.ToastUtils;

import org.json.JSONArray;

import java.util.List;

/**
 * Once the photos are uploaded, the complaint goes out with their addresses.
 */
class CityShopComplainReasonUploadCallback implements AlbumUploadApi.AlbumListener {
    final CityShopComplainReasonActivity activity;

    CityShopComplainReasonUploadCallback(CityShopComplainReasonActivity activity) {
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
        activity.complainPresenter.submitComplaint(activity.content, activity.complainBean, images);
    }

    @Override
    public void onError(String data, int flag) {
        activity.dismissProgress();
        ToastUtils.show(activity, data);
    }
}
