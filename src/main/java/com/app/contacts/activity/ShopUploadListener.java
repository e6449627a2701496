/*
 * Records the uploaded verification photo URL. It hides the upload dialog, then stores the URL in
 * the path field that matches pickTarget: 0 is the licence, 1 the legal front, 2 the legal back.
 * Errors hide the dialog and show a toast.
 */
package com.app.contacts.activity;

import com.app.dpw.api.UploadPhotos;
import com.app.library.utils.ToastUtils;

/**
 * 认证图片上传回调
 */
class ShopUploadListener implements UploadPhotos.UploadPhotosListener {
    final MyShopIdentifyNextActivity activity;

    ShopUploadListener(MyShopIdentifyNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String imagePathUrl) {
        activity.hideUploadDialog();
        // pickTarget is read when the response arrives, so it has to be unchanged since the upload
        // started, or the URL goes into another slot.
        switch (activity.pickTarget) {
            case 0:
                activity.licencePicPath = imagePathUrl;
                break;
            case 1:
                activity.legalFrontPicPath = imagePathUrl;
                break;
            case 2:
                activity.legalBackPicPath = imagePathUrl;
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String error, int errorCode) {
        activity.hideUploadDialog();
        ToastUtils.show(activity, error);
    }
}
