/*
 * Sends a two-byte query inside an IO task and waits for the reply. It then passes reply byte 2 to
 * the callback, or -1 if the reply is null or shorter than three bytes.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.callback.ICallback

suspend fun queryTouchSleepSwitch(callback: ICallback) {
    val bytes = Ktx.runIo {
        BtHelper.requestHex(
            byteArrayOf(0x81.toByte(), 0x1D),
            byteArrayOf(0x81.toByte(), 0x2D)
        )
    }.await()

    if (bytes?.size?.let { it >= 3 } == true) {
        callback.result(bytes[2].toInt())
    } else {
        callback.result(-1)
    }
}
