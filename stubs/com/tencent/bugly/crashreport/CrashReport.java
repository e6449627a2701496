// Stand-in for the Bugly crash-report SDK's CrashReport (com.tencent.bugly.crashreport), which is
// not served: nothing is collected or sent; init only records the app id.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String appId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
    }
}
