/*
 * Copies a loaded store detail into CompanyDetailActivity (area, banner images as album entries,
 * and parsed coordinates), then asks the activity to display it. A null detail is ignored.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.city.bean.StoreDetail;
import com.app.dpw.city.request.MyStoreDetailApi;
import com.app.library.utils.ToastUtils;

/**
 * 店铺详情监听事件。
 *
 */
class CompanyStoreDetailListener implements
		MyStoreDetailApi.MyStoreDetailListener {
	final CompanyDetailActivity activity;

	CompanyStoreDetailListener(CompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(StoreDetail storeDetail) {
		if (storeDetail != null) {
			activity.storeDetail = storeDetail;
			activity.area = storeDetail.area;
			if (storeDetail != null
					&& storeDetail.banner != null) {
				// Banner entries are appended to albumList without clearing it, so a second load
				// adds them again after the first set.
				for (int i = 0; i < storeDetail.banner.size(); i++) {
					AlbumInfo item = new AlbumInfo();
					item.id = storeDetail.banner.get(i).id;
					item.img = storeDetail.banner.get(i).img;
					activity.albumList.add(item);
				}
			}

			// Coordinates stay unchanged when absent; a non-numeric string makes
			// Double.parseDouble throw NumberFormatException.
			if (storeDetail.latitude != null) {
				activity.latitude = Double
						.parseDouble(storeDetail.latitude);
			}
			if (storeDetail.longitude != null) {
				activity.longitude = Double
						.parseDouble(storeDetail.longitude);
			}

			// Display runs last so it sees every field set above.
			activity.showStoreDetail(storeDetail);
		}
	}

	@Override
	public void onError(String errorMessage, int errorNo) {
		ToastUtils.show(activity, errorMessage);
	}
}
