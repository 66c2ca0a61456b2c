/*
 * Aggregate statistics over a collection through a numeric selector: averages, a [max, average,
 * min] triple in Float, Int or Long, and a check for consecutive values. Each function returns a
 * fixed fallback (0F, -1, a triple of -1 or false) when the collection is empty or when the
 * selector throws inside runCatching.
 */
package com.obdevex.ringsdk.ext

fun <T> Collection<T>.calculateAvgF(selector: (T) -> Number): Float {
    if (isEmpty()) return 0F
    return this.runCatching {
        var sum = selector(first()).toFloat()
        drop(1).forEach { sum += selector(it).toFloat() }
        sum / size
    }.getOrDefault(0F)

}

fun <T> Collection<T>.calculateAvgI(selector: (T) -> Number): Int {
    if (isEmpty()) return -1
    return this.runCatching {
        var sum = selector(first()).toInt()
        drop(1).forEach { sum += selector(it).toInt() }
        // Integer division truncates, so values 1 and 2 average to 1.
        sum / size
    }.getOrDefault(-1)

}

fun <T> Collection<T>.calculateMaxAvgMinF(selector: (T) -> Number): FloatArray {
    // The result order is max, average, min, so 3, 1, 2 → [3.0, 2.0, 1.0].
    val res = floatArrayOf(-1F, -1F, -1F)
    if (isEmpty()) return res
    return this.runCatching {
        var max = selector(first()).toFloat()
        var min = max
        var sum = max
        drop(1).forEach {
            val i = selector(it).toFloat()
            if (min > i) min = i
            if (max < i) max = i
            sum += i
        }
        res[0] = max
        res[1] = sum / size
        res[2] = min
        res
    }.getOrDefault(res)
}

fun <T> Collection<T>.calculateMaxAvgMinI(selector: (T) -> Number): IntArray {
    val res = intArrayOf(-1, -1, -1)
    if (isEmpty()) return res
    return this.runCatching {
        var max = selector(first()).toInt()
        var min = max
        var sum = max
        drop(1).forEach {
            val i = selector(it).toInt()
            if (min > i) min = i
            if (max < i) max = i
            sum += i
        }
        res[0] = max
        res[1] = sum / size
        res[2] = min
        res
    }.getOrDefault(res)
}

fun <T> Collection<T>.calculateMaxAvgMinL(selector: (T) -> Number): LongArray {
    val res = longArrayOf(-1L, -1L, -1L)
    if (isEmpty()) return res
    return this.runCatching {
        var max = selector(first()).toLong()
        var min = max
        var sum = max
        drop(1).forEach {
            val i = selector(it).toLong()
            if (min > i) min = i
            if (max < i) max = i
            sum += i
        }
        res[0] = max
        res[1] = sum / size
        res[2] = min
        res
    }.getOrDefault(res)
}

fun <T> Collection<T>.isSorted(selector: (T) -> Number): Boolean {
    // True only when each value is exactly one more than the previous, as in 4, 5, 6. Repeats or
    // gaps give false, and a single element gives true. The return inside forEach leaves isSorted
    // directly, since both runCatching and forEach are inline.
    if (isEmpty()) return false
    return runCatching {
        var preV = selector(first()).toInt()
        drop(1).forEach {
            val v = selector(it).toInt()
            if (preV != v - 1) return false
            preV = v
        }
        true
    }.getOrDefault(false)
}
