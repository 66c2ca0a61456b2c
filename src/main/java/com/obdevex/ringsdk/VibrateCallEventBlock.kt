/*
 * Suspends until VibrateManager.callEvent, run through runIo, finishes for the given event type.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.vibrate.VibrateManager
import com.brinobex.product.util.runIo

/**
 * 在 IO 线程中触发震动提醒事件
 */
suspend fun vibrateCallEventBlock(eventType: Int) {
    runIo { VibrateManager.callEvent(eventType) }.await()
}
