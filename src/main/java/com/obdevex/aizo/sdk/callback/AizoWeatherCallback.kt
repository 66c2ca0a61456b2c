/*
 * The Int says which kind of weather the device asked for.
 */
package com.obdevex.aizo.sdk.callback

/**
 * 设备请求天气信息的回调
 */
fun interface AizoWeatherCallback {
    fun needWeather(weatherClass: Int)
}
