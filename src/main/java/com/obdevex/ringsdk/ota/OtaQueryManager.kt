/*
 * Asks a remote OTA service whether the connected device has firmware or resource updates, and
 * converts the reply into a DeviceOtaInfo. queryOtaInfo collects device fields and the current MAC
 * into a map, then adds app and phone details. It posts the map as a JSON body over HTTPS inside a
 * coroutine timeout and parses the reply with Gson. Only a reply whose code is 200 is treated as
 * success. Each returned package becomes an OtaPackage; every error or timeout is only logged, and
 * the method still returns an info object.
 */
package com.obdevex.ringsdk.ota

import com.obdevex.ringsdk.util.ServerSetting
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.bean.BaseResult
import com.obdevex.ringsdk.bean.DeviceOtaHttpResp
import com.obdevex.ringsdk.bean.DeviceOtaInfo
import com.obdevex.ringsdk.bean.FirmwareParams
import com.obdevex.ringsdk.bean.OtaPackage
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logEx
import com.obdevex.ringsdk.ext.toJsonString
import com.obdevex.ringsdk.ssl.HttpSslManager
import com.obdevex.ringsdk.util.AppSystemUtil
import com.obdevex.ringsdk.util.HttpUtil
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

/**
 * @Description    : 查询设备是否有更新
 */
object OtaQueryManager {

    /** 从服务器查询设备OTA信息 */
    suspend fun queryOtaInfo(deviceParams: FirmwareParams): DeviceOtaInfo {


        // Keys are the service's field names; values come from deviceParams except deviceid, which
        // is the currently connected MAC.
        val params: Map<String, Any?> = mapOf(
            Pair("cmd", "getwatchupdateotapacks"), //操作请求命令
            Pair("sysplatform", deviceParams.platform),//平台
            Pair("cusbrandname", deviceParams.brandName),//品牌名称
            Pair("modelname", deviceParams.modelName), //手表型号
            Pair("version", deviceParams.fwmVersion),//固件版本
            Pair("resversion", deviceParams.resVersion), //资源版本
            Pair("productsn", deviceParams.productSn), //产品Sn
            Pair("batterycode", deviceParams.batteryCode), //硬件电池代码
            Pair("bak", deviceParams.reserved), //预留
            Pair("deviceid", currentMac) //当前已连接的手表Mac
        )

        // Returned in every case, so on failure or timeout the caller gets this object exactly as
        // constructed.
        val deviceOtaInfo = DeviceOtaInfo()

        // Any exception from the request, including a resumeWithException below, is caught here as
        // a failed Result rather than propagated.
        val result = kotlin.runCatching {
            val host = ServerSetting.url("https://api.example:8182/ota?type=app")
            val paramsMap: MutableMap<String, Any?>? = params.toMutableMap()
            val timeout = HttpUtil.TIMEOUT
            val sslParams = HttpSslManager.getSslSocketFactory()
            // If the timeout elapses, this yields null instead of throwing, so the Result succeeds
            // with a null value.
            withTimeoutOrNull(timeout.toLong()) {
                // The lambda runs the whole connect, write and read sequence directly, and resumes
                // the continuation exactly once, with either the parsed result or an exception.
                suspendCancellableCoroutine<BaseResult<DeviceOtaHttpResp>> { continuation ->
                    var connection: HttpsURLConnection? = null
                    try {
                        logBx("请求URL： $host")
                        logBx("请求参数： ${paramsMap.toJsonString()}")
                        // The cast assumes an https host; any other scheme throws
                        // ClassCastException, which the catch below reports.
                        val conn = URL(host).openConnection() as HttpsURLConnection
                        connection = conn
                        conn.sslSocketFactory = sslParams.sSLSocketFactory
                        conn.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
                        // paramsMap is built from toMutableMap and is never null, so the request
                        // is always a POST.
                        conn.requestMethod = if (paramsMap == null) "GET" else "POST"
                        conn.connectTimeout = HttpUtil.TIMEOUT
                        conn.readTimeout = HttpUtil.TIMEOUT
                        conn.useCaches = false
                        conn.setRequestProperty("Content-Type", "application/json")
                        conn.setRequestProperty("charset", "UTF-8")
                        conn.setRequestProperty("Accept", "application/json")
                        conn.setRequestProperty("platform", "Android")
                        // Must be set before connect() so the output stream can be opened to send
                        // the body.
                        conn.doOutput = true
                        conn.connect()
                        logBx("连接成功")
                        // The extra fields are merged into the copy after connecting but before
                        // the body is written, so they reach the server while params stays
                        // unchanged.
                        if (paramsMap != null) {
                            // 追加应用与系统的公共参数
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
                            val outputStream = conn.outputStream
                            logBx("请求Body： ${paramsMap.toJsonString()}")
                            // The whole body is one UTF-8 JSON object, matching the Content-Type
                            // and charset headers set above.
                            val bytes = paramsMap.toJsonString().toByteArray(Charsets.UTF_8)
                            outputStream.write(bytes)
                            outputStream.close()
                        }
                        logBx("请求结果Code： ${conn.responseCode}")
                        // For an HTTP error status, reading inputStream throws, so the error lands
                        // in the catch instead of being parsed.
                        BufferedReader(InputStreamReader(conn.inputStream, Charsets.UTF_8)).use { reader ->
                            val text = reader.readText()
                            logBx("请求Response： $text")
                            val baseResult: BaseResult<DeviceOtaHttpResp> = Gson().fromJson(
                                text,
                                object : TypeToken<BaseResult<DeviceOtaHttpResp>>() {}.type
                            )
                            // This is the code field inside the JSON, separate from the HTTP
                            // status; any other value fails the call with the server's message.
                            if (baseResult.code == 200) {
                                continuation.resume(baseResult)
                            } else {
                                continuation.resumeWithException(Exception(baseResult.message))
                            }
                        }
                    } catch (e: Exception) {
                        logEx("HTTP请求异常： $e")
                        e.printStackTrace()
                        // Gson parse errors and I/O errors also end here, so the continuation is
                        // resumed exactly once on every path.
                        continuation.resumeWithException(e)
                    } finally {
                        // Runs after either resume path and after an exception, releasing the
                        // connection in each case.
                        connection?.disconnect()
                    }
                }
            }
        }

        result.onSuccess { baseResult ->
            logBx("查询设备OTA信息成功  $baseResult")
            // baseResult is null only when the timeout elapsed; then nothing on deviceOtaInfo is
            // changed.
            baseResult?.let {
                val httpResp = baseResult.data
                // For example, newotapacknum 2 sets upgradable to 1, while 0 or any negative value
                // sets it to 0.
                deviceOtaInfo.upgradable = if (httpResp.newotapacknum > 0) 1 else 0

                // When otapacks is null, the list keeps whatever it had at construction.
                httpResp.otapacks?.forEach { deviceOtaPack ->
                    val otaPackage = deviceOtaPack.let { ota ->
                        OtaPackage().also {
                            it.packname = ota.packname
                            it.platform = ota.sysplatform
                            it.modelName = ota.modelname
                            it.version = ota.version
                            it.desc_cn = ota.desc_cn
                            it.desc_en = ota.desc_en
                            it.type = ota.type
                            it.updatemode = ota.updatemode
                            it.downurl = ota.downloadurl
                            it.packsize = ota.packsize
                            it.publishtime = ota.publishtime
                        }
                    }
                    // Appends, so packages keep the order the server sent them in.
                    deviceOtaInfo.OtaPackageList += otaPackage
                    logBx("第1个OTA升级包信息=$otaPackage")
                }
            }
        }

        // The failure is not rethrown; the caller cannot tell it apart from a reply that changed
        // nothing.
        result.onFailure { exception ->
            logBx("查询设备OTA信息失败  ${exception.message}")
        }

        return deviceOtaInfo
    }

}
