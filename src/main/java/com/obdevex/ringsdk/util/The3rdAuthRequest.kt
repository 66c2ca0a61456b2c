/*
 * Sends one HTTPS request and decodes the JSON reply into a result holding a list of third-party
 * auth entries. The connection is configured and opened first; only afterwards, when a parameter
 * map is given, are app and device fields added to it and the map written as a UTF-8 JSON body.
 * The reply is parsed with Gson, and the coroutine resumes with the result only when its code is
 * 200. An exception thrown inside the try block resumes the coroutine with that exception, and the
 * connection is disconnected on every path.
 */
package com.obdevex.ringsdk.util

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.bean.BaseResult
import com.obdevex.ringsdk.bean.The3rdAuthInfoResult
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logEx
import com.obdevex.ringsdk.ext.toJsonString
import com.obdevex.ringsdk.ssl.HttpSslManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun requestThe3rdAuth(
    host: String, paramsMap: MutableMap<String, Any?>?,
    sslParams: HttpSslManager.SSLParams
): BaseResult<List<The3rdAuthInfoResult>> = suspendCancellableCoroutine { continuation ->

    var urlConnection: HttpsURLConnection? = null
    try {
        logBx("请求URL： $host")
        logBx("请求参数： ${paramsMap.toJsonString()}")
        val url = URL(host)
        urlConnection = url.openConnection() as HttpsURLConnection

        urlConnection.apply {
            sslSocketFactory = sslParams.sSLSocketFactory
            hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
            // A null map gives a GET with no body; a non-null map gives a POST.
            requestMethod = if (paramsMap == null) "GET" else "POST"
            connectTimeout = HttpUtil.TIMEOUT
            readTimeout = HttpUtil.TIMEOUT
            useCaches = false
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("charset", "UTF-8")
            setRequestProperty("Accept", "application/json")
            setRequestProperty("platform", "Android")
            // Must be true before outputStream is requested, or HttpURLConnection refuses to hand
            // one out.
            doOutput = paramsMap != null
            connect()
        }
        logBx("连接成功")


        // The caller's map is changed in place, and these puts overwrite any entries it already
        // held under the same keys.
        paramsMap?.apply {
            put("appversion" , LocalSave.appVersion)
            put("appversionCode" , LocalSave.appVersion)
            put("appname" ,LocalSave.appName)
            put("appchannel" ,LocalSave.appName)
            put("pubchannel" , "unknow")
            put("systype" , "2")
            put("phone_mfr" , AppSystemUtil.manufacturer)
            put("osversion" , AppSystemUtil.androidVersion)
            put("country" , AppSystemUtil.country)
            put("language" , AppSystemUtil.language)
            put("region" , LocalSave.region)
            val outputStream = urlConnection.outputStream
            logBx("请求Body： ${paramsMap.toJsonString()}")
            val bytes = paramsMap.toJsonString().toByteArray(Charsets.UTF_8)
            outputStream.write(bytes)
            outputStream.close()
        }

        logBx("请求结果Code： ${urlConnection.responseCode}")
        // For an HTTP error status, reading inputStream throws, so such replies reach the catch
        // block unparsed.
        val bufferedReader = urlConnection.inputStream.bufferedReader(Charsets.UTF_8)
        bufferedReader.use { reader ->
            val responseText = reader.readText()
            logBx("请求Response： $responseText")
            // The TypeToken keeps the generic list type, so Gson builds The3rdAuthInfoResult
            // elements rather than plain maps.
            val type = object : TypeToken<BaseResult<List<The3rdAuthInfoResult>>>() {}.type
            val result = Gson().fromJson<BaseResult<List<The3rdAuthInfoResult>>>(responseText, type)
            // A non-200 code fails the request without going through the error log below
            if (result.code == 200) {
                continuation.resume(result)
            } else {
                continuation.resumeWithException(Exception(result.message))
            }
        }
    } catch (e: Exception) {
        logEx("HTTP请求异常： $e")
        e.printStackTrace()
        continuation.resumeWithException(e)
    } finally {
        urlConnection?.disconnect()
    }
}
