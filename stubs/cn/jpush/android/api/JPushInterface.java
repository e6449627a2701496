// Stand-in for the JPush push SDK's JPushInterface (cn.jpush.android.api), which is not served.
// No push service is reached: init and the lifecycle calls only record their state, the alias and
// tags are kept in memory and confirmed to the callback with code 0. The action and extra names are
// those the SDK broadcasts to the app's receiver (JpushReceiver).
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static boolean debugMode;
    private static boolean started;
    private static String alias;
    private static Set<String> tags;
    private static final Map<Integer, BasicPushNotificationBuilder> builders = new HashMap<>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        started = true;
    }

    public static void resumePush(Context context) {
        started = true;
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags,
            TagAliasCallback callback) {
        JPushInterface.alias = alias;
        JPushInterface.tags = tags;
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        builders.put(id, builder);
    }
}
