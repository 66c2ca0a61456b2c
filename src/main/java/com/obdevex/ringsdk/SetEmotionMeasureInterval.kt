/*
 * Passes the interval to EmotionIntervalHelper inside runIo, suspends until that call finishes,
 * then reports the helper's result through the callback.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.emotion.EmotionIntervalHelper
import com.brinobex.product.util.runIo

/**
 * @Desc 设置情绪测量周期
 */
internal suspend fun setEmotionMeasureInterval(callback: BCallback, interval: Int) {
    val await = runIo {
        return@runIo EmotionIntervalHelper.setInterval(interval)
    }.await()
    callback.result(await)
}
