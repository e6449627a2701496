package com.app.dpw.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads a recorded video with its thumbnail and hands back the addresses of both.
 */
public class MediaUploader extends HttpBiz {

    public interface MediaUploadCallback {
        void onSuccess(String videoUrl, String thumbnailUrl);

        void onError(String errorMessage);
    }

    private MediaUploadCallback listener;

    public MediaUploader(MediaUploadCallback listener) {
        this.listener = listener;
    }

    /**
     * The video goes as file[0] and the thumbnail as file[1].
     */
    public void uploadMedia(String videoPath, String thumbPath) {
        List<String> files = new ArrayList<String>();
        files.add(videoPath);
        files.add(thumbPath);
        postImages("Communication/Moments/uploadVideo", files, "file");
    }

    @Override
    public void onSuccess(String data, int statusCode) {
        if (null == listener) {
            return;
        }
        try {
            JSONObject json = new JSONObject(data);
            listener.onSuccess(json.optString("video_url"), json.optString("thumb_url"));
        } catch (JSONException e) {
            listener.onError(e.getMessage());
        }
    }

    @Override
    public void onError(String error, int statusCode, int requestCode) {
        if (null != listener) {
            listener.onError(error);
        }
    }
}
