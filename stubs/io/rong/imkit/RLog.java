// Stand-in for the RongCloud chat kit's logger (io.rong.imkit.RLog), which is not served: writes to
// Android's log.
package io.rong.imkit;

import android.util.Log;

public class RLog {
    public static void i(Object owner, String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(Object owner, String tag, String msg) {
        Log.e(tag, msg);
    }
}
