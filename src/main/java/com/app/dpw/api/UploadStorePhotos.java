/*
 * Uploads Banner items for a store through the inherited postBanners with the path
 * Store/MyStore/uploadPhotos. As with album uploads, the reply is parsed into a List<AlbumInfo>
 * using UploadStorePhotosListToken, and errors reach the listener as message and status code.
 */
package com.app.dpw.api;

import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.bean.Banner;

import java.util.List;

public class UploadStorePhotos extends HttpBiz {

    private UploadStorePhotosCallback listener;

    public UploadStorePhotos(UploadStorePhotosCallback listener) {
        this.listener = listener;
    }

    public void uploadStorePhotos(List<Banner> files, String id) {
        postBanners("Store/MyStore/uploadPhotos", files,id);
    }

    @Override
    public void onSuccess(String jsonString, int id) {
        if (null != listener) {
            // Parsing runs only when a listener is set, and the element type of the result is
            // AlbumInfo, not Banner.
            List<AlbumInfo> data = parseJsonList(jsonString, new UploadStorePhotosListToken().getType());
            listener.onSuccess(data);
        }
    }

    @Override
    public void onError(String message, int statusCode, int id) {
        if (null != listener) {
            listener.onError(message, statusCode);
        }
    }

    public interface UploadStorePhotosCallback {
        void onError(String message, int statusCode);

        void onSuccess(List<AlbumInfo> data);
    }
}
