/*
 * The single suspend contract that the tasks of runIo and runMain implement.
 */
package com.brinobex.product.util

/**
 * 可挂起等待的协程任务：每次 [await] 执行一次任务并返回其结果
 */
interface IAwait<T> {
    suspend fun await(): T
}
