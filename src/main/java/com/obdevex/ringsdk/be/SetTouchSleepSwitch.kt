package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.callback.ICallback

// Sends the command and reports reply byte 2, or 0 when there is no usable reply.
suspend fun setTouchSleepSwitch(callback: ICallback, state: Int) {
    Ktx.runIo {
        // state is cut to its low 8 bits, so 256 is sent as 0.
        BtHelper.requestHex(byteArrayOf(0x81.toByte(), 0x1E.toByte(), state.toByte()), byteArrayOf(0x81.toByte(), 0x2E.toByte()))
    }.await()?.let {
        // Byte to Int keeps the sign: a reply byte of 0xFF reports -1, not 255.
        callback.result(if (it.size >= 3) it[2].toInt() else 0)
    } ?: callback.result(0)
}
