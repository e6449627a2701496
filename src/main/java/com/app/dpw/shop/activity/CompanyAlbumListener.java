/*
 * Receives the result of an album upload for CompanyDetailActivity and stores the returned id as
 * either the license or the logo reference.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.library.utils.ToastUtils;

import java.util.List;

/**
 * 图片上传结果监听事件。
 *
 */
class CompanyAlbumListener implements AlbumUploadApi.AlbumListener {
	final CompanyDetailActivity activity;

	CompanyAlbumListener(CompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoaded(List<AlbumInfo> items) {

		activity.dismissLoading();
		// pendingImageType, set before the crop and upload, picks the target: 0 means the business
		// license, any other value the logo. Only the first returned item's id is used.
		if (activity.pendingImageType == 0) {
			activity.licenseUrl = items.get(0).id;
		} else {
			activity.logoUrl = items.get(0).id;
		}
	}

	@Override
	public void onError(String errorMessage, int errorNo) {
		activity.dismissLoading();
		ToastUtils.show(activity, errorMessage);
	}
}
