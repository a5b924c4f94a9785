/*
 * Reads install and device details through the Application in AppContextHolder, which must be set
 * before any call. The string getters return an empty string instead of null when a value is
 * missing or the package lookup fails.
 */
package com.mm.pp.vv.ui.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/**
 * What the app tells its server about this install and device.
 */
public final class DeviceUtils {
    private DeviceUtils() {}

    public static boolean isHuaweiDevice() {
        // The comparison ignores case, so a manufacturer reported as "Honor" or "huawei" also
        // matches.
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** The app's version name. */
    public static String getVersion() {
        Context app = AppContextHolder.app;
        try {
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The distribution channel, from the manifest's "qid" meta-data. */
    public static String getQid() {
        Context app = AppContextHolder.app;
        try {
            // Without GET_META_DATA, metaData is left null and the lookup below would always give
            // an empty string.
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            // An absent key, or a value stored as a number rather than a string, reads as null
            // here and so returns an empty string.
            String qid = info.metaData != null ? info.metaData.getString("qid") : null;
            return qid != null ? qid : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** This device's id for the app. */
    public static String getUdi() {
        String id = Settings.Secure.getString(AppContextHolder.app.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }
}
