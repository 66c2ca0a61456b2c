package com.brinobex.product.ext

import kotlin.math.roundToInt

/**
 * 四舍五入取整
 */
fun Float.toRoundingInt(): Int = roundToInt()

/**
 * 四舍五入取整
 */
fun Double.toRoundingInt(): Int = roundToInt()

/**
 *    判断 other 不等于0 的情况下 进行 this/other 否则返回0
 */
infix fun Float.toDiv(other: Number): Float = if (other.toFloat() == 0F) 0F else this / other.toFloat()

/**
 * 判断是否合规
 * @param min 最小值
 * @param max 最大值
 * @return 该值
 */
fun Float.compliance(min: Float, max: Float): Float = if (this < min) min else if (this > max) max else this
