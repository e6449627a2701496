/*
 * Receives the result of an album upload for the goods-editing screen. Both outcomes hide the
 * upload spinner. On success, the id of the first returned album is copied into goodsType when
 * imageSlot is non-zero; on error, the message is toasted.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.library.utils.ToastUtils;

import java.util.List;

class ModifyGoodsAlbumCallback implements AlbumUploadApi.AlbumListener {
	
	final MyShopModifyGoodsActivity activity;
	
	ModifyGoodsAlbumCallback(MyShopModifyGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoaded(List<AlbumInfo> albuminfos) {
		activity.hideUploadLoading();
		if (activity.imageSlot != 0) {
			activity.goodsType = Integer.valueOf(albuminfos.get(0).id);
		}
	}

	@Override
	public void onError(String errorMessage, int errorCode) {
		activity.hideUploadLoading();
		ToastUtils.show(activity, errorMessage);
	}


}
