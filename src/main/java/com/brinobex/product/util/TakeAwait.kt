/*
 * Keeps the first count elements of a wrapped iterable result.
 */
package com.brinobex.product.util

/**
 * 截取元素逻辑类
 */
class TakeAwait(
    private val source: IAwait<*>,
    private val count: Int,
) : IAwait<Any?> {
    override suspend fun await(): Any? = (source.await() as Iterable<Any?>)
        .take(count)
}
