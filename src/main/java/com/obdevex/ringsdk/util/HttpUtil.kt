/*
 * Sends one HTTPS request and parses the JSON reply into a BaseResult, suspending the caller until
 * it finishes. A null params map means a GET; otherwise app and device fields are added to the map
 * and it is sent as a JSON POST body. Reply code 200 resumes the caller with the result, any other
 * code or any exception resumes it with an exception, and running past the timeout returns null.
 */
package com.obdevex.ringsdk.util

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.bean.BaseResult
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logEx
import com.obdevex.ringsdk.ext.toJsonString
import com.obdevex.ringsdk.ssl.HttpSslManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object HttpUtil {

    /**
     * Milliseconds; the default for request's timeout and also the connect and read timeout of
     * every connection.
     */
    var TIMEOUT = 30 * 1000

    suspend inline fun <reified T> request(
        host: String,
        paramsMap: MutableMap<String, Any>? = null,
        timeout: Int = TIMEOUT
    ): BaseResult<T>? {
        val sslFactory = HttpSslManager.getSslSocketFactory()
        // If nothing resumes within timeout milliseconds, the call returns null rather than
        // throwing.
        return withTimeoutOrNull(timeout.toLong()) {
            suspendCancellableCoroutine { cont ->
                var conn: HttpsURLConnection? = null
                try {

                    logBx("请求URL： $host")
                    logBx("请求参数： ${paramsMap.toJsonString()}")

                    conn = (URL(host).openConnection() as HttpsURLConnection).apply {
                        sslSocketFactory = sslFactory.sSLSocketFactory

                        hostnameVerifier = WearHostnameVerifier
                        // GET without parameters, POST with a JSON body otherwise
                        requestMethod = if (paramsMap == null) "GET" else "POST"
                        connectTimeout = TIMEOUT
                        readTimeout = TIMEOUT
                        useCaches = false

                        setRequestProperty("Content-Type", "application/json")
                        setRequestProperty("charset", "UTF-8")
                        setRequestProperty("Accept", "application/json")
                        setRequestProperty("platform", "Android")

                        // Must be set before connect(), which rejects enabling output afterwards;
                        // true only for POST.
                        doOutput = paramsMap != null

                        connect()
                        logBx("连接成功")

                    }
                    // The caller's own map gets these fields, overwriting same-named entries,
                    // before being serialized as the body.
                    paramsMap?.apply {
                        put("appversion", LocalSave.appVersion)
                        put("appversionCode", LocalSave.appVersion)
                        put("appname", LocalSave.appName)
                        put("appchannel", LocalSave.appName)
                        put("pubchannel", "unknow")
                        put("systype", "2")
                        put("phone_mfr", AppSystemUtil.manufacturer)
                        put("osversion", AppSystemUtil.androidVersion)
                        put("country", AppSystemUtil.country)
                        put("language", AppSystemUtil.language)
                        put("region", LocalSave.region)

                        conn.outputStream.apply {
                            logBx("请求Body： ${paramsMap.toJsonString()}")
                            write(paramsMap.toJsonString().toByteArray(Charsets.UTF_8))
                            close()
                        }

                    }
                    // For error statuses, reading inputStream below throws, landing in the catch
                    // block.
                    logBx("请求结果Code： ${conn.responseCode}")

                    val result = BufferedReader(InputStreamReader(conn.inputStream, Charsets.UTF_8)).use {
                        it.readText().apply {
                            logBx("请求Response： $this")
                        }
                    }

                    // Because T is reified, the TypeToken keeps BaseResult<T> so Gson parses with
                    // T's actual type; an empty reply gives null, failing the non-null type and
                    // landing in catch.
                    val baseResult: BaseResult<T> =
                        Gson().fromJson(result, object : TypeToken<BaseResult<T>>() {}.type)

                    if (baseResult.code == 200)
                        cont.resume(baseResult)
                    else
                        cont.resumeWithException(Exception(baseResult.message))
                } catch (e: Exception) {
                    logEx("HTTP请求异常： $e")
                    e.printStackTrace()
                    cont.resumeWithException(e)
                } finally {
                    // Runs after either resume, on success or failure.
                    conn?.disconnect()
                }
            }
        }
    }

}
