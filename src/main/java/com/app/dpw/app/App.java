/*
 * Application object that sets up process-wide services and holds shared session state.
 * initAppConfig stores the static instance, creates the cart database behind getDataManager and
 * initializes the image loader. RongIM is initialized in the app's main process and in the
 * io.rong.push process, but the exception handler, the conversation helper and the custom message
 * types are registered only in the main process. It then sets up the image loader, album
 * selection, display, crash reporting and push in every process. getUserInfo caches the user read
 * from ConfigPrefs, and onBeforeExit clears the data store and the instance.
 */
package com.app.dpw.app;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.app.dpw.bean.UserInfo;
import com.app.dpw.c.AppFlags;
import com.app.dpw.jpush.JpushHelper;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.dpw.session.CartDatabase;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.session.ParkDataStore;
import com.app.dpw.widget.ConversationHelper;
import com.app.dpw.widget.ConversationTemplateProvider;
import com.app.dpw.widget.ImageMessageProvider;
import com.app.dpw.widget.NameCardMessageProvider;
import com.app.dpw.widget.RedPacketMessageProvider;
import com.app.dpw.widget.RongImageMessage;
import com.app.dpw.widget.RongNameCardMessage;
import com.app.dpw.widget.RongRedPacketMessage;
import com.app.dpw.widget.RongShareMessage;
import com.app.dpw.widget.RongVideoMessage;
import com.app.dpw.widget.ShareMessageProvider;
import com.app.dpw.widget.TextMessageProvider;
import com.app.dpw.widget.VideoMessageProvider;
import com.app.dpw.widget.release_moment.AlbumSelection;
import com.app.library.activity.BaseApplication;
import com.app.library.utils.ScreenUtil;
import com.app.library.utils.StorageUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.HttpClientImageDownloader;
import com.tencent.bugly.crashreport.CrashReport;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;
import io.rong.imlib.ipc.RongExceptionHandler;

import java.io.File;

import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class App extends BaseApplication {

    private static App instance = null;
    private UserInfo userInfo;

    /**
     * Created in initAppConfig as a CartDatabase, then cleared and set to null in onBeforeExit, so
     * getDataManager returns null before setup and after exit.
     */
    private ParkDataStore dataManager;

    private Display display;

    /**
     * Held here between setLocationCallback and getLocationCallback; App itself never invokes it.
     */
    private RongIM.LocationProvider.LocationCallback locationCallback;

    /**
     * Called at the end of initAppConfig in every process, after the RongIM block.
     */
    private void initComponents() {
        initImageLoader(getApplicationContext());
        AlbumSelection.initSelection(getApplicationContext());
        // The default display is fetched only while display is null, so repeated calls reuse the
        // same Display.
        if (display == null) {
            display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        }
    }

    @Override
    protected void initAppConfig() {
        // Set first, so getInstance returns this object for everything that follows.
        instance = this;

        ScreenUtil.getInstance().init(getApplicationContext());
        dataManager = new CartDatabase(getApplicationContext());
        ImageLoaderUtils.initImageLoader(this);
        // RongIM is set up only in the main process, whose name equals the package name, and in
        // io.rong.push. A null process name matches neither and skips the whole block.
        if (getApplicationInfo().packageName.equals(getProcessName(getApplicationContext())) ||
                "io.rong.push".equals(getProcessName(getApplicationContext()))) {
            Log.e("LLJ", "APP--RongIM.init(this)调用");
            RongIM.init(this);
            RongIM.getInstance().registerConversationTemplate(new ConversationTemplateProvider());
            // Everything below, including the uncaught exception handler and message registration,
            // happens only in the main process and not in the push process.
            if (getApplicationInfo().packageName.equals(getProcessName(getApplicationContext()))) {
                ConversationHelper.init(getApplicationContext());
                Thread.setDefaultUncaughtExceptionHandler(new RongExceptionHandler(this));
                /**
                 * 注册消息的类型
                 * 注册消息提供者类，此操作在RongIMClient.init后调用
                 */
                RongIM.registerMessageTemplate(new TextMessageProvider());
                // Each custom message type is registered before its provider, and all of it runs
                // after RongIM.init above.
                RongIM.registerMessageType(RongRedPacketMessage.class);
                RongIM.registerMessageTemplate(new RedPacketMessageProvider());
                RongIM.registerMessageType(RongNameCardMessage.class);
                RongIM.registerMessageTemplate(new NameCardMessageProvider());
                RongIM.registerMessageType(RongVideoMessage.class);
                RongIM.registerMessageTemplate(new VideoMessageProvider());
                RongIM.registerMessageType(RongImageMessage.class);
                RongIM.registerMessageTemplate(new ImageMessageProvider());
                RongIM.registerMessageType(RongShareMessage.class);
                RongIM.registerMessageTemplate(new ShareMessageProvider());

                // Runs last, once every message type and provider is registered.
                ConversationHelper.getInstance().setupConversations();
            }
        }

        // Runs in every process, unlike the RongIM block above.
        initComponents();
        //初始化BUGLY
        CrashReport.initCrashReport(this.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //极光推送
        JPushInterface.setDebugMode(true);	// 设置开启日志,发布时请关闭日志
        // JPush is initialized right after its debug logging is turned on, and the notification
        // settings are applied after init.
        JPushInterface.init(this);

        // 设置通知提示方式 - 基础属性
        JpushHelper.configureNotification(this,true,true);

    }

    /**
     * Configures the global ImageLoader with an unlimited disk cache under dpw/img on external
     * storage, with file names hashed by MD5, last-in-first-out task order and only one size of
     * each image kept in memory. Images are downloaded through an Apache HttpClient.
     */
    public static void initImageLoader(Context context) {
        File cacheDir=new File(android.os.Environment.getExternalStorageDirectory()+"/dpw/img/");
        //增加了网络超时
        HttpParams httpParams = new BasicHttpParams();
        // Connection and read timeouts are 10000 ms each and the socket buffer is 8192 bytes;
        // stale-connection checking and redirects are turned off.
        HttpConnectionParams.setStaleCheckingEnabled(httpParams, false);
        HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
        HttpConnectionParams.setSoTimeout(httpParams, 10000);
        HttpConnectionParams.setSocketBufferSize(httpParams, 8192);

        HttpClientParams.setRedirecting(httpParams, false);

        // http and https map to ports 80 and 443. The thread-safe connection manager lets the
        // loader's worker threads share one client.
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

        ClientConnectionManager manager = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
        // Create global configuration and initialize ImageLoader with this
        // configuration
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCache(new UnlimitedDiskCache(cacheDir, null, new Md5FileNameGenerator()))
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .imageDownloader(new HttpClientImageDownloader(context, new DefaultHttpClient(manager, httpParams)))
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * Returns the external cache directory path when external storage is mounted and the internal
     * cache path otherwise, creating the directory if it does not exist. It only returns a path
     * and sets up no loader.
     */
    public String initImageLoader() {
        String cacheImgDir;
        File cacheDir;
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            cacheDir = this.getExternalCacheDir();
        } else {
            cacheDir = this.getCacheDir();
        }

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        cacheImgDir = cacheDir.getAbsolutePath();

        return cacheImgDir;
    }

    @SuppressLint("NewApi")
    public static String getProcessName(Context context) {
        int pid=android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Returns the object stored by initAppConfig. If none is stored, for example after
     * onBeforeExit, it constructs a new App and stores that.
     */
    public static App getInstance() {

        if (instance == null) {

            instance = new App();
        }

        return instance;
    }

    @Override
    protected void onBeforeExit() {

        //dispose
        if (dataManager != null) {
            dataManager.clearGoods();
            dataManager.clearMessages();
            dataManager = null;
        }
        instance = null;
    }

    public ParkDataStore getDataManager() {

        return dataManager;
    }

    /**
     * Builds a log directory path. With a base of /mnt/sdcard/pkg the result is
     * /mnt/sdcard/pkg/log; when getBaseUrl is null, it is /sdcard followed directly by the package
     * name, then /log.
     */
    @Override
    protected String getAppKey() {


        StringBuffer sb = new StringBuffer();
        if (getBaseUrl() != null) {

            sb.append(getBaseUrl());
            sb.append(File.separator);

        } else {

            sb.append(File.separator);
            sb.append("sdcard");
            sb.append(getPackageName());
            sb.append(File.separator);
        }

        sb.append("log");
        return sb.toString();
    }

    /**
     * Crash reporting is on exactly when AppFlags.debugEnabled is false.
     */
    @Override
    protected boolean isCrashReportEnabled() {

        return !AppFlags.debugEnabled;
    }

    /**
     * Returns the external storage root, a separator and the package name, or null when
     * StorageUtils reports external storage as unavailable; getAppKey branches on that null.
     */
    @Override
    protected String getBaseUrl() {

        return (StorageUtils.isExternalStorageAvailable()) ?
                new StringBuffer()
                        .append(Environment.getExternalStorageDirectory().getPath())
                        .append(File.separator)
                        .append(getPackageName()).toString() : null;
    }

    /**
     * Logged in means a non-empty token code is stored in ConfigPrefs; null and empty both count
     * as logged out.
     */
    public boolean isLoggedIn() {

        return !TextUtils.isEmpty(ConfigPrefs.getInstance().getCurrentTokenCode());
    }

    /**
     * Reads the user from ConfigPrefs only while no user is cached, so a null read is retried on
     * the next call. setUserInfo replaces the cached user and writes nothing to ConfigPrefs.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = ConfigPrefs.getInstance().getUserInfo();
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo info) {
        this.userInfo = info;
    }

    public RongIM.LocationProvider.LocationCallback getLocationCallback() {
        return locationCallback;
    }

    public void setLocationCallback(RongIM.LocationProvider.LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install needs the base context attached, so it follows super.attachBaseContext.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
