/*
 * A function object that asks a weather callback for the weather class given when it was built.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.sdk.callback.AizoWeatherCallback

class NeedWeatherAction(
    private val weatherClass: Int
) : (AizoWeatherCallback) -> Unit {
    override fun invoke(it: AizoWeatherCallback) {
        it.needWeather(weatherClass)
    }
}
