/*
 * Packs the bean's mode number, times, duration and interval into a ten-byte command ending in
 * four 0xFF bytes, sends it through BtHelper on the IO dispatcher, and awaits the reply.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.bean.VibrationModeBean
import com.obdevex.ringsdk.callback.ICallback

// Sends the command and reports reply byte 2, or 0 when there is no usable reply.
suspend fun setVibrationMode(callback: ICallback, mode: VibrationModeBean) {
    Ktx.runIo {
        // Each field keeps only its low eight bits, so a duration of 300 is sent as 44.
        BtHelper.requestHex(
            byteArrayOf(
                0xEA.toByte(),
                0x01.toByte(),
                mode.modeNo.toByte(),
                mode.times.toByte(),
                mode.duration.toByte(),
                mode.interval.toByte(),
                0xFF.toByte(),
                0xFF.toByte(),
                0xFF.toByte(),
                0xFF.toByte()
            ), byteArrayOf(0xEA.toByte(), 0x11.toByte())
        )
    }.await()?.let {
        // The byte converts as a signed value, so a reply byte of 0xFF is reported as -1.
        callback.result(if (it.size >= 3) it[2].toInt() else 0)
    } ?: callback.result(0)
}
