/*
 * Supplies the connected device MAC on each call, or an empty string when BtHelper.mac() returns
 * null.
 */
package com.obdevex.ringsdk.be

/** 提供当前设备的 mac 地址 */
object MacProvider : () -> String {
    override fun invoke(): String {
        return BtHelper.mac() ?: ""
    }
}
