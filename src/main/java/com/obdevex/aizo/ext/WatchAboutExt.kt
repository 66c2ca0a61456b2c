/*
 * Derives watch properties from WatchAbout fields: a chip code from terminalPlatform, the dial
 * shape from dialShape, and pixel dimensions parsed from displayScreen. Those dimensions feed the
 * height and width ratios.
 */
package com.obdevex.aizo.ext

import com.obdevex.aizo.sdk.result.WatchAbout
import java.util.Locale

/**
 * 手表型号
 */
val WatchAbout?.watchFirm: Int
    get() = when {
        // Matching ignores case, and RTL is checked first. Null or no match gives -1, which both
        // is-checks reject.
        this?.terminalPlatform?.contains("RTL", true) == true -> {//瑞昱
            1
        }
        this?.terminalPlatform?.contains("JLA", true) == true -> {//杰里
            2
        }
        else -> {
            -1
        }
    }

/**
 * 是否是瑞昱芯片
 */
fun WatchAbout?.isRealtel(): Boolean = watchFirm == 1

/**
 * 是否是杰里芯片
 */
fun WatchAbout?.isJieli(): Boolean = watchFirm == 2

/**
 * 判断手表是否为圆形表盘
 */
val WatchAbout.isRoundDial: Boolean
    get() {
        return this.dialShape == 1
    }

/**
 * 判断手表是否为方形表盘
 */
fun WatchAbout.isSquareDial(): Boolean = this.dialShape == 2

/**
 * 获取表盘大小
 */
val WatchAbout?.screen: IntArray
    get() {
        try {
            if (this == null || (this is List<*> && this.isEmpty())) return intArrayOf(0, 0)
            // Expects text like "a@360x400": the second @-separated part is split on x, giving
            // [360, 400]. Any parse failure is caught and yields [0, 0].
            val array = this?.displayScreen!!.split("@")
            if (array.size > 1) {
                val ary = array[1].lowercase(Locale.getDefault()).split("x")
                if (ary.size >= 2) {
                    return intArrayOf(ary[0].toInt(), ary[1].toInt())
                }
            }
        } catch (e: Throwable) {
        }
        return intArrayOf(0, 0)
    }

val WatchAbout.heightScale: Double
    get() = try {
        // For [360, 400] this is 400 / 360 ≈ 1.11, and widthScale gives 0.9.
        val screenSize = screen
        // With [0, 0] the division is skipped and the 1.0 fallback is used.
        if (screenSize[0] == 0) 1.0 else screenSize[1] * 1.0 / screenSize[0]
    } catch (e: Exception) {
        1.0
    }

val WatchAbout.widthScale: Double
    get() = try {
        val screenSize = screen
        if (screenSize[1] == 0) 1.0 else screenSize[0] * 1.0 / screenSize[1]
    } catch (e: Exception) {
        1.0
    }
