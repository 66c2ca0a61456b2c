/*
 * Narrows a wrapped list result to one index range.
 */
package com.brinobex.product.util

/**
 * 裁剪列表逻辑
 */
class SubListAwait(
    /**
     * 被裁剪列表协程对象
     */
    private val source: IAwait<*>,
    /**
     * 起始索引(包含)
     */
    private val fromIndex: Int,
    /**
     * 结束索引(不包含)
     */
    private val toIndex: Int,
) : IAwait<Any?> {
    /**
     * Returns a view of the source list, not a copy.
     */
    override suspend fun await(): Any? = (source.await() as List<Any?>)
        .subList(fromIndex, toIndex)
}
