package com.obdevex.aizo.sdk.bean

import com.obdevex.aizo.bean.WeatherDate

/**
 * 每日天气：天气类型、最低/最高温度（℃）
 */
data class WeatherDaily(val date: WeatherDate, val weatherType: Int, val minTemperature: Int, val maxTemperature: Int)
