package com.app.dpw.service;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * 联系人变化观察者
 * 
 */
class ContacterChangeObserver extends ContentObserver {

	final ContacterSyncService service;

	ContacterChangeObserver(ContacterSyncService service, Handler handler) {
		super(handler);
		this.service = service;
	}

	@Override
	public void onChange(boolean selfChange) {
		System.out.println("----->联系人发生变化");
		// Drops any pending contact sync, so a burst of changes gives one sync 200 ms after the
		// last change.
		service.syncHandler.removeMessages(0);
		service.syncHandler.sendEmptyMessageDelayed(0, 200);
	}

}
