package com.app.library.utils;

import android.util.Log;

/**
 * Logging tagged with the calling class, under the prefix given at start.
 */
public class LogUtils {

    private static String prefix = "";

    public static void init(boolean crashReport, String tag) {
        prefix = tag == null ? "" : tag + "-";
    }

    private static String tag(Class<?> cls) {
        return prefix + (cls == null ? "null" : cls.getSimpleName());
    }

    public static void debug(Class<?> cls, String message) {
        Log.d(tag(cls), String.valueOf(message));
    }

    public static void info(Class<?> cls, String message) {
        Log.i(tag(cls), String.valueOf(message));
    }

    public static void log(Class<?> cls, String message) {
        debug(cls, message);
    }

    public static void warn(Class<?> cls, String message) {
        Log.w(tag(cls), String.valueOf(message));
    }

    public static void error(Class<?> cls, String message) {
        Log.e(tag(cls), String.valueOf(message));
    }

    public static void logError(Class<?> cls, String message) {
        error(cls, message);
    }
}
