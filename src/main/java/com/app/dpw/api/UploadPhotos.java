/*
 * Uploads a list of photos to Communication/Moments/uploadPhotos through the inherited postFiles
 * and returns the name field of the reply. No JSON body is built here; the photo list and the
 * upload field name go straight to postFiles.
 */
package com.app.dpw.api;

import com.app.dpw.R;
import com.app.dpw.app.App;
import com.app.library.utils.LogUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：UploadPhotos
 * 详细：多文件上传接口
 */
public class UploadPhotos extends HttpBiz {

    public interface UploadPhotosListener {
        void onSuccess(String data);

        void onError(String err, int statueCode);
    }

    private UploadPhotosListener listener;

    public UploadPhotos(UploadPhotosListener listener) {
        this.listener = listener;

    }

    public void uploadPhotos(List<String> photos, String uploadName) {
        postFiles("Communication/Moments/uploadPhotos", photos, uploadName);
    }

    @Override
    public void onSuccess(String data, int statueCode) {
        if (null != listener) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // optString yields an empty string if the reply has no name field.
                listener.onSuccess(jsonObject.optString("name"));
            } catch (JSONException e) {
                // A reply that is not a JSON object is reported as the no_content_data text with
                // status 500, and is then logged.
                onError(App.getInstance().getBaseContext().getString(R.string.no_content_data), 500, statueCode);
                LogUtils.error(getClass(), e.getMessage());
            }
        }
    }

    @Override
    public void onError(String err, int statueCode, int state) {
        if (null != listener) {
            listener.onError(err, statueCode);
        }
    }
}
