// Stand-in for the Bugly crash reporter (it uploads to outside hosts and loads native code):
// it only records that it was started.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String appId;

    public static synchronized void initCrashReport(Context context, String id, boolean debug) {
        appId = id;
    }
}
