/*
 * Two int constants for comparing a load status: 0 for idle and 1 while loading.
 */
package com.app.dpw.bean;

public interface LoadState {
	/**
	 * 空闲状态
	 */
	public static final int LOADSTATE_IDLE = 0;
	/**
	 * 加载状中
	 */
	public static final int LOADSTATE_LOADING = 1;

}
