// Stand-in for the JPush push SDK's BasicPushNotificationBuilder (cn.jpush.android.api), which is
// not served: the status-bar icon and Notification defaults (sound/vibrate/lights) of a push.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
