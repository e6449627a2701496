/*
 * Handles a goods image upload in MyShopReleaseGoodsActivity. Both outcomes close the uploading
 * dialog, and errors also show a toast.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.library.utils.ToastUtils;

import java.util.List;

class ReleaseGoodsAlbumCallback implements AlbumUploadApi.AlbumListener {

	final MyShopReleaseGoodsActivity activity;

	ReleaseGoodsAlbumCallback(MyShopReleaseGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoaded(List<AlbumInfo> albumInfos) {
		activity.dismissUploadingDialog();
		switch (activity.pendingIndex) {
		case 0:
			break;
		default:
			// For any pendingIndex other than 0, the first album's id is parsed as an integer and
			// stored. An empty list or a non-numeric id throws here.
			activity.smallImageCount = Integer.valueOf(albumInfos.get(0).id);
			break;
		}
	}

	@Override
	public void onError(String error, int errorCode) {
		activity.dismissUploadingDialog();
		ToastUtils.show(activity, error);
	}

}
