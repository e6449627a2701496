/*
 * Handles image-upload results for NewsCreateArticleActivity. On success it appends the returned
 * album entries to the activity's list, and either outcome closes the progress dialog.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.library.utils.ToastUtils;

import java.util.List;

class ArticleImageCallback implements AlbumUploadApi.AlbumListener {

    final NewsCreateArticleActivity activity;

    ArticleImageCallback(NewsCreateArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(List<AlbumInfo> albumInfos) {
        // Entries are appended rather than replaced, so entries from earlier uploads stay in the
        // list.
        activity.albumInfos.addAll(albumInfos);
        activity.dismissProgressDialog();
    }

    @Override
    public void onError(String error, int errorCode) {
        activity.dismissProgressDialog();
        ToastUtils.show(activity, error);
    }

}
