package com.app.testing;

import com.app.dpw.session.ConfigPrefs;

import java.lang.reflect.Field;

/**
 * ConfigPrefs is a process-wide singleton bound to the App it was first made for, while each
 * Robolectric test runs a new App. Call FreshPrefs.reset() in a test's setUp, before
 * ConfigPrefs.getInstance(), so the test reads and writes its own App's preferences.
 */
public final class FreshPrefs {

    private FreshPrefs() {
    }

    public static void reset() {
        try {
            Field config = ConfigPrefs.class.getDeclaredField("config");
            config.setAccessible(true);
            config.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
