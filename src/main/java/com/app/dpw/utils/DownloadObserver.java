/*
 * A ContentObserver that forwards every change notification to queryDownloadStatus on the given
 * AppUpdater, on the thread of the handler it was given.
 */
package com.app.dpw.utils;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * 
 * @description:下载监听
 *
 */
class DownloadObserver extends ContentObserver {

	final AppUpdater time;
	
	DownloadObserver(AppUpdater time, Handler handler) {
		super(handler);
		this.time = time;
	}
	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		time.queryDownloadStatus();
	}

}
