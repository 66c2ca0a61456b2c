/*
 * Sends the touch app switch and the touch mode in one write and reports the outcome as a boolean.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.bean.DeviceSmartTouchMode
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.ext.logIx

/**
 * 设备智能触控开关设置 实时返回
 */
suspend fun setDeviceSmartTouchModeBlock(info: DeviceSmartTouchMode, callback: BCallback) {
    // Each field keeps only its low byte through toByte, e.g. 258 is sent as 2.
    val byteArray = byteArrayOf(
        0x81.toByte(),
        0x04,
        info.touchAppSwitch.toByte(),
        info.touchMode.toByte(),
    )
    val exp2 = byteArrayOf(0x82.toByte(), 4)
    val result = Ktx.runIo {
        BtHelper.requestHex(byteArray, exp2)
    }.await()
    // Success only means that a reply arrived; its bytes are not checked.
    if (result == null) {
        callback.result(false)
    } else {
        callback.result(true)
    }
    logIx("触控开关和模式设置结果：$result")
}
