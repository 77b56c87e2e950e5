/*
 * Holds the Application passed to init, which must run before any other method here: until then
 * getContext returns null and the others throw a NullPointerException. isDebug reads the
 * debuggable flag of the installed package.
 */
package com.fenmevik.component.commonsdk.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The application context and facts about the installed app.
 */
public final class AppUtil {

    private static Application sApplication;

    private AppUtil() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static Context getContext() {
        return sApplication;
    }

    public static boolean isDebug() {
        // Checks the flag in the installed application's info, so it follows the debuggable
        // setting the package was built with.
        return (sApplication.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The version name and code, for example "1.0.10_10".
     */
    public static String getAppVersionAndCode() {
        try {
            PackageInfo info = sApplication.getPackageManager().getPackageInfo(sApplication.getPackageName(), 0);
            return info.versionName + "_" + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package manager does not find the app's own
            // package.
            return "";
        }
    }
}
