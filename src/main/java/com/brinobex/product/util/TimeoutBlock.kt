/*
 * Exposes a wrapped await as a suspend call with a CoroutineScope receiver.
 */
package com.brinobex.product.util

import kotlinx.coroutines.CoroutineScope

/**
 * 超时逻辑
 */
class TimeoutBlock(private val source: IAwait<*>) {

    suspend operator fun CoroutineScope.invoke(): Any? {
        return source.await()
    }

}
