package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.callback.ICallback

suspend fun querySosState(callback: ICallback) {
    val bytes = Ktx.runIo {
        BtHelper.requestHex(
            byteArrayOf(0x81.toByte(), 0x31),
            byteArrayOf(0x82.toByte(), 0x41)
        )
    }.await()

    // Reports the state byte at index 2, or -1 when the reply is missing or too short
    if (bytes?.size?.let { it >= 3 } == true) {
        // toInt() sign-extends, so state bytes above 0x7F come out negative.
        callback.result(bytes[2].toInt())
    } else {
        callback.result(-1)
    }
}
