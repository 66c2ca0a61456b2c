package com.brinobex.product.util

/**
 * 协程代码块：接收一个参数，挂起执行后返回结果
 */
typealias CoroutineBlock<T, R> = suspend (T) -> R
