// Stand-in for the RongCloud chat SDK's crash handler (io.rong.imlib.ipc.RongExceptionHandler),
// which is not served: installed as the default handler, it logs the uncaught exception and hands
// it on to the handler that was in place before.
package io.rong.imlib.ipc;

import android.content.Context;
import android.util.Log;

public class RongExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    public RongExceptionHandler(Context context) {
        this.context = context;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("RongExceptionHandler", "uncaught exception in " + context.getPackageName(), ex);
        if (previous != null && previous != this) {
            previous.uncaughtException(thread, ex);
        }
    }
}
