/*
 * runIo and runMain only capture the block, and each await hops to their dispatcher through
 * withContext before running it. repeat passes TryRepeatAwait a stop predicate that always returns
 * false.
 */
package com.brinobex.product.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * 在 [context] 中执行 [block] 的任务，每次 await 都重新执行一次
 */
private class ContextAwait<T>(private val context: CoroutineContext, private val block: suspend () -> T) : IAwait<T> {
    override suspend fun await(): T = withContext(context) { block() }
}

/**
 * IO 线程执行的任务
 */
fun <T> runIo(block: suspend () -> T): IAwait<T> = ContextAwait(Dispatchers.IO, block)

/**
 * 主线程执行的任务（已在主线程时直接执行）
 */
fun <T> runMain(block: suspend () -> T): IAwait<T> = ContextAwait(Dispatchers.Main.immediate, block)

/**
 * 执行任务，异常时返回 null
 */
suspend fun <T> IAwait<T>.tryAwait(): T? = try {
    await()
} catch (e: Exception) {
    // Cancellation arrives as CancellationException, which is an Exception, so it also yields
    // null; Errors still propagate.
    null
}

/**
 * 重复执行任务 [times] 次，每次间隔 [delayTimeInMillis] 毫秒，返回最后一次的结果
 */
fun repeat(await: IAwait<*>, times: Int, delayTimeInMillis: Long): IAwait<Any?> =
    TryRepeatAwait(times.toLong(), await, { false }, delayTimeInMillis)
