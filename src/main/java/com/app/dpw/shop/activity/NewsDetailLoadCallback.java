/*
 * Stores the loaded news detail on NewsDetailActivity, copies its banner list into the activity's
 * albums and fills the form from it. Errors show a toast.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.bean.NewsDetail;
import com.app.dpw.shop.request.NewsDetailRequest;
import com.app.library.utils.ToastUtils;

class NewsDetailLoadCallback implements NewsDetailRequest.Callback {

	final NewsDetailActivity activity;

	NewsDetailLoadCallback(NewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNewsDetail(NewsDetail newsDetail) {
		activity.newsDetail = newsDetail;
		// The banner field is read from the detail, so a null detail throws before the form is
		// filled.
		activity.albums = newsDetail.banner;
	    activity.fillForm(activity.newsDetail);
	}

	@Override
	public void onError(String errorMessage, int errorCode) {
		ToastUtils.show(activity, errorMessage);
	}

}
