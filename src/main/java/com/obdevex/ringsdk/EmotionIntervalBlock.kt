/*
 * Reads the emotion measurement interval through EmotionIntervalQuery and passes the integer to
 * the callback's result method.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.callback.ICallback
import com.brinobex.product.util.runIo
import kotlinx.coroutines.CoroutineScope

/**
 * @ClassName:      EmotionIntervalBlock
 *获取情绪测量间隔
 */
internal class EmotionIntervalBlock(private val callback: ICallback) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val interval = runIo(
            EmotionIntervalQuery()
        )
        // The await sits inside the call, so result runs only after the query finishes; an
        // exception from await skips the callback.
        callback.result(interval.await())
    }
}
