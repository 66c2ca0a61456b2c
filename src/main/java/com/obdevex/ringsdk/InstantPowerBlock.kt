/*
 * Asks the device for its current power level by running InstantPowerRequest and waiting for the
 * send; any reply is not read here.
 */
package com.obdevex.ringsdk

import com.brinobex.product.util.runIo
import kotlinx.coroutines.CoroutineScope

/**
 * @ClassName:      InstantPowerBlock
 *请求当前的电量数据
 */
internal class InstantPowerBlock : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runIo(
            InstantPowerRequest()
        ).await()

    }
}
