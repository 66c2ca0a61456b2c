/*
 * Retries a source await until stop accepts its result, waiting period milliseconds between tries;
 * an exception inside the loop counts as a null result. Long.MAX_VALUE means retry without limit.
 */
package com.obdevex.aizo.ble.ext

import com.obdevex.aizo.ble.util.IAwait

/**
 * Delay 后重复执行指定动作
 * @param count 执行的次数
 * @param source 待执行的动作
 * @param period 每次执行的间隔
 */
class TryRepeatAwait(count: Long, private val source: IAwait<*>, private val stop:suspend (ret:Any?) -> Boolean, private val period: Long) : IAwait<Any?> {
    /**
     * A count of 3 gives 2: two guarded tries, then one final unguarded await, and a count of 1 or
     * less skips the loop. The value is never reset, so a later await() starts from whatever is
     * left.
     */
    var remaining: Long = if (count != Long.MAX_VALUE) count - 1 else Long.MAX_VALUE
    override suspend fun await(): Any? {
        while (remaining > 0) {
            if (remaining != Long.MAX_VALUE) { remaining -= 1 }
            val ret = try {
                source.await()
            } catch (e: Throwable) {
                null
            }
            if (stop(ret)) return ret
            kotlinx.coroutines.delay(period)
        }
        return source.await()
    }
}
