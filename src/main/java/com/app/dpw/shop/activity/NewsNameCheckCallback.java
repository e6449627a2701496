/*
 * Shows the result of the news-name check in NewsInitActivity by making the status icon visible
 * and choosing its image.
 */
package com.app.dpw.shop.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.shop.request.NewsNameCheckRequest;
import com.app.library.utils.ToastUtils;

class NewsNameCheckCallback implements NewsNameCheckRequest.NewsNameCheckCallback {

	final NewsInitActivity activity;

	NewsNameCheckCallback(NewsInitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNameChecked(int code) {
		activity.errorImage.setVisibility(View.VISIBLE);
		// Code 0 means the name is taken, so a hint icon and a toast appear; any other code shows
		// a tick.
		if (code == 0) {
			activity.errorImage.setImageResource(R.drawable.icon_hint);
			ToastUtils.show(activity, "新闻台名称已存在，请重新填写");
		} else {
			activity.errorImage.setImageResource(R.drawable.icon_tick);
		}

	}

	@Override
	public void onError(String errorMessage, int errorCode) {
		// On error the icon is made visible but its image is not changed, so it keeps whatever it
		// showed before.
		activity.errorImage.setVisibility(View.VISIBLE);
		ToastUtils.show(activity, errorMessage);

	}

}
