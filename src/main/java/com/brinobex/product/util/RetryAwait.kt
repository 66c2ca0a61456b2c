/*
 * Re-runs a wrapped await after failures until it succeeds, the retry budget runs out or
 * checkRetry rejects the error, with an optional pause between attempts. retryTime lives on the
 * instance, so a later await call starts from whatever count earlier calls left.
 */
package com.brinobex.product.util

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * 重试逻辑
 */
class RetryAwait(
    times: Int,
    /**
     * 协程代码块
     */
    private val source: IAwait<*>,
    /**
     * 检查给定异常能否重试的逻辑
     */
    private val checkRetry: CoroutineBlock<Throwable, Boolean>,
    /**
     * 重试循环毫秒数
     */
    private val delayTimeInMillis: Long,
) : IAwait<Any?> {

    /**
     * 剩余重试次数<br/>
     *
     * - [Int.MAX_VALUE] : 无限重试<br/>
     * - 0 : 无需重试<br/>
     * - 其他正整数 : 重试次数，每执行一次，将剩余重试次数减一
     */
    var retryTime: Int = times

    override suspend fun await(): Any? {
        while (true) {
            try {
                return source.await()
            } catch (e: Throwable) {
                if (e is CancellationException) {
                    // Cancellation is rethrown at once and never spends a retry.
                    throw e
                }
                // 减一前的剩余重试次数，用于判断是否继续重试
                val currentRetryTime = retryTime
                /*
                重试次数减一
                 */
                if (currentRetryTime != Int.MAX_VALUE) {
                    retryTime -= 1
                }

                // Runs even when no retries remain. With times = 2, failures see 2 and 1 and
                // retry, and a third failure sees 0 and throws.
                val shouldRetry: Boolean = checkRetry.invoke(e)
                /*
                1. 执行重试 : 重试次数 > 0 && 适应于当前异常
                2. 抛出异常 : 非上条
                 */
                if (currentRetryTime <= 0 || !shouldRetry) {
                    // 抛出异常
                    throw e
                }

                // 休眠指定时间
                if (delayTimeInMillis > 0) {
                    delay(delayTimeInMillis)
                }
            }
        }
    }
}
