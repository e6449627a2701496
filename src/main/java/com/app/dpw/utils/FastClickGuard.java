package com.app.dpw.utils;

/**
 * Tells a repeated tap from a new one: a tap within a second of the last counted tap is fast.
 */
public class FastClickGuard {

    private static final long INTERVAL_MS = 1000;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
