/*
 * Runs an EmotionDataRequest for the given date and last measure id, and suspends until it
 * returns; no result or callback comes back.
 */
package com.obdevex.ringsdk

import com.brinobex.product.util.runIo
import kotlinx.coroutines.CoroutineScope

/**
 * @ClassName:      EmotionDataBlock
 *
 */
internal class EmotionDataBlock(private val date: Long, private val lastMeasureId: Long) :
    suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not read here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        runIo(
            EmotionDataRequest(date, lastMeasureId)
        ).await()
    }
}
