/*
 * Counts on the main looper: start posts the tick after initialDelay, and each tick hands the
 * current count to every subscriber, then either stops at end or increments and reposts itself
 * after period. With start 0 and end 3, every subscriber sees 0, 1, 2 and 3, and finish then gets
 * 3.
 */
package com.obdevex.aizo.util.timer

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

/**
 * 主线程计时器：从 [start] 起每隔 [period] 计数一次，每次回调 subscribe，计数到 [end] 时回调 finish
 */
class Interval(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
    private val initialDelay: Long = 0
) {
    private val handler = Handler(Looper.getMainLooper())
    private val subscribeList = mutableListOf<Interval.(Long) -> Unit>()
    private val finishList = mutableListOf<Interval.(Long) -> Unit>()
    private var count = start
    private val tick = object : Runnable {
        override fun run() {
            // Iterating over a copy lets a block add subscribers while it runs without breaking
            // the loop.
            subscribeList.toList().forEach { it(count) }
            if (count >= end) {
                stop(true)
                return
            }
            count++
            handler.postDelayed(this, unit.toMillis(period))
        }
    }

    fun subscribe(block: Interval.(Long) -> Unit): Interval = apply { subscribeList.add(block) }

    fun finish(block: Interval.(Long) -> Unit): Interval = apply { finishList.add(block) }

    fun start(): Interval = apply {
        count = start
        handler.postDelayed(tick, unit.toMillis(initialDelay))
    }

    /**
     * 停止计时，[callFinish] 为 true 时回调 finish
     */
    fun stop(callFinish: Boolean) {
        handler.removeCallbacks(tick)
        if (callFinish) finishList.toList().forEach { it(count) }
    }
}
