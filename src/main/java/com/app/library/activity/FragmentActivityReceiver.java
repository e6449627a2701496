/*
 * Routes app-internal broadcasts to one BaseFragmentActivity. It matches the action made from the
 * package name plus ".broadcast" and switches on the integer extra "intent". Code 36864 shows or
 * hides loading according to "state", 36866 finishes the activity, and every other code is handed
 * to onCustomBroadcast.
 */
package com.app.library.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

class FragmentActivityReceiver extends BroadcastReceiver {
    final BaseFragmentActivity activity;

    FragmentActivityReceiver(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            PackageInfo pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // The action string is rebuilt from the package name on each delivery, matching the
            // one used to register and send.
            if (intent.getAction().equals(pi.packageName + ".broadcast")) {
                Bundle bundle = intent.getExtras();
                // A broadcast without the "intent" extra yields 0, so it lands in the default
                // branch.
                int intentStatus = bundle.getInt("intent");
                switch (intentStatus) {
                    case 36864:
                        // 控制页面的Loading
                        if (bundle.getBoolean("state")) {
                            activity.showLoading();
                        } else {
                            activity.hideLoading();
                        }
                        break;
                    case 36866:
                        // 关闭页面功能
                        activity.finish();
                        break;
                    default:
                        // 其他广播交给页面自行处理
                        Integer customIntentStatus = bundle.getInt("intent");
                        if (customIntentStatus != null) {
                            activity.onCustomBroadcast(customIntentStatus);
                        }
                        break;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Only the package lookup failure is caught; the broadcast is then dropped after
            // logging.
            Log.e("BaseActivity", e.getMessage());
        }
    }
}
