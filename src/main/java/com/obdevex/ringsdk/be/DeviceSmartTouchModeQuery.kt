/*
 * Sends a query to the device over Bluetooth inside an IO task and hands the result to the
 * callback on the main thread. The reply is turned into a DeviceSmartTouchMode from two of its
 * bytes.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.bean.DeviceSmartTouchMode
import com.obdevex.ringsdk.callback.DeviceSmartTouchModeCallback
import com.obdevex.ringsdk.ext.logIx

suspend fun queryDeviceSmartTouchMode(callback: DeviceSmartTouchModeCallback) {
    Ktx.runIo {
        val bytes = BtHelper.requestHex(
            byteArrayOf(0x81.toByte(), 0x03),
            0x8203
        )
        // Reply carries the switch state at index 2 and the mode at index 3
        if (bytes?.size?.let { it >= 4 } == true) {
            DeviceManager.runMain {
                callback.deviceSmartTouch(
                    DeviceSmartTouchMode().copy(bytes[2].toInt(), bytes[3].toInt())
                )
            }
        } else {
            // A null reply, or one shorter than four bytes, still reaches the callback, with a
            // default DeviceSmartTouchMode.
            DeviceManager.runMain {
                callback.deviceSmartTouch(DeviceSmartTouchMode())
            }
        }
    }.await().also {
        logIx("触控开关和模式查询结果：$it")
    }
}
