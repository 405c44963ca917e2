// Stand-in for the Tencent Bugly SDK: keeps the app id and user id; no crash report is sent.
package com.tencent.bugly.crashreport;

import android.content.Context;

import com.tencent.bugly.BuglyStrategy;

public class CrashReport {
    private static String appId;
    private static String userId;

    public static void initCrashReport(Context context, String appId, boolean debug, BuglyStrategy strategy) {
        CrashReport.appId = appId;
    }

    public static void setUserId(String userId) {
        CrashReport.userId = userId;
    }

    public static class UserStrategy extends BuglyStrategy {
        public UserStrategy(Context context) {
        }
    }
}
