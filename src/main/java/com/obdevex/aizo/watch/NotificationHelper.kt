/*
 * Maps a notification's package name to a numeric type code; unknown packages give 0.
 */
package com.obdevex.aizo.watch

object NotificationHelper {

    var WECHAT_PKG = "com.tencent.mm"
    var QQ_PKG = "com.tencent.mobileqq"
    var MSG_PKG = "com.android.mms"
    var DINGDING_PKG = "com.alibaba.android.rimet"

    /**
     * Compares the name exactly against the current values of the mutable package fields, so
     * reassigning WECHAT_PKG changes which name yields 2.
     */
    fun getNotificationFlag(pkgName: String): Int {


        return when (pkgName) {
            MSG_PKG -> {
                1
            }
            QQ_PKG -> {
                3
            }
            WECHAT_PKG -> {
                2
            }
            DINGDING_PKG -> {
                4
            }
            else -> {
                0
            }
        }
    }
}
