/*
 * Sends a batch of PPI items to a remote emotion-calculation service over HTTPS and hands the
 * parsed results back to a suspending caller. The service address and API key come from the first
 * entry of LocalSave.moodAuthInfo, so that list must hold at least one entry before request is
 * called. The blocking connection runs inside a cancellable coroutine bounded by
 * withTimeoutOrNull. The caller therefore gets the results, null after the timeout, or the
 * exception that broke the call.
 */
package com.obdevex.ringsdk.emotion

import com.obdevex.ringsdk.util.ServerSetting
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.bean.EmotionAlgoResult
import com.obdevex.ringsdk.bean.EmotionBase
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logEx
import com.obdevex.ringsdk.ext.toJsonString
import com.obdevex.ringsdk.ssl.HttpSslManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.URL
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object EmotionHttp {
    /**
     * 15000 ms, used both as the overall coroutine limit and as the connect and read timeouts of
     * the connection.
     */
    const val TIME_OUT: Long = 1000 * 15

    /**
     * Returns null when no parsed result arrives within [TIME_OUT].
     */
    suspend fun request(data: List<PpiItemBean>): List<EmotionAlgoResult>? {
        val sSLParams = HttpSslManager.getSslSocketFactory()
        return withTimeoutOrNull(TIME_OUT) {
            suspendCancellableCoroutine<List<EmotionAlgoResult>?> { impl ->
                val authKey = LocalSave.moodAuthInfo[0].authKey
                val map = mapOf(
                    "api_key" to authKey,
                    "type" to "jsonFile",
                    "data" to data.toJsonString(),
                    "with_sort" to "0",
                    "with_nc" to "0",
                    "with_stacking" to "1"
                )
                var client: HttpsURLConnection? = null
                try {
                    val serviceUrl = LocalSave.moodAuthInfo[0].serviceUrl
                    // No separator is added here, so serviceUrl must end with a slash for the path
                    // to join correctly.
                    val emotionCalculationUrl = "${serviceUrl}api/v6/algoppi/emotion-calculation"
                    client = (URL(emotionCalculationUrl).openConnection() as HttpsURLConnection)
                    //设置SSL
                    client.sslSocketFactory = sSLParams.sSLSocketFactory
                    //设置主机校验
                    client.hostnameVerifier = HostnameVerifier { hostname, session ->
                        logBx("hostname ${hostname}")
                        logBx("session $session")
                        // The host is accepted only if it equals, ignoring case, one of the names
                        // returned by ServerSetting.hosts.
                        val arrayOf = ServerSetting.hosts("devops.upmood.com")
                        return@HostnameVerifier arrayOf.any { hostname.equals(it, ignoreCase = true) }
                    }
                    client.requestMethod = "POST"
                    client.connectTimeout = TIME_OUT.toInt()
                    client.readTimeout = TIME_OUT.toInt()
                    client.useCaches = false
                    client.setRequestProperty("Content-Type", "application/json")
                    client.setRequestProperty("charset", "UTF-8")
                    client.setRequestProperty("Accept", "application/json")
                    // doOutput must be set before connect so the request body can be written to
                    // outputStream.
                    client.doOutput = true
                    client.connect()
                    val stream = client.outputStream
                    // the api key is left out of the log
                    logBx((map - "api_key").toJsonString() + "")
                    // The full map is sent, API key included; toByteArray encodes it as UTF-8,
                    // matching the charset header.
                    stream.write(map.toJsonString().toByteArray())
                    stream.close()
                    // For an error status, reading inputStream below throws an IOException, which
                    // the catch block passes on to the caller.
                    logBx("" + client.responseCode)
                    client.inputStream.bufferedReader().use {
                        val text = it.readText()
                        logBx("请求response $text")

                        // If Gson yields null, the continuation is never resumed, so the call
                        // waits out TIME_OUT and request returns null.
                        Gson().fromJson<EmotionBase>(
                            text,
                            object : TypeToken<EmotionBase>() {}.type
                        )?.let { base ->
                            impl.resume(base.data)
                        }
                    }
                } catch (e: Exception) {
                    logEx("$e")
                    e.printStackTrace()
                    impl.resumeWithException(e)
                } finally {
                    // Runs after both success and failure, so the connection is released either
                    // way.
                    client?.disconnect()
                }
            }
        }
    }
}
