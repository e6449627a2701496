package com.app.dpw.service;

import android.os.Looper;

class SyncThread implements Runnable {

	final ContacterSyncService service;

	SyncThread(ContacterSyncService service) {
		this.service = service;
	}

	@Override
	public void run() {
		// The handler is created after prepare so it binds to this thread's Looper. loop then
		// blocks and runs messages here.
		Looper.prepare();
		service.syncHandler = new SyncHandler(this);
		Looper.loop();
	}

}
