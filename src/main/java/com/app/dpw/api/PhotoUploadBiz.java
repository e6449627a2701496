/*
 * Uploads photos as indexed multipart parts to the store photo endpoint and hands the reply,
 * parsed as a list of AlbumInfo, to a PhotoUploadListener.
 */
package com.app.dpw.api;

import com.app.dpw.bean.AlbumInfo;

import java.util.List;

public class PhotoUploadBiz extends HttpBiz {

    private PhotoUploadListener listener;

    public interface PhotoUploadListener {

        void onAlbums(List<AlbumInfo> list);

        void onError(String content, int errorCode);

    }

    public PhotoUploadBiz(PhotoUploadListener listener) {
        this.listener = listener;
    }

    public void uploadPhotos(List<String> files, String arrayKey) {
        // postImages names the parts arrayKey[0], arrayKey[1] and so on, and adds a key part.
        super.postImages("Store/MyStore/uploadPhotos", files, arrayKey);
    }

    @Override
    public void onSuccess(String content, int requestCode) {

        if (null != listener) {
            // A reply Gson cannot parse yields an empty list, so onAlbums is still called.
            List<AlbumInfo> albums = HttpBiz.parseJsonList(content, new AlbumListToken().getType());
            listener.onAlbums(albums);
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (null != listener) {
            listener.onError(content, requestCode);
        }
    }

}
