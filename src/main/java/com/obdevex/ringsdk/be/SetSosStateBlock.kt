/*
 * Sets the SOS state on the ring and reports the reply's third byte, or 0 when no usable reply
 * comes back.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.callback.ICallback

suspend fun setSosStateBlock(callback: ICallback, state: Int) {
    // state keeps only its low byte, e.g. 256 is sent as 0.
    val req = byteArrayOf(0x81.toByte(), 0x32.toByte(), state.toByte())
    val exp = byteArrayOf(0x82.toByte(), 0x42.toByte())
    val result = Ktx.runIo {
        BtHelper.requestHex(req, exp)
    }.await()
    if (result == null) {
        callback.result(0)
        return
    }
    if (result.size < 3) {
        callback.result(0)
        return
    }
    callback.result(result[2].toInt())
}
