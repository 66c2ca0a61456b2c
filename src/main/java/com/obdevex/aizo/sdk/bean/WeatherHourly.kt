package com.obdevex.aizo.sdk.bean

import com.obdevex.aizo.bean.WeatherDate

/**
 * 小时天气：天气类型、温度（℃）
 */
data class WeatherHourly(val date: WeatherDate, val weatherType: Int, val temperature: Int)
