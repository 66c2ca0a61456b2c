package com.obdevex.ringsdk

import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper

/**
 * @ClassName:      SleepDataRequest
 *
 */
internal class SleepDataRequest(private val timeInMills: Long) : suspend () -> Unit {
    override suspend fun invoke() {
        val request =
            ByteUtil.concatAll(byteArrayOf(), AizoComUtil.getTimeByte(timeInMills))
        BtHelper.requestHex(request)
    }
}
