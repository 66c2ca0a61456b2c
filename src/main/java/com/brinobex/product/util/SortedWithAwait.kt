package com.brinobex.product.util

/**
 * 排序逻辑
 */
class SortedWithAwait(
    /**
     * 协程代码块
     */
    private val source: IAwait<*>,
    /**
     * 对列表进行排序的逻辑
     *
     * @see Comparator.compare 大于 0 : t1 > t2<br/>
     * 等于 0 : t1 = t2<br/>
     * 小于 0 : t1 < t2
     */
    private val comparator: Comparator<Any?>,
) : IAwait<Any?> {
    /**
     * Returns a new sorted list and leaves the awaited collection unchanged; any Iterable works.
     */
    override suspend fun await(): Any? = (source.await() as Iterable<Any?>)
        .sortedWith(comparator)
}
