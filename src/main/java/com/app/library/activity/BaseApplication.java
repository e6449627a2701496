/*
 * Application base that starts the image loader, the AppStateManager and logging at start-up, then
 * hands over to the subclass through initAppConfig. It keeps a stack of live activities.
 * BaseActivity and BaseFragmentActivity push onto it in onCreate and remove themselves in finish
 * or onDestroy, so exitApp can finish every page before killing the process.
 */
package com.app.library.activity;

import android.app.Activity;
import android.app.Application;

import com.app.library.utils.AppStateManager;
import com.app.library.utils.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.Stack;

/**
 * 基类Application
 */
public abstract class BaseApplication extends Application implements AppStateManager.ForceExitListener {

    protected abstract void initAppConfig();
    protected abstract void onBeforeExit();
    protected abstract String getAppKey();
    protected abstract boolean isCrashReportEnabled();
    protected abstract String getBaseUrl();

    /**
     * The oldest page sits at index 0 and the newest on top. Duplicates are not checked.
     */
    private Stack<Activity> activityStack = new Stack<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        initImageLoader();

        // Registers this application as the force-exit listener, so onForceExit leads to exitApp.
        AppStateManager.getInstance(getApplicationContext()).setForceExitListener(this);
        AppStateManager.getInstance(getApplicationContext()).setAppKey(getAppKey());

        LogUtils.init(isCrashReportEnabled(), "ChinaJ");
        // Runs after the library setup above, so the subclass configuration can rely on it.
        initAppConfig();
    }

    private void initImageLoader() {
        // Loader threads run at priority 3 (NORM_PRIORITY 5 minus 2), and the LIFO queue loads the
        // newest request first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }

    @Override
    public void onForceExit() {
        exitApp();
    }

    public void addActivity(Activity activity) {
        activityStack.push(activity);
    }

    public boolean hasActivity(Class<?> cls) {
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                // Matches the exact runtime class only, so an instance of a subclass of cls does
                // not count.
                if (activity.getClass().equals(cls)) return true;
            }
        }
        return false;
    }

    public Activity findActivity(Class<?> cls) {
        if (activityStack != null) {
            // Iteration starts at index 0, so with several matches the oldest instance is
            // returned.
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
        }
        return null;
    }

    public void removeActivity(Activity activity) {
        // indexOf compares with equals, and an activity that is not in the stack is ignored.
        int index = activityStack.indexOf(activity);
        if (index != -1) {
            activityStack.remove(index);
        }
    }

    private void finishAllActivities() {
        if (activityStack != null) {
            while (!activityStack.isEmpty()) {
                // Each activity is removed from the top before finish is called. Its own
                // removeActivity call therefore finds nothing, and no page is removed twice.
                Activity activity = activityStack.remove(activityStack.size() - 1);
                activity.finish();
            }
        }
    }

    public void exitApp() {
        // onBeforeExit runs while all activities are still open, and the process is killed right
        // after they are told to finish.
        onBeforeExit();

        finishAllActivities();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
