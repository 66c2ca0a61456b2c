/*
 * Looks up the app's own package through the PackageManager with no flags and returns its
 * versionName, with a null name and a failed lookup both giving the same empty result.
 */
package com.calveza.wearsense.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionUtil {
    /** The app's version name from its package info, or "" when the package manager has none. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
