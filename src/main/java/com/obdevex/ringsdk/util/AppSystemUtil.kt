/*
 * Reads locale, Android version and manufacturer from the system for the activation upload, and
 * scales sizes proportionally.
 */
package com.obdevex.ringsdk.util

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import com.obdevex.aizo.ext.divApp
import com.obdevex.ringsdk.ext.logBx
import java.util.Locale

object AppSystemUtil {


    /** 当前语言 */
    val language: String
        get() = run {
            val configuration = Resources.getSystem().configuration
            val locale = getLocale(configuration)
            val language = locale.language
            logBx("当前语言：${locale.language}，当前国家：${locale.country}, 语言Tag：${Locale.getDefault().toLanguageTag()}")
            when {
                language.equals("ZH", true) -> run {
                    val lanTag = Locale.getDefault().toLanguageTag()
                    when {
                        lanTag.contains("Hant", true) -> "ZHT"
                        else -> "ZHS"
                    }
                }
                else -> language
            }
        }

    /** 当前国家 */
    val country: String
        get() = run {
            val configuration = Resources.getSystem().configuration
            val locale = getLocale(configuration)
            locale.country
        }

    /**
     * API 24 added a locale list; its first entry is the primary locale. Older versions use the
     * single deprecated locale field.
     */
    fun getLocale(config : Configuration): Locale = when{
        Build.VERSION.SDK_INT >= 24 -> {
            config.locales.get(0)
        }else -> {
        config.locale
    }

    }

    val androidVersion: String
        get() = Build.VERSION.RELEASE

    /** 获取等比例的高度 */
    fun getScaleAftHeight(width: Int, height: Int, afterWidth: Int) : Int {
        // Derives the new height for afterWidth from the original width-to-height ratio. toInt
        // then truncates the result toward zero.
        return getHeight(afterWidth, getWidthScale(width, height))
    }

    /** 获取宽高比例 */
    fun getWidthScale(width: Int, height: Int) : Double {
        return 1.0 * width.divApp(height.toDouble())
    }

    /** 获取高度 */
    fun getHeight(width: Int, widthScale: Double) : Int {
        return (width.divApp(widthScale)).toInt()
    }

    /** 获取手机厂商 */
    val manufacturer: String
        get() = Build.MANUFACTURER.uppercase(Locale.getDefault())
}
