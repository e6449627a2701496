/*
 * Shows the news station summary on NewsIndexActivity. It stores the reply, loads the logo, sets
 * the name, reformats the creation time to a date only, and fills the view, article and like
 * counts, showing 0 when a count is null.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.bean.NewsIndex;
import com.app.dpw.shop.request.NewsIndexRequest;
import com.app.library.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

class NewsIndexCallback implements NewsIndexRequest.Callback {

	final NewsIndexActivity activity;

	NewsIndexCallback(NewsIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNewsIndex(NewsIndex newsIndex) {
		activity.newsIndex = newsIndex;
		activity.imageLoader.display(activity.newsIndex.logo, activity.logoIv, null, false, true);
		activity.newsNameTv.setText(activity.newsIndex.news_name);
		// The timestamp is parsed with the full date-and-time pattern, then printed again with the
		// shorter pattern, which keeps only year, month and day.
		SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");  
		Date d = null;
		try {
			d = formats.parse(activity.newsIndex.createtime);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// an unparsable or missing creation time leaves the date text unchanged
		if (d != null) {
			String times = format.format(d);
			activity.timeTv.setText( times);
		}
		// Each count view is set on both branches, so no view keeps a value from an earlier load.
		if (activity.newsIndex.view == null) {
			activity.scanNumTv.setText("0");
		} else {
			activity.scanNumTv.setText(newsIndex.view);
		}
		if (activity.newsIndex.count == null) {
			activity.newsNumTv.setText("0");
		} else {
			activity.newsNumTv.setText(newsIndex.count);
		}
		if (activity.newsIndex.zan == null) {
			activity.likeNumTv.setText("0");
		} else {
			activity.likeNumTv.setText(newsIndex.zan);
		}
	}

	@Override
	public void onError(String errorMessage, int errorCode) {
		ToastUtils.show(activity, errorMessage);
	}

}
