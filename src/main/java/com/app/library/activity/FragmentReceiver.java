/*
 * Routes app-internal broadcasts to one BaseFragment by the integer extra "intent". Code 36864
 * shows or hides loading according to "state". There is no finish case, so 36866 and every other
 * code go to onCustomBroadcast.
 */
package com.app.library.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

class FragmentReceiver extends BroadcastReceiver {
    final BaseFragment fragment;

    FragmentReceiver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // The fragment must still be attached, since its host activity supplies the package
            // name used to check the action.
            PackageInfo pi = fragment.getActivity().getPackageManager().getPackageInfo(fragment.getActivity().getPackageName(), 0);
            if (intent.getAction().equals(pi.packageName + ".broadcast")) {
                Bundle bundle = intent.getExtras();
                int intentStatus = bundle.getInt("intent");
                switch (intentStatus) {
                    case 36864:
                        // 控制页面的Loading
                        if (bundle.getBoolean("state")) {
                            fragment.showLoading();
                        } else {
                            fragment.hideLoading();
                        }
                        break;
                    default:
                        // 其他广播交给页面自行处理
                        Integer customIntentStatus = bundle.getInt("intent");
                        if (customIntentStatus != null) {
                            fragment.onCustomBroadcast(customIntentStatus);
                        }
                        break;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Only a failed package lookup is caught; the broadcast is then dropped after logging.
            Log.e("BaseFragment", e.getMessage());
        }
    }
}
