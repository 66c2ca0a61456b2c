/*
 * Sends a raw data request through BeRawDataUtil for one day, given by cleanDay(date), starting
 * after lastMeasureId.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.BeRawDataUtil
import com.obdevex.ringsdk.ext.cleanDay

/**
 * @ClassName:      EmotionDataRequest
 *
 */
internal class EmotionDataRequest(private val date: Long, private val lastMeasureId: Long) :
    suspend () -> Unit {
    override suspend fun invoke() {
        // The literals 6, 5 and 1 are fixed for every call; only the day and measure id change
        // between requests.
        BeRawDataUtil.sendRawDataRequest(
            6,
            cleanDay(date),
            lastMeasureId,
            5,
            1
        )
    }
}
