/*
 * Sends a touch video operation mode to the ring and reports the status byte from its reply.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.callback.ICallback

suspend fun sendTouchVideoOpModeBlock(callback: ICallback, videoOpMode: Int) {
    val req = byteArrayOf(0x81.toByte(), 0x1C.toByte(), videoOpMode.toByte())
    val exp = byteArrayOf(0x81.toByte(), 0x2C.toByte())
    val result = Ktx.runIo {
        BtHelper.requestHex(req, exp)
    }.await()
    if (result == null) {
        // -1 marks a missing or short reply; otherwise the reply's third byte is passed on.
        callback.result(-1)
        return
    }
    if (result.size < 3) {
        callback.result(-1)
        return
    }
    callback.result(result[2].toInt())
}
