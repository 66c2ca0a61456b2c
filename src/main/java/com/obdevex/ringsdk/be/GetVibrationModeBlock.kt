/*
 * Asks the ring for the vibration modes of one mode number and hands the callback a parsed list,
 * or null on any failure. The reply's 2-byte header is dropped and the rest is cut into 8-byte
 * records.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.ringsdk.bean.VibrationModeBean
import com.obdevex.ringsdk.callback.VibrationModeCallback

suspend fun getVibrationModeBlock(mode: Int, callback: VibrationModeCallback) {
    // Only 0 to 254 are sent; any other value reports null without a request.
    if (mode < 0 || mode > 254) {
        callback.result(null)
        return
    }
    val result = Ktx.runIo {
        vibrationModeRequest(mode)
    }.await()

    if (result == null) {
        callback.result(null)
        return
    }
    // Under 10 bytes means there is not even one full record after the header.
    if (result.size < 10) {
        callback.result(null)
        return
    }
    // The header split gives list[1] as the remaining size-2 bytes.
    val list = result.split(intArrayOf(2, result.size - 2))
    val excludeCommands = list[1]
    // 每 8 字节为一条振动模式
    val vibrationNum = excludeCommands.size / 8
    val vibrationModeList: MutableList<VibrationModeBean> = ArrayList()
    for (i in 0 until vibrationNum) {
        val singleVibrationBytes = ByteArray(8)
        excludeCommands.copyInto(
            singleVibrationBytes,
            0,
            i * 8,
            i * 8 + 8)
        val singleVibrationList = singleVibrationBytes.split(intArrayOf(1, 1, 1, 1, 2, 1, 1))
        vibrationModeList.add(
            VibrationModeBean().copy(
                singleVibrationList[0].toIntBig(),
                singleVibrationList[1].toIntBig(),
                singleVibrationList[2].toIntBig(),
                singleVibrationList[3].toIntBig()
            )
        )
    }
    callback.result(vibrationModeList)
}
