package com.brinobex.product.util

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * 进程工具
 */
object ProductUtil {
    /**
     * 当前进程是否为应用主进程（进程名等于包名）
     */
    fun isMainProcess(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val name = am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        return name == null || name == context.packageName
    }
}
