/*
 * Sends a device authorization request over HTTPS and turns the JSON reply into a single
 * DeviceAuthResult, suspending the caller until it finishes. The request runs inside the
 * suspendCancellableCoroutine block, so the network I/O blocks whichever thread calls it. Passing
 * null gives a bodiless GET. Otherwise, app and device fields are added to the map and sent as a
 * JSON POST. A body code of 200 resumes with the result, and any other code or thrown exception
 * resumes with an exception.
 */
package com.obdevex.ringsdk.util

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.bean.BaseResult
import com.obdevex.ringsdk.bean.DeviceAuthResult
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logEx
import com.obdevex.ringsdk.ext.toJsonString
import com.obdevex.ringsdk.ssl.HttpSslManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.net.URL

import javax.net.ssl.HttpsURLConnection

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 发送HTTP请求（paramsMap为空时GET，否则POST）
 * host URL
 * paramsMap 请求参数
 * sslParams HTTP证书
 */
@Throws(Exception::class)
suspend fun postDeviceAuth(
    host: String,
    paramsMap: MutableMap<String, Any?>?,
    sslParams: HttpSslManager.SSLParams
): BaseResult<DeviceAuthResult> = suspendCancellableCoroutine { continuation ->
    var connection: HttpsURLConnection? = null
    try {
        logBx("请求URL： $host")
        logBx("请求参数： ${paramsMap.toJsonString()}")
        val urlPost = URL(host)
        connection = urlPost.openConnection() as HttpsURLConnection
        // The socket factory comes from the supplied SSL parameters, but host name checking is
        // left to the platform default verifier.
        connection.sslSocketFactory = sslParams.sSLSocketFactory//关键
        //校验HTTPS证书主机名
        connection.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
        // GET and POST are chosen by the same null test that later decides doOutput and whether a
        // body is written.
        connection.requestMethod = if (paramsMap == null) "GET" else "POST"
        connection.connectTimeout = HttpUtil.TIMEOUT
        connection.readTimeout = HttpUtil.TIMEOUT
        //useCaches
        connection.useCaches = false
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("charset", "UTF-8")
        connection.setRequestProperty("Accept", "application/json")
        connection.setRequestProperty("platform", "Android")
        // 允许写入请求体
        connection.doOutput = paramsMap != null
        connection.connect()

        logBx("连接成功")

        //params
        if (paramsMap != null) {
            // The added fields replace any caller entries with the same keys and remain in the
            // caller's map after the request.
            paramsMap["appversion"] = LocalSave.appVersion
            paramsMap["appversionCode"] = LocalSave.appVersion
            paramsMap["appname"] = LocalSave.appName
            paramsMap["appchannel"] = LocalSave.appName
            paramsMap["pubchannel"] = "unknow"
            paramsMap["systype"] = "2"
            paramsMap["phone_mfr"] = AppSystemUtil.manufacturer
            paramsMap["osversion"] = AppSystemUtil.androidVersion
            paramsMap["country"] = AppSystemUtil.country
            paramsMap["language"] = AppSystemUtil.language
            paramsMap["region"] = LocalSave.region

            //写入请求参数
            val os = connection.outputStream
            // The body is the map serialized as JSON after the extra fields were added. Closing
            // the stream sends it before the response is read.
            logBx("请求Body： ${paramsMap.toJsonString()}")
            val body = (paramsMap.toJsonString()).toByteArray(Charsets.UTF_8)
            os.write(body)
            os.close()
        }

        // Reading the status here triggers the response. An error status makes the inputStream
        // read below throw, so the catch block resumes the caller instead.
        logBx("请求结果Code： ${connection.responseCode}")
        connection.inputStream.bufferedReader(Charsets.UTF_8).use {
            val responseStr = it.readText()
            logBx("请求Response： $responseStr")
            // The TypeToken keeps the generic type, so Gson builds a BaseResult holding a
            // DeviceAuthResult rather than untyped maps.
            val type: Type = object : TypeToken<BaseResult<DeviceAuthResult>>() {}.type
            val result = Gson().fromJson<BaseResult<DeviceAuthResult>>(responseStr, type)
            if (result.code == 200) {
                continuation.resume(result)
            } else {
                continuation.resumeWithException(Exception(result.message))
            }
        }
    } catch (ex: Exception) {
        logEx("HTTP请求异常： $ex")
        ex.printStackTrace()
        continuation.resumeWithException(ex)
    } finally {
        connection?.disconnect()
    }
}
