/*
 * Holds air quality readings. updateTime defaults to the creation time in epoch milliseconds.
 */
package com.obdevex.aizo.sdk.bean

data class AirQuality(
    var aqi:Int,
    var level:Int,
    var pm10:Int,
    var pm2p5:Int,
    val updateTime:Long = System.currentTimeMillis(),
    var category:String? = null,
    var primaryPollutant:String? = null
){

}
