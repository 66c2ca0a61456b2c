package com.obdevex.ringsdk.bloodglu

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.bean.GetActxaJWTToken
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.toJsonString
import kotlinx.coroutines.delay

/**
 * Sends the request up to three times, one second apart; a server-reported error stops the retries.
 */
internal suspend fun BloodGluHelper.retryRequest(dataMap: Map<String, Any>): GetActxaJWTToken? {
    val request = dataMap.toJsonString()
    val maxRetry = 3
    var currentRetry = 0
    while (currentRetry < 3) {
        try {
            Ktx.runIo { socketRequestWithTimeout(request) }.await()?.apply {
                logBx("response $this  retry$currentRetry")
                return this
            }
        } catch (e: Exception) {
            logBx("request error $e  maxRetry$maxRetry  currentRetry$currentRetry")
            e.printStackTrace()
            if (e is IllegalArgumentException) {
                return null
            }
        }
        delay(1000)
        currentRetry++
    }
    return null
}
