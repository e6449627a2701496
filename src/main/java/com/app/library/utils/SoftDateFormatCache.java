package com.app.library.utils;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Per-thread date format cache.
 */
final class SoftDateFormatCache extends ThreadLocal {
	/**
	 * Constructor.
	 */
	public SoftDateFormatCache() {
	}

	/**
	 * Called to set up the per-thread default value
	 * 
	 * @return SoftReference to the per-thread DateFormat map
	 */
	protected Object initialValue() {
		// Each thread starts with a soft reference to an empty map. DateFormatUtils replaces it
		// with a new one if the map is collected.
		return createCache();
	}

	/**
	 * Creates a new cache
	 * 
	 * @return New cache
	 */
	protected SoftReference<Map<String, SimpleDateFormat>> createCache() {
		return new SoftReference<Map<String, SimpleDateFormat>>(
				new HashMap<String, SimpleDateFormat>());
	}
}
