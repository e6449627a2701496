/*
 * Handles the logo upload in NewsDetailActivity. Both outcomes close the progress dialog; success
 * keeps the first returned album id as the logo, and errors show a toast.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.library.utils.ToastUtils;

import java.util.List;

class NewsDetailImageCallback implements AlbumUploadApi.AlbumListener {

	final NewsDetailActivity activity;

	NewsDetailImageCallback(NewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoaded(List<AlbumInfo> albumInfos) {
		activity.dismissProgressDialog();
		// Only index 0 is read, so an empty list throws IndexOutOfBoundsException here.
		activity.logoUrl = albumInfos.get(0).id;

	}

	@Override
	public void onError(String error, int errorCode) {
		activity.dismissProgressDialog();
		ToastUtils.show(activity, error);

	}

}
