/*
 * Formats Float and Double values as strings with 0, 1 or 2 decimals through NumberUtils.format,
 * rounding half-up by default. It also turns them into a percentage Int by applying toRoundingInt
 * and then compliance(0, 100).
 */
package com.obdevex.ringsdk.ext

import com.blankj.utilcode.util.NumberUtils
import com.brinobex.product.ext.compliance
import com.brinobex.product.ext.toRoundingInt

fun Float.to0Str(isHalfUp: Boolean = true): String = NumberUtils.format(this, 0, isHalfUp)

fun Float.to1Str(isHalfUp: Boolean = true): String = NumberUtils.format(this, 1, isHalfUp)

fun Float.to2Str(isHalfUp: Boolean = true): String = NumberUtils.format(this, 2, isHalfUp)

fun Float.toPercentage(): Int = this.toRoundingInt().compliance(0, 100)

fun Double.to0Str(isHalfUp: Boolean = true): String = NumberUtils.format(this, 0, isHalfUp)

fun Double.to2Str(isHalfUp: Boolean = true): String = NumberUtils.format(this, 2, isHalfUp)

fun Double.toPercentage(): Int = this.toRoundingInt().compliance(0, 100)
