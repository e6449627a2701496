/*
 * Converts date strings and epoch-second values between display formats. Most methods catch parse
 * failures and return the input unchanged, and the patterns are fixed static formatters shared by
 * all callers.
 */
package com.app.dpw.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 
 * 日期转换工具
 * 
 */
public class DateUtils {

	/**
	 * slashDateFormat parses "yyyy-MM-dd HH:mm:ss" input and dateTimeFormat writes "yyyy/MM/dd"
	 * output; go by the patterns rather than the names.
	 */
	private static final SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
	private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
	private static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM/dd HH:mm:ss", Locale.getDefault());
	private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
	private static final SimpleDateFormat chineseDateFormat = new SimpleDateFormat("MM月dd日 E", Locale.getDefault());
	private static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

	/**
	 * 
	 * 将“2013-03-25 18:31:45”格式的日期转换为“2013/03/25”
	 * 
	 * @param createDate
	 * @return
	 */
	public static final String toSlashDate(String createDate) {
		// If parsing fails, the original string is returned untouched.
		try {
			createDate = dateTimeFormat.format(slashDateFormat.parse(createDate));
		} catch (ParseException e) {
		}
		return createDate;
	}

	/**
	 * 
	 * 将“2013-10-29 18:31:45”格式的日期转换为“18:31”、“昨天 18:31”、“10-29 18:31”或“2013-10-29 18:31”
	 * 
	 * @param timeStr
	 *            表达式的日期
	 * @return
	 */
	public static String formatRelativeTime(@SuppressWarnings("NullableProblems") String timeStr) {
		String result;
		String strTemp;
		Calendar calTemp;
		try {
			calTemp = Calendar.getInstance();
			// Input that cannot be parsed is returned as it is.
			calTemp.setTime(isoDateFormat.parse(timeStr));
		} catch (Exception e) {
			return timeStr;
		}

		Calendar calToday = Calendar.getInstance(Locale.getDefault());
		// The substring offsets assume the exact "yyyy-MM-dd HH:mm:ss" layout: 11 is where HH
		// starts and length-3 drops ":ss". For "2013-10-29 18:31:45" the result is "18:31" on the
		// same day, "昨天 18:31" one day later, "10-29 18:31" in another month and "2013-10-29
		// 18:31" in another year.
		if (calTemp.get(Calendar.YEAR) == calToday.get(Calendar.YEAR)) {
			if (calTemp.get(Calendar.MONTH) == calToday.get(Calendar.MONTH)) {
				int dayDiff = calToday.get(Calendar.DATE) - calTemp.get(Calendar.DATE);
				// Days are compared only within the same month, so a negative difference (a later
				// date) shows just the time, and the previous month's last day falls into the
				// month-day branch.
				if (dayDiff < 1) {
					strTemp = "";
				} else if (dayDiff == 1) {
					strTemp = "昨天 ";
				} else if (dayDiff == 2) {
					strTemp = "前天 ";
				} else {
					strTemp = null;
				}
				if (strTemp != null) {
					result = strTemp + timeStr.substring(11, timeStr.length() - 3);
				} else {
					result = timeStr.substring(5, timeStr.length() - 3);
				}
			} else {
				result = timeStr.substring(5, timeStr.length() - 3);// 10-25 12:30
			}
		} else {
			result = timeStr.substring(0, timeStr.length() - 3);
		}
		return result;
	}

	/**
	 * 
	 * 输入一个时间数，按照制定格式输出文字的时间
	 * 
	 * @param time
	 *            时间数。
	 * @param str
	 *            自定义的日期类型 如："yyyy-MM-dd HH:mm:ss"
	 * @return
	 */
	public static String formatTimestamp(String time, String pattern) {
		String result;

		// The input is epoch seconds and is scaled to milliseconds; a non-numeric string throws
		// NumberFormatException.
		Long temp = Long.parseLong(time) * 1000L;
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		result = sdf.format(new Date(temp));

		return result;
	}

	/**
	 * 格式化当前日期时间
	 * 
	 * @return
	 */
	public static String currentDateTime() {

		// The spaces inside the pattern and at its end appear in the output.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日    HH:mm:ss     ");
		return sdf.format(new Date(System.currentTimeMillis()));
	}

	/**
	 * 
	 * 截取日期中的‘年-月-日’字符串
	 * 
	 * @param dateTime
	 * @return
	 */
	public static String extractDatePart(String dateTime) {
		// Returns the text before the first space, or the whole string when there is no space;
		// null or empty input gives null, and a leading space gives "".
		if (TextUtils.isEmpty(dateTime)) {
			return null;
		}
		String[] fields = dateTime.split(" ");
		return fields.length > 0 ? fields[0] : dateTime;
	}
}
