/*
 * Runs work off the calling thread in the style of AsyncTask. execute calls onPreExecute on the
 * caller, stores the params in a TaskCallable and queues its TaskFutureTask on one pool shared by
 * all tasks. When the future completes, a message goes to the static ResultHandler, which calls
 * finish, and so onPostExecute, or onCancelled on the handler's thread. A task runs once, with
 * status moving from PENDING to RUNNING to FINISHED.
 */
package com.app.library.utils;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundTask<Params, Progress, Result>{

	private static final int CORE_POOL_SIZE = 5;    
	private static final int MAXIMUM_POOL_SIZE = 10;    
	private static final int KEEP_ALIVE = 10;
	
	/**
	 * The queue is unbounded, so the pool never grows past its 5 core threads; further tasks wait
	 * here.
	 */
	private static final LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
	private static final ThreadFactory threadFactory = new NamedThreadFactory();
	private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE,
			MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS, workQueue, threadFactory);
	 
	private volatile Status status = Status.PENDING;  
	
	/**
	 * Built with the no-argument Handler constructor during class initialization, so it belongs to
	 * the Looper of the thread that first uses this class.
	 */
	static final ResultHandler resultHandler = new ResultHandler();
	
	private final WorkerCallable<Params, Result> workerCallable;
			
	private final FutureTask<Result> futureTask;
	
	public BackgroundTask() {
		workerCallable = new TaskCallable(this);
		
		futureTask = new TaskFutureTask(this, workerCallable);
	}
	
	/**
	 * before task execute
	 *
	 */
	protected void onPreExecute() {
	}
	
	/**
	 * runs on a worker thread
	 * @param params
	 * @return
	 */
	protected abstract Result doInBackground(Params... params);
	
	/**
	 * called after doInBackground
	 * @param result
	 */
	protected void onPostExecute(Result result) {
	}
	
	/**
	 * called with progress values
	 * @param values
	 */
	protected void onProgressUpdate(Progress... values) {
	}
	
	/**
	 * called if the task was cancelled
	 * 
	 */
	protected void onCancelled() {
	}
		
	/**
	 * run task
	 * @param params
	 * @return
	 */
	public final BackgroundTask<Params, Progress, Result> execute(Params... params) {
        if (status != Status.PENDING) {
            switch (status) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task has already been executed "
                            + "(a task can be executed only once)");
            }
        }

        status = Status.RUNNING;

        onPreExecute();

        // Set before the task is queued so the worker thread's call sees them.
        workerCallable.params = params;
        executor.execute(futureTask);

        return this;
    }
	
	private void finish(Result result) {
		onPostExecute(result);
		// Set only after onPostExecute returns; the what-3 path calls onCancelled and leaves the
		// status RUNNING.
		status = Status.FINISHED;
	}
		
	abstract static class WorkerCallable<Params, Result> implements Callable<Result>{

		Params[] params;
	}
	
	static class TaskResult<Data> {
		final BackgroundTask task;
		final Data[] data;
		
		TaskResult(BackgroundTask task, Data... data) {
			this.task = task;
			this.data = data;
		}
	}
	
	static class ResultHandler extends Handler{

		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			TaskResult result = (TaskResult) msg.obj;
            // what 1 carries the result in data[0], what 2 a progress array, and what 3 no data.
            switch (msg.what) {
                case 1:
                	result.task.finish(result.data[0]);
                    break;
                case 2:
                	result.task.onProgressUpdate(result.data);      
                    break;
                case 3:
                	result.task.onCancelled();
                    break;
            } 
		}
	}
	
	public enum Status {
        PENDING,
        RUNNING,
        FINISHED,
    }
}
