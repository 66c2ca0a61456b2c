/*
 * Suspending wrappers around withContext that each run a block on one fixed dispatcher (Default,
 * IO, Main or Unconfined) and return the block's result to the caller, which resumes in its own
 * context afterwards.
 */
package com.obdevex.ringsdk.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 一个挂起函数，用于在协程中切换到指定的线程或上下文块中执行代码。
 * @param block 在切换到指定线程或上下文块后将执行的代码。(默认线程：[Dispatchers.Default])
 */
suspend fun <T> withDefault(block: suspend CoroutineScope.() -> T): T {
    return withContext(Dispatchers.Default, block)
}

/**
 * 挂起函数，用于在协程中切换到指定的线程或上下文块中执行代码。
 * @param block 在切换到指定线程或上下文块后将执行的代码。(默认线程：[Dispatchers.IO])
 */
suspend fun <T> withIO(block: suspend CoroutineScope.() -> T): T {
    return withContext(Dispatchers.IO, block)
}

/**
 * 挂起函数，用于在协程中切换到指定的线程或上下文块中执行代码。
 * @param block 在切换到指定线程或上下文块后将执行的代码。(默认线程：[Dispatchers.Main])
 */
suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T {
    return withContext(Dispatchers.Main, block)
}

/**
 * 挂起函数，用于在协程中切换到指定的线程或上下文块中执行代码。
 * @param block 在切换到指定线程或上下文块后将执行的代码。(线程：[Dispatchers.Unconfined])
 */
suspend fun <T> withUnconfined(block: suspend CoroutineScope.() -> T): T {
    // Unconfined starts the block in the caller's thread and, after its first suspension,
    // continues on whichever thread resumed it.
    return withContext(Dispatchers.Unconfined, block)
}
