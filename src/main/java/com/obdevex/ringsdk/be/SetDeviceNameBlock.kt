/*
 * Writes a device name to the ring and reports the reply's third byte, or 0 when the reply is
 * missing or under 3 bytes.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.callback.ICallback

suspend fun setDeviceNameBlock(callback: ICallback, name: ByteArray) {
    val result = Ktx.runIo {
        // Names longer than 18 bytes are cut, e.g. a 20-byte name sends only its first 18.
        BtHelper.requestHex(
            ByteUtil.concatAll(
                byteArrayOf(0x81.toByte(), 0xa),
                name.take(18).toByteArray()
            ), byteArrayOf(0x82.toByte(), 0xa)
        )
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
