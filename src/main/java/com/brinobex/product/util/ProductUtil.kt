/*
 * Compares this process's name, found by its pid, with the package name.
 */
package com.brinobex.product.util

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object ProductUtil {
    /** True when this process is the app's main process, whose name is the package name (or unknown). */
    fun isMainProcess(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list, or no entry with this pid, gives a null name, which counts as the
        // main process. A process named pkg:sync does not count.
        val name = am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        return name == null || name == context.packageName
    }
}
