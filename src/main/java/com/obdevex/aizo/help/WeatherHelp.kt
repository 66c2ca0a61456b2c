/*
 * Sends weather and air-quality data to the device over Bluetooth. Each method returns without
 * sending when aizoBtCommend reports no connection. Otherwise it converts its input with
 * toBleArray or one of the list extensions and passes the result to requestHex. Daily and hourly
 * lists can yield several requests, which are sent one after another in the order the extension
 * returns them.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.ext.dailyToBleListArray
import com.obdevex.aizo.ext.hourlyToBleListArray
import com.obdevex.aizo.ext.toBleArray
import com.obdevex.aizo.sdk.bean.AirQuality
import com.obdevex.aizo.sdk.bean.WeatherDaily
import com.obdevex.aizo.sdk.bean.WeatherHourly
import com.obdevex.aizo.sdk.bean.WeatherLive

class WeatherHelp(val aizoBtCommend: AizoBtCommend):BaseBeHelp (aizoBtCommend){

    //设置空气质量
    fun sendAirQuality(airQuality: AirQuality){
        if(!aizoBtCommend.isConnect()){
            return
        }
        val req = airQuality.toBleArray()
        aizoBtCommend.requestHex(req)
    }

    //设置天气每日
    fun sendWeatherDaily(dailyList: List<WeatherDaily>?){
        if(!aizoBtCommend.isConnect()){
            return
        }

        // A null list goes to the extension as is, and the extension decides how many packets it
        // yields.
        for(req in dailyList.dailyToBleListArray()){
            aizoBtCommend.requestHex(req)
        }
    }

    //设置天气小时
    fun sendWeatherHourly(hourlyList: List<WeatherHourly>?){
        if(!aizoBtCommend.isConnect()){
            return
        }

        for(req in hourlyList.hourlyToBleListArray()){
            aizoBtCommend.requestHex(req)
        }
    }

    //设置天气现况
    fun sendWeatherLive(weatherLive: WeatherLive?){
        if(!aizoBtCommend.isConnect()){
            return
        }
        // weatherLive may be null here, and the conversion extension decides what is then sent.
        val req = weatherLive.toBleArray()
        aizoBtCommend.requestHex(req)
    }
}
