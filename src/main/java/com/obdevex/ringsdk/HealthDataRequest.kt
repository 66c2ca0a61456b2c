/*
 * Builds a health data command from a fixed two-byte header and the byte form of the given time,
 * then sends it with BtHelper.requestHex.
 */
package com.obdevex.ringsdk

import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper

/**
 * @ClassName:      HealthDataRequest
 *
 */
internal class HealthDataRequest(private val timeInMills: Long) : suspend () -> Unit {
    override suspend fun invoke() {
        // 命令头 0xCC 0x61，后接时间字节
        val request = ByteUtil.concatAll(byteArrayOf(0xCC.toByte(), 0x61), AizoComUtil.getTimeByte(timeInMills))
        // The two header bytes always lead the array, and whatever getTimeByte returns follows
        // them.
        BtHelper.requestHex(request)
    }
}
