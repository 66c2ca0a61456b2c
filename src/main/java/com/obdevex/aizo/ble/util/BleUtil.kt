/*
 * Reports whether the caller runs on the main looper's thread.
 */
package com.obdevex.aizo.ble.util

import android.os.Looper

internal object BleUtil {
    fun isMainThread(): Boolean {
        return Looper.getMainLooper() == Looper.myLooper()
    }
}
