/*
 * Makes one blocking HTTPS exchange for third-party auth info. It sets up the connection with the
 * given TLS factory and the SDK's host-name verifier, posts the caller's map plus app and device
 * fields, and parses the JSON reply with Gson. Business code 200 returns the result. Any other
 * code throws an Exception with the server's message, and network or parse failures are logged and
 * rethrown. The function does not switch dispatcher, so it blocks whatever thread calls it.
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
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/**
 * Sends one JSON request and returns the parsed result only when the business code is 200.
 */
object The3rdAuthInfoRequest {

/**
 * GET/POST请求
 * @param host 请求地址
 * @param paramsMap 参数Key_Value 可以为null
 */
suspend fun request(
    host: String,
    paramsMap: MutableMap<String, Any?>?,
    sslParams: HttpSslManager.SSLParams
): BaseResult<List<The3rdAuthInfoResult>> {
    // Declared outside try so that finally can disconnect it.
    var con: HttpsURLConnection? = null
    // 业务码非200时以失败结束，不走异常日志
    var failureMessage: String? = null
    try {
        logBx("请求URL： $host")
        // Logged before the common fields are added, so the body log below shows more keys.
        logBx("请求参数： ${toJsonString(paramsMap)}")
        con = URL(host).openConnection() as HttpsURLConnection
        con.sslSocketFactory = sslParams.sSLSocketFactory
        con.hostnameVerifier = WearHostnameVerifier
        // A null map means GET with no body; any map, even an empty one, means POST.
        con.requestMethod = if (paramsMap == null) "GET" else "POST"
        // The same limit bounds connecting and each read.
        con.connectTimeout = HttpUtil.TIMEOUT
        con.readTimeout = HttpUtil.TIMEOUT
        con.useCaches = false
        con.setRequestProperty("Content-Type", "application/json")
        con.setRequestProperty("charset", "UTF-8")
        con.setRequestProperty("Accept", "application/json")
        con.setRequestProperty("platform", "Android")
        // Only a POST opens an output stream, and a GET sends no body.
        con.doOutput = paramsMap != null;
        con.connect()
        logBx("连接成功")
        if (paramsMap != null) {
            // These keys are written into the caller's own map and overwrite same-named entries it
            // already had.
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
            // con was assigned above, so the assertion holds.
            val os = con!!.outputStream
            logBx("请求Body： ${toJsonString(paramsMap)}")
            os.write(toJsonString(paramsMap).toByteArray(Charsets.UTF_8))
            // Closing the stream ends the body before the response is read.
            os.close();
        }
        // Reading responseCode completes the request; an HTTP error status makes inputStream
        // throw, which the catch logs and rethrows.
        logBx("请求结果Code： ${con.responseCode}")
        // The reply is decoded as UTF-8 whatever its Content-Type says.
        val bufferedReader = BufferedReader(InputStreamReader(con.inputStream, Charsets.UTF_8))
        var str = bufferedReader.use(BufferedReader::readText)
        logBx("请求Response： $str")
        // The anonymous TypeToken keeps the generic list type that a plain class literal would
        // lose.
        val result = Gson().fromJson<BaseResult<List<The3rdAuthInfoResult>>>(str, object :TypeToken<BaseResult<List<The3rdAuthInfoResult>>>() {}.type)
       // For an empty reply Gson returns null, so reading code throws, and the catch logs and
       // rethrows that.
       if (result.code == 200) {
           return result
       }else{
           failureMessage = result.message
       }
    } catch (e: Exception) {
        logEx("HTTP请求异常： $e")
        e.printStackTrace()
        // After logging, the caller gets the original exception unchanged.
        throw e
    } finally {
        // Also runs after the 200 return, so an opened connection is released on every path.
        con?.disconnect()
    }
    // Reached only for a non-200 business code, with result.message as the exception text.
    throw Exception(failureMessage)
}
}
