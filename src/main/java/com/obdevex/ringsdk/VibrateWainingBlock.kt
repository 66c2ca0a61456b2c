/*
 * Fetches vibration warning data for the given type from VibrateManager on the IO dispatcher, then
 * passes the result to the callback.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.callback.VibrateWainingDataCallback
import com.obdevex.ringsdk.vibrate.VibrateManager
import com.brinobex.product.util.runIo
import kotlinx.coroutines.CoroutineScope

class VibrateWainingBlock(
    private val callback: VibrateWainingDataCallback,
    private val type: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = runIo { VibrateManager.getWaining(type) }.await()
        // Unlike HandleDeviceBlock, the callback is not posted through runMain.
        callback.onVibrateWainingData(result)
    }
}
