/*
 * Worker-side body of a BackgroundTask: it lowers the pool thread to background priority and runs
 * doInBackground with the params that execute stored.
 */
package com.app.library.utils;

import android.os.Process;

class TaskCallable extends BackgroundTask.WorkerCallable{

	final BackgroundTask task;
	
	TaskCallable(BackgroundTask task) {
		this.task = task;
	}
	
	@SuppressWarnings("unchecked")
	public Object call() throws Exception {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        return task.doInBackground(params);
    }
}
