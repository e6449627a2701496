/*
 * Formats dates in the fixed GMT+8 zone with the China locale. It reuses one SimpleDateFormat per
 * pattern per thread, because a SimpleDateFormat must not be shared between threads. The
 * per-thread map sits behind a SoftReference, so it can be dropped under memory pressure and is
 * rebuilt on next use.
 */
package com.app.library.utils;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * 日期的格式
 */
public class DateFormatUtils {
	/** Cached time zone */
	private static final TimeZone TIME_ZONE = TimeZone.getTimeZone("GMT+8");
	/** 2000-01-01 00:00:00.000 in TIME_ZONE */
	private static final Date epoch;
	static {
		Calendar cal = Calendar.getInstance();
		cal.setTimeZone(TIME_ZONE);

		// Calendar months are zero-based, so 0 is January; milliseconds are cleared separately
		// because this set call leaves them as they were.
		cal.set(2000, 0, 1, 0, 0, 0);
		cal.set(Calendar.MILLISECOND, 0);
		epoch = cal.getTime();
	}

	/** Per-thread cache of formatters keyed by pattern */
	private final static ThreadLocal<SoftReference<Map<String, SimpleDateFormat>>> formatCache = new SoftDateFormatCache();

	/**
	 * Returns the cached formatter of the current thread for the pattern.
	 * 
	 * @param pattern
	 *            date pattern
	 * @return formatter for the pattern
	 */
	private static SimpleDateFormat getFormat(String pattern) {
		SoftReference<Map<String, SimpleDateFormat>> ref = formatCache.get();
		Map<String, SimpleDateFormat> perThreadMap = ref.get();

		// The soft reference was cleared, so a fresh map replaces it for this thread.
		if (perThreadMap == null) {
			perThreadMap = new HashMap<String, SimpleDateFormat>();

			ref = new SoftReference<Map<String, SimpleDateFormat>>(perThreadMap);
			formatCache.set(ref);
		}

		SimpleDateFormat fmt = perThreadMap.get(pattern);

		if (fmt == null) {
			fmt = new SimpleDateFormat(pattern, Locale.CHINA);
			fmt.setTimeZone(TIME_ZONE);

			perThreadMap.put(pattern, fmt);
		}
		return fmt;
	}

	public static String format(Date date, String format) {
		if (date == null)
			throw new IllegalArgumentException("date is null");
		else if (format == null)
			throw new IllegalArgumentException("pattern is null");

		return getFormat(format).format(date);
	}
}
