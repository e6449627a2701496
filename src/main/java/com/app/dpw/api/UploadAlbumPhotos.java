/*
 * Uploads image files for an album by passing the file list and id to the inherited postImages
 * with the path Communication/Album/uploadPhotos. On success the response is parsed into a
 * List<AlbumInfo> via UploadAlbumListToken, and errors go to the listener as message and status
 * code.
 */
package com.app.dpw.api;

import com.app.dpw.bean.AlbumInfo;

import java.util.List;

public class UploadAlbumPhotos extends HttpBiz {

    private UploadAlbumPhotosCallback listener;

    public UploadAlbumPhotos(UploadAlbumPhotosCallback listener) {
        this.listener = listener;
    }

    public void uploadAlbumPhotos(List<String> files, String id) {
        postImages("Communication/Album/uploadPhotos", files, id);
    }

    @Override
    public void onSuccess(String jsonString, int id) {
        if (null != listener) {
            // A new instance of the token subclass supplies List<AlbumInfo> as the Type, which a
            // plain class literal cannot express because of erasure.
            List<AlbumInfo> data = parseJsonList(jsonString, new UploadAlbumListToken().getType());
            listener.onSuccess(data);
        }
    }

    @Override
    public void onError(String message, int statusCode, int id) {
        if (null != listener) {
            listener.onError(message, statusCode);
        }
    }

    public interface UploadAlbumPhotosCallback {
        void onError(String message, int statusCode);

        void onSuccess(List<AlbumInfo> data);
    }
}
