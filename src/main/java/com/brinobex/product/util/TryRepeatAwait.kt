/*
 * Polls a wrapped await with delayTimeInMillis between rounds until stop accepts a result or the
 * checked rounds run out, then makes one last plain call whose result or error passes straight
 * through.
 */
package com.brinobex.product.util

import kotlinx.coroutines.delay

/**
 * 轮询逻辑
 */
class TryRepeatAwait(
    /**
     * 轮询次数<br/>
     *
     * - [Long.MAX_VALUE] : 无限轮询<br/>
     * - 0 : 无需轮询<br/>
     * - 其他正整数 : 轮询次数
     */
    numTimes: Long,
    /**
     * 协程代码块
     */
    private val source: IAwait<*>,
    /**
     * 结束轮询的逻辑
     */
    private val stop: CoroutineBlock<Any?, Boolean>,
    /**
     * 轮询循环毫秒数
     */
    private val delayTimeInMillis: Long,
) : IAwait<Any?> {

    /**
     * 剩余轮询次数
     */
    var remaining: Long = let {
        if (numTimes == Long.MAX_VALUE) {
            // 无限轮询
            numTimes
        } else {
            // One round is held back for the final plain call, so numTimes = 3 gives two checked
            // polls and then a third unchecked one.
            numTimes - 1
        }
    }

    override suspend fun await(): Any? {
        while (true) {
            if (remaining <= 0) {
                return source.await()
            }
            if (remaining != Long.MAX_VALUE) {
                remaining -= 1
            }

            var error: Throwable? = null
            val data: Any? = try {
                source.await()
            } catch (e: Throwable) {
                // Failures become null data, so stop decides whether polling ends.
                error = e
                null
            }

            if (stop.invoke(data)) {
                // A failed poll accepted by stop rethrows its original error.
                error?.let { throw it }
                return data
            }

            delay(delayTimeInMillis)
        }
    }
}
