package com.obdevex.aizo.ext

import com.obdevex.aizo.bean.WeatherDate
import com.obdevex.aizo.sdk.bean.AirQuality
import com.obdevex.aizo.sdk.bean.WeatherDaily
import com.obdevex.aizo.sdk.bean.WeatherHourly
import com.obdevex.aizo.sdk.bean.WeatherLive
import com.obdevex.aizo.util.ByteUtil

/*
 * 发给手表的天气、空气质量与求助信息报文。天气报文的命令字与手表询问天气时的命令字相同：
 * 31 01 实时，31 02 小时，31 03 每日，31 11 空气质量。
 */

private fun WeatherDate.toBleArray() = byteArrayOf((year - 2000).toByte(), month.toByte(), day.toByte(), hour.toByte(), min.toByte())

/**
 * 实时天气：31 01 + 日期(年-2000,月,日,时,分) + 类型 + 温度 + 湿度
 */
fun WeatherLive?.toBleArray(): ByteArray = if (this == null) byteArrayOf() else ByteUtil.concatAll(
    byteArrayOf(0x31, 0x01), date.toBleArray(), byteArrayOf(weatherType.toByte(), temperature.toByte(), humidity.toByte())
)

/**
 * 空气质量：31 11 + aqi(2) + 等级 + pm10(2) + pm2.5(2)
 */
fun AirQuality.toBleArray(): ByteArray = ByteUtil.concatAll(
    byteArrayOf(0x31, 0x11), aqi.toByteBig(2), level.toByteBig(1), pm10.toByteBig(2), pm2p5.toByteBig(2)
)

/**
 * 求助信息：39 3A + UTF-8 文本（手表以 79 7A 应答）
 */
fun String.toBleArray(): ByteArray = ByteUtil.concatAll(byteArrayOf(0x39, 0x3A), toByteArray(Charsets.UTF_8))

/**
 * 每日天气，每天一包：31 03 + 总数 + 序号 + 日期 + 类型 + 最低温 + 最高温
 */
fun List<WeatherDaily>?.dailyToBleListArray(): List<ByteArray> = orEmpty().run { mapIndexed { index, it ->
    ByteUtil.concatAll(
        byteArrayOf(0x31, 0x03, size.toByte(), index.toByte()), it.date.toBleArray(),
        byteArrayOf(it.weatherType.toByte(), it.minTemperature.toByte(), it.maxTemperature.toByte())
    )
} }

/**
 * 小时天气，每小时一包：31 02 + 总数 + 序号 + 日期 + 类型 + 温度
 */
fun List<WeatherHourly>?.hourlyToBleListArray(): List<ByteArray> = orEmpty().run { mapIndexed { index, it ->
    ByteUtil.concatAll(
        byteArrayOf(0x31, 0x02, size.toByte(), index.toByte()), it.date.toBleArray(),
        byteArrayOf(it.weatherType.toByte(), it.temperature.toByte())
    )
} }
