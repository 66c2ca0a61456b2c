/*
 * Derives stable identifiers from fixed inputs: a UUID string from a BLE MAC address, and a
 * 32-character app ID built from device build fields and the saved app name. uniqueId reads the
 * saved ID from LocalSave and fills it from uniquePsuedoID when it is missing or malformed, so
 * later reads return the stored value.
 */
package com.obdevex.ringsdk.util

import android.os.Build
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.ext.logBx
import java.util.Locale
import java.util.UUID

object UuidUtil {

    /**
     * 获取BLE对于的UUID
     */
    fun genUuidFromMac(mac: String): String {
        // Expects at least 12 characters once colons are removed; e.g. "aa:bb:cc:dd:ee:ff" becomes
        // "AABBCCDDEEFF", and the hashes of "AABBCC" and "DDEEFF" form the two UUID halves, so a
        // MAC always maps to the same UUID.
        val str = mac.uppercase(Locale.ROOT).replace(":", "")
        return UUID(str.substring(0..5).hashCode().toLong(), str.substring(6..11).hashCode().toLong()).toString()
    }

    /**
     * 获取保存的 AppUid
     */
    val uniqueId: String
        get() {
            // Length 32 matches the dash-free UUID that uniquePsuedoID produces, so any other
            // length is treated as unset and replaced.
            return if (LocalSave.appUid.length != 32) { // 没有存储AppUid
                LocalSave.appUid = uniquePsuedoID;
                ("AIZO RING: No saved AppUid, Generate new AppId=" + LocalSave.appUid).logBx()
                LocalSave.appUid
            } else {
                ("AIZO RING: Saved AppUid=" + LocalSave.appUid).logBx()
                LocalSave.appUid
            }
        }

    /**
     * Return pseudo unique ID
     */
    val uniquePsuedoID: String
        get() {
            val szDevIDShort = StringBuilder("35").apply {
                // Each field adds only the last digit of its length, e.g. a six-character BRAND
                // appends 6.
                append(Build.BOARD.length % 10)
                append(Build.BRAND.length % 10)
                append(Build.DEVICE.length % 10)
                append(Build.DISPLAY.length % 10)
                append(Build.HARDWARE.length % 10)
                append(Build.HOST.length % 10)
                append(Build.ID.length % 10)
                append(Build.MANUFACTURER.length % 10)
                append(Build.MODEL.length % 10)
                append(Build.PRODUCT.length % 10)
                append(Build.TAGS.length % 10)
                append(Build.TYPE.length % 10)
                append(Build.USER.length % 10)
            }.toString()
            ("Create AppId, AppName=" + LocalSave.appName).logBx()
            "Create AppId, m_szDevIDShort=$szDevIDShort".logBx()
            // The same build fields and app name give the same ID; removing the dashes leaves 32
            // hex characters.
            val serial = UUID(szDevIDShort.hashCode().toLong(), LocalSave.appName.hashCode().toLong()).toString().replace("-", "")
            serial.logBx("生成新AppId")
            return serial
        }
}
