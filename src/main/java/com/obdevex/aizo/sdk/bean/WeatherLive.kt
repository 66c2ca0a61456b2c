package com.obdevex.aizo.sdk.bean

import com.obdevex.aizo.bean.WeatherDate

/**
 * 实时天气：天气类型、温度（℃）、湿度（%）
 */
data class WeatherLive(val date: WeatherDate, val weatherType: Int, val temperature: Int, val humidity: Int)
