/*
 * Queries the device inside an IO task and waits for the reply. The callback gets reply byte 2, or
 * -1 when the reply is null or too short.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.callback.ICallback

suspend fun queryTouchVideoOpMode(callback: ICallback) {
    val bytes = Ktx.runIo {
        BtHelper.requestHex(
            byteArrayOf(0x81.toByte(), 0x1B),
            0x812B
        )
    }.await()

    if (bytes?.size?.let { it >= 3 } == true) {
        callback.result(bytes[2].toInt())
    } else {
        callback.result(-1)
    }
}
