/*
 * Turns a finished FutureTask into a message for BackgroundTask's shared handler, posting a result
 * as what 1 and a cancellation as what 3.
 */
package com.app.library.utils;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

class TaskFutureTask extends FutureTask{

	final BackgroundTask owner;

	TaskFutureTask(BackgroundTask owner, Callable callable) {
		super(callable);
		this.owner = owner;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void done() {
		Object result = null;

		try {
			result = get();
		} catch (InterruptedException e) {
			// After an interrupt, the null result is still posted as what 1.
			Log.w("AsyncTaskEx", e);
		} catch (ExecutionException e) {
			// A doInBackground failure is rethrown on the pool thread, so nothing is posted and
			// onPostExecute never runs.
			throw new RuntimeException(
					"An error occured while executing doInBackground()", e.getCause());
		} catch (CancellationException e) {
			BackgroundTask.resultHandler.obtainMessage(3, new BackgroundTask.TaskResult(owner, (Object[]) null))
					.sendToTarget();
			return;
		} catch (Throwable t) {
			throw new RuntimeException(
					"An error occured while executing doInBackground()", t);
		}

		BackgroundTask.resultHandler.obtainMessage(1, new BackgroundTask.TaskResult(owner, result))
				.sendToTarget();
	}
}
