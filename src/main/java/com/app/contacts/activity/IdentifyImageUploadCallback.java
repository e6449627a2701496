/*
 * Receives the result of one photo upload on the identity verification screen. Both outcomes hide
 * the progress indicator, and success files the returned path under the slot chosen by
 * activity.photoIndex.
 */
package com.app.contacts.activity;

import com.app.dpw.api.UploadPhotos.UploadPhotosListener;
import com.app.library.utils.ToastUtils;

/**
 * Stores the uploaded path for the photo slot currently being edited.
 */
class IdentifyImageUploadCallback implements UploadPhotosListener {
    final MyPersonIdentifyActivity activity;

    IdentifyImageUploadCallback(MyPersonIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String path) {
        activity.hideProgress();
        ToastUtils.show(activity, "图片上传成功");
        // photoIndex is read when the upload finishes, so changing it mid-upload files the path
        // under the new slot; a value outside 0 to 3 stores nothing.
        switch (activity.photoIndex) {
            case 0:
                activity.icFrontPath = path;
                break;
            case 1:
                activity.icBackPath = path;
                break;
            case 2:
                activity.handFrontPath = path;
                break;
            case 3:
                activity.handBackPath = path;
                break;
        }
    }

    @Override
    public void onError(String message, int code) {
        activity.hideProgress();
        ToastUtils.show(activity, message);
    }
}
