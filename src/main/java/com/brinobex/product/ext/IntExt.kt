package com.brinobex.product.ext

/**
 * 求该值的pow次方
 * @param pow 指数
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Int.pow(pow: Int): Float {
    return Math.pow(this.toFloat().toDouble(), pow.toDouble()).toFloat()
}

/**
 * Int转Binary
 */
fun Int.toBinary(maxlength: Int = 1): String {
    return toByteArray(maxlength).toBinaryString()
}

/**
 * int转换到byte[]
 *
 * @param maxwidth max byte array of this int 只能是1—4
 */
fun Int.toByteArray(maxwidth: Int): ByteArray {
    val any: Any = this
    // An Int has only four bytes, so widths above 4 give an empty array.
    if (maxwidth > 4 || any is List<*> && any.isEmpty()) return ByteArray(0)
    val byteArray = ByteArray(maxwidth)
    for (i in byteArray.indices) {
        // Big-endian: the first byte takes the highest bits. For example, 0x1234 with width 2
        // gives [0x12, 0x34], and with width 1 gives [0x34], dropping the higher byte.
        val offset = (byteArray.lastIndex - i) * 8
        byteArray[i] = ((this shr offset) and 0xFF).toByte()
    }
    return byteArray
}

/**
 *    判断 other 不等于0 的情况下 进行 this/other 否则返回0
 */
infix inline fun Int.toDiv(other: Double): Double {
    // A zero divisor returns 0 instead of Infinity or NaN.
    return if (other == 0.0) 0.0 else this / other
}

/**
 * Int to hex
 */
fun Int.toHex(maxlength: Int = 1): String {
    return toByteArray(maxlength).toHex()
}

/**
 * 求该值的pow次方
 * @param pow 指数
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Int.pow(pow: Float): Float {
    return Math.pow(this.toFloat().toDouble(), pow.toDouble()).toFloat()
}

/**
 *    判断 other 不等于0 的情况下 进行 this/other 否则返回0
 */
infix inline fun Int.toDiv(other: Float): Float {
    return if (other == 0F) 0F else this / other
}

/**
 *    判断 other 不等于0 的情况下 进行 this/other 否则返回0
 */
infix inline fun Int.toDiv(other: Int): Int {
    // A zero divisor returns 0 instead of throwing ArithmeticException.
    return if (other == 0) 0 else this / other
}

/**
 *    判断 other 不等于0 的情况下 进行 this/other 否则返回0
 */
infix inline fun Int.toDiv(other: Long): Long {
    return if (other == 0L) 0L else this / other
}

/**
 * 判断是否合规
 * @param min 最小值
 * @param max 最大值
 * @return 该值
 */
fun Int.compliance(min: Int, max: Int): Int {
    // Clamps into min..max; for example, 15 with 0..10 gives 10.
    return if (this < min) min else if (this > max) max else this
}
