/*
 * Sends a sleep data query: the bytes of BeCmd.SLEEP_DATA_QUERY followed by the time bytes for the
 * given milliseconds.
 */
package com.obdevex.ringsdk

import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.ringsdk.be.BeCmd
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper

/**
 * @ClassName:      SleepDataRequest
 *
 */
class SleepDataRequest(private val timeInMills: Long) : suspend () -> Unit {
    override suspend fun invoke() {
        // Built like HealthDataRequest, but the leading bytes come from BeCmd.SLEEP_DATA_QUERY.
        val request =
            ByteUtil.concatAll(BeCmd.SLEEP_DATA_QUERY, AizoComUtil.getTimeByte(timeInMills))
        BtHelper.requestHex(request)
    }
}
