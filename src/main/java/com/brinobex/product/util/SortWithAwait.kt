package com.brinobex.product.util

/**
 * 排序逻辑
 */
class SortWithAwait(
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
     * Sorts the awaited list in place and returns that same object, not a copy.
     */
    override suspend fun await(): Any? = source.await().apply {
        (this as MutableList<Any?>).sortWith(comparator)
    }
}
