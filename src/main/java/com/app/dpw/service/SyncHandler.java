package com.app.dpw.service;

import android.os.Handler;
import android.os.Message;

/**
 * 同步后台处理
 * 
 */
class SyncHandler extends Handler {

	final SyncThread thread;

	SyncHandler(SyncThread thread) {
		this.thread = thread;
	}

	@Override
	public void handleMessage(Message msg) {
		// what 0 syncs contacts and 1 syncs the call log, both on the SyncThread looper; other
		// values are ignored.
		switch (msg.what) {
		case 0:
			// 处理联系人变化
			thread.service.syncContacts();
			break;
		case 1:
			// 通话记录变化
			thread.service.syncCallLog();
			break;
		}

	}

}
