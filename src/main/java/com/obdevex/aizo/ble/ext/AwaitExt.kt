/*
 * Decorates an IAwait task: each wrapper runs nothing until its own await is called, then delays,
 * catches or repeats the wrapped task, so wrappers can be chained in any order.
 */
package com.obdevex.aizo.ble.ext

import com.brinobex.product.util.tryAwait as productTryAwait
import com.obdevex.aizo.ble.util.IAwait
import kotlinx.coroutines.delay

/**
 * 执行任务，异常时返回 null
 */
suspend fun <T> IAwait<T>.tryAwait(): T? = productTryAwait()

/**
 * 延迟 [time] 毫秒后再执行任务
 */
fun <T> IAwait<T>.startDelay(time: Long): IAwait<T> = object : IAwait<T> {
    override suspend fun await(): T {
        delay(time)
        return this@startDelay.await()
    }
}

/**
 * 任务出错时执行 [block]，以其结果代替异常
 */
fun <T> IAwait<T>.onErrorReturn(block: (Throwable) -> T): IAwait<T> = object : IAwait<T> {
    override suspend fun await(): T = try {
        this@onErrorReturn.await()
    } catch (e: Exception) {
        // Only Exception is caught, so an Error still propagates past block.
        block(e)
    }
}

/**
 * 最多执行 [count] 次，直到 [stop] 为 true，每次间隔 [period] 毫秒；异常时返回 null
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> IAwait<T>.tryRepeatT(count: Long, period: Long = 0, stop: suspend (T?) -> Boolean): T? = try {
    // The result is cast back to T unchecked, and any Exception escaping the repeat ends the call
    // with null instead of propagating.
    TryRepeatAwait(count, this, { stop(it as T?) }, period).await() as T
} catch (e: Exception) {
    null
}
