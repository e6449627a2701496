/*
 * Names each new thread "AsyncTaskEx #n", with n counting up from 1 per factory instance.
 */
package com.app.library.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class NamedThreadFactory implements ThreadFactory{

	private final AtomicInteger threadNumber = new AtomicInteger(1);
	
	@Override
	public Thread newThread(Runnable r) {
		return new Thread(r, "AsyncTaskEx #" + threadNumber.getAndIncrement());
	}	
}
