/*
 * Static helpers that convert between epoch times and text with SimpleDateFormat, using the
 * default locale and time zone, and that name a weekday in Chinese.
 */
package com.app.dpw.oa.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtils {

  public static String formatMillis(long millis, String pattern) {

    // Zero or a negative value gives an empty string instead of a formatted date.
    if (millis <= 0) {
      return "";
    }

    SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
    return dateFormat.format(millis);
  }


  public static String formatSeconds(String seconds, String pattern) {
    if (TextUtils.isEmpty(seconds) || "0".equals(seconds)) {
      return "";
    }

    SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
    // Appending three zeros turns seconds into millis as text; for example, "1500000000" becomes
    // 1500000000000. Non-numeric input throws NumberFormatException.
    return dateFormat.format(Long.valueOf(seconds + "000"));
  }

  /**
   * Returns epoch millis, or 0 when the text does not match the pattern, so a failure looks the
   * same as the epoch itself.
   */
  public static long parseToMillis(String timeString, String pattern) {
    SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());

    long time = 0;
    try {
      time = dateFormat.parse(timeString).getTime();
    } catch (ParseException e) {
      // unparseable input yields 0
    }

    return time;
  }


  public static String getChineseWeekday(long timeInMillis) {
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(timeInMillis);

    // Clearing the time of day does not change the weekday. DAY_OF_WEEK is read in the default
    // time zone.
    c.set(Calendar.HOUR_OF_DAY, 0);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);

    int day = c.get(Calendar.DAY_OF_WEEK);

    String str = null;
    switch (day) {
      case Calendar.SUNDAY:
        str = "星期日";
        break;

      case Calendar.MONDAY:
        str = "星期一";
        break;

      case Calendar.TUESDAY:
        str = "星期二";
        break;

      case Calendar.WEDNESDAY:
        str = "星期三";
        break;

      case Calendar.THURSDAY:
        str = "星期四";
        break;

      case Calendar.FRIDAY:
        str = "星期五";
        break;

      case Calendar.SATURDAY:
        str = "星期六";
        break;

      // DAY_OF_WEEK is always 1 to 7, so every value matches one of the cases above.
      default:
        break;
    }

    return str;
  }
}
