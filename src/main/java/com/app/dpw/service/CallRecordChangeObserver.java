package com.app.dpw.service;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * 通话记录变化观察者
 * 
 */
class CallRecordChangeObserver extends ContentObserver{

	final ContacterSyncService service;
	
	CallRecordChangeObserver(ContacterSyncService service,Handler handler) {
		super(handler);
		this.service = service;
	}


	@Override
	public void onChange(boolean selfChange) {
		System.out.println("------>通话记录发生变化");
		// A call-log change also cancels a pending contact sync and queues only the call-log sync,
		// 200 ms after the last change.
		service.syncHandler.removeMessages(1);
		service.syncHandler.removeMessages(0);
		service.syncHandler.sendEmptyMessageDelayed(1, 200);
	}

}
