/*
 * Waits for the reply to a two-byte query sent inside an IO task. The callback runs in the
 * caller's context with byte 2, or -1 if fewer than three bytes arrive.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.callback.ICallback

suspend fun queryTouchWorkState(callback: ICallback) {
    val bytes = Ktx.runIo {
        BtHelper.requestHex(
            byteArrayOf(0x81.toByte(), 0x17),
            byteArrayOf(0x81.toByte(), 0x27)
        )
    }.await()

    if (bytes?.size?.let { it >= 3 } == true) {
        callback.result(bytes[2].toInt())
    } else {
        callback.result(-1)
    }
}
