/*
 * Runs a HealthDataRequest for the given millisecond time and suspends until it finishes; the
 * scope is unused and nothing is returned.
 */
package com.obdevex.ringsdk

import com.brinobex.product.util.runIo
import kotlinx.coroutines.CoroutineScope

/**
 * @ClassName:      HealthDataBlock
 *
 */
internal class HealthDataBlock(private val timeInMills: Long) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runIo(
            HealthDataRequest(timeInMills)
        ).await()
    }
}
