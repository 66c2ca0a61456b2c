/*
 * Supplies a 32-character app id, reusing the value in LocalSaveInfo or deriving a new one from
 * build fields and the app name and storing it back.
 */
package com.obdevex.aizo.util

import android.os.Build
import com.obdevex.aizo.base.LocalSaveInfo
import com.obdevex.aizo.ble.ext.alogB
import java.util.UUID

object UdidUtil {

    /**
     * 获得自定义唯一id
     */
    fun getUniqueId() =
            with(LocalSaveInfo) {
                // Any stored value not exactly 32 characters is replaced; a generated id has 32,
                // so later calls reuse it.
                if (appId.length != 32) {
                    appId = getUniquePsuedoID()
                    alogB("AIZO SDK: No saved AppId, Generate new AppId=$appId")
                } else alogB("AIZO SDK: Saved AppId=$appId")
                appId
            }

    fun getUniquePsuedoID(): String {
        // "35" plus one digit per field, the field's length mod 10, giving 15 characters; a
        // 7-letter BOARD adds "7".
        val szDevIDShort = "35" +
                Build.BOARD.length % 10 + Build.BRAND.length % 10 +
                Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 +
                Build.HARDWARE.length % 10 + Build.HOST.length % 10 +
                Build.ID.length % 10 + Build.MANUFACTURER.length % 10 +
                Build.MODEL.length % 10 + Build.PRODUCT.length % 10 +
                Build.TAGS.length % 10 + Build.TYPE.length % 10 +
                Build.USER.length % 10
        with(LocalSaveInfo) {
            alogB("Create AppId, AppName=$appName")
            alogB("Create AppId, m_szDevIDShort=$szDevIDShort")
            // UUID text has 36 characters; removing its four hyphens leaves the 32 the length
            // check expects.
            val uuid =
                    UUID(szDevIDShort.hashCode().toLong(),
                            appName.hashCode().toLong()
                    ).toString().replace("-", "")
            alogB(uuid, "生成新AppId")
            return uuid
        }
    }

}
