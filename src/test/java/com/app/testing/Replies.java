package com.app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.AbsListView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.library.utils.BackgroundTask;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * Waits, in a Robolectric test, for the app's background work to come back to the main thread.
 *
 * HttpBiz requests (and other BackgroundTask work) run on BackgroundTask's worker pool and post
 * their result to the main looper, which Robolectric keeps paused. So after an action that sends
 * a request (e.g. to the BackendStub):
 * <pre>
 *   Replies.settle();                       // pool idle, then the main looper idled
 *   Replies.until(() -> list.getCount() > 0); // or: idle and retry until the outcome shows
 * </pre>
 * Both give up after 30 s (a busy or cold machine can be slow) with an AssertionError.
 */
public final class Replies {

    private static final long TIMEOUT_MS = 30_000;

    private Replies() {
    }

    /** Idles the main looper until condition holds (checked after each idle). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached within " + TIMEOUT_MS + " ms");
            }
            pause();
        }
    }

    /** Waits until BackgroundTask's pool has nothing queued or running, idling the main looper. */
    public static void settle() {
        ThreadPoolExecutor pool = pool();
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        int quiet = 0;
        while (quiet < 2) {
            shadowOf(Looper.getMainLooper()).idle();
            if (pool.getActiveCount() == 0 && pool.getQueue().isEmpty()) {
                quiet++;
            } else {
                quiet = 0;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("background work still running after " + TIMEOUT_MS + " ms" + busy());
            }
            pause();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * For each tab of a paged screen: waits for its pull list (R.id.pull_lv) to show one row, brings
     * the last row into view and lets the list come to rest, then waits for the next page's row.
     */
    public static void nextPageOfEachTab(FragmentActivity screen) {
        for (Fragment tab : screen.getSupportFragmentManager().getFragments()) {
            PullToRefreshListView list = tab.getView().findViewById(R.id.pull_lv);
            ListView rows = list.getRefreshableView();
            until(() -> rows.getAdapter().getCount() == rows.getHeaderViewsCount() + 1);
            list.onScroll(rows, 0, rows.getCount(), rows.getCount());
            list.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            until(() -> rows.getAdapter().getCount() == rows.getHeaderViewsCount() + 2);
        }
    }

    /** The stacks of the pool's threads, to tell which work did not come back. */
    private static String busy() {
        StringBuilder out = new StringBuilder();
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            if (e.getKey().getName().startsWith("AsyncTaskEx")) {
                out.append("\n").append(e.getKey().getName());
                for (StackTraceElement frame : e.getValue()) {
                    out.append("\n    at ").append(frame);
                }
            }
        }
        return out.toString();
    }

    private static ThreadPoolExecutor pool() {
        try {
            Field field = BackgroundTask.class.getDeclaredField("executor");
            field.setAccessible(true);
            return (ThreadPoolExecutor) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
