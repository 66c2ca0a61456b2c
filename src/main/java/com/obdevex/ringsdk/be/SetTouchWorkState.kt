package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.callback.ICallback

// Sends the command and reports reply byte 2, or 0 when there is no usable reply.
suspend fun setTouchWorkState(callback: ICallback, state: Int) {
    Ktx.runIo {
        BtHelper.requestHex(byteArrayOf(0x81.toByte(), 0x18.toByte(), state.toByte()), byteArrayOf(0x81.toByte(), 0x28.toByte()))
    }.await()?.let {
        // Byte to Int keeps the sign, so a reply byte above 0x7F reports as negative.
        callback.result(if (it.size >= 3) it[2].toInt() else 0)
    } ?: callback.result(0)
}
