/*
 * Reads device and locale facts as small integer codes and sizes images to an aspect ratio. The
 * asset helpers use the app context from AizoProvider, and getScaleMaxPiex uses getWidthScale to
 * compare ratios before fitting.
 */
package com.obdevex.aizo.util

import android.os.Build
import com.obdevex.aizo.base.AizoProvider
import com.obdevex.aizo.ext.divApp
import java.util.Locale
import java.util.TimeZone

object AizoUtil {

    fun getAssetsFolder(path: String): MutableList<String> {

        return AizoProvider.context.assets.list(path)?.toMutableList() ?: mutableListOf()
    }

    fun hasAssetsFolder(path: String) : Boolean {

        // True only when the listing exists and has at least one entry; a null listing counts as
        // absent.
        return !(AizoProvider.context.assets.list(path)?.isNullOrEmpty()?:true)
    }

    fun getRom() : Int {
        return when(Build.MANUFACTURER.lowercase(Locale.getDefault())) {
            "huawei" ->  1
            "xiaomi" -> 2
            "oppo" -> 3
            "vivo" -> 4
            else -> 0
        }
    }

    fun getTimeZone() : Int {
        // Uses the offset at the current instant, so daylight saving is included; integer division
        // drops partial hours, so +5:30 (19,800,000 ms) gives 5.
        return  TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (60 * 60 * 1000)
    }

    fun getLanguage() : Int {
        return when(Locale.getDefault().language.uppercase(Locale.getDefault())) {
            "ZH" ,"HK","TW"->  0
            "RU" -> 2
            else -> 1
        }
    }

    fun getWidthScale(width: Int, height: Int) : Double {
        return width.divApp(height.toDouble()) * 1.0f
    }

    fun getHeight(width: Int, widthScale: Double) : Int {
        return width.divApp(widthScale).toInt()
    }

    fun getScaleMaxPiex(maxWidthSize: Int, maxHeight: Int, widthScale: Int, heightScale: Int) : IntArray {

        if (getWidthScale(widthScale, heightScale) == getWidthScale(maxWidthSize, maxHeight)) {
            return intArrayOf(maxWidthSize, maxHeight)
        }
        var newW = maxWidthSize
        var newH = maxHeight


        // A wider target ratio keeps the full width and derives the height; otherwise the full
        // height is kept and the width is derived, truncated by toInt.
        if (widthScale>heightScale) {
            newH = (maxWidthSize * heightScale.divApp(widthScale.toDouble())).toInt()
        }
        else {
            newW = (maxHeight * widthScale.divApp(heightScale.toDouble())).toInt()
        }
        return intArrayOf(newW, newH)
    }
}
