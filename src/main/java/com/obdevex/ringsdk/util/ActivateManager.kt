/*
 * Reports a ring's activation to a server. uploadActivate copies the watch details from
 * WatchAboutBean and the current MAC into the ActivateInfoReq, turns that object into a property
 * map, adds app and phone fields, and POSTs it as JSON over HTTPS. The reply is parsed as
 * BaseResult<String>, and only a body code of 200 counts as success; success then writes the
 * activation state and time into LocalSave. Errors, non-200 codes and timeouts end the call with
 * log lines only, because runCatching keeps anything from being thrown to the caller.
 */
package com.obdevex.ringsdk.util

import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.bean.ActivateInfoReq
import com.obdevex.ringsdk.bean.BaseResult
import com.obdevex.ringsdk.bean.WatchAboutBean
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

object ActivateManager {

    var TIMEOUT: Int = 30000

    /** 上传BLE的激活状态到服务器的Cmd类型 -- 设备类型激活数据*/
    val ACTIVATE_TYPE_DEVICE_CMD: String = "uploaddeviceactivation"
    /** 上传BLE的激活状态到服务器的Cmd类型 -- 血糖类型激活数据*/
    val ACTIVATE_TYPE_GLU_CMD: String = "uploadgluactivation"
    /** 上传BLE的激活状态到服务器的Cmd类型 -- 心电类型激活数据*/
    val ACTIVATE_TYPE_ECG_CMD: String = "uploadecgactivation"
    /** 上传BLE的激活状态到服务器的Cmd类型 -- 情绪类型激活数据*/
    val ACTIVATE_TYPE_MOOD_CMD: String = "uploadmoodactivation"

    /**
     * 上报设备激活信息到服务器，成功后记录 glu_activate_state 与激活时间
     */
    suspend fun uploadActivate(
        watchAboutBean: WatchAboutBean,
        info: ActivateInfoReq,
        cmder: String
    ) {
        // The caller's info object is changed in place, so it still holds these values after the
        // call; cmder is sent as info.cmd and also tags the result log lines.
        info.devicetype = Constant.DEVICE_TYPE_SMARTRING;
        info.modelname = watchAboutBean.hwModel
        info.sysplatform = watchAboutBean.terminalPlatform
        info.version = watchAboutBean.sfVersion
        info.resversion = watchAboutBean.resVersion
        info.bak = watchAboutBean.reserved
        info.etuiversion = watchAboutBean.uiSystemVer
        info.cusbrandname = watchAboutBean.customerCode
        info.batterycode = watchAboutBean.batteryModel
        info.productsn = watchAboutBean.batteryModel
        info.devicecid = UuidUtil.genUuidFromMac(currentMac)
        info.appuid = LocalSave.appUid
        info.cmd = cmder
        info.devicemac = currentMac

        // A timeout makes withTimeoutOrNull return null without throwing, so only a non-null
        // result counts as confirmed.
        val runCatching = runCatching {
            // toMap reads info's properties by reflection, so each field set above becomes a JSON
            // key with its property name. The mutable copy lets the app fields be added later.
            val map = info.toMap().toMutableMap()
            val host = ServerSetting.url("https://server.example:8182/oms?type=app")
            val sslSocketFactory = HttpSslManager.getSslSocketFactory()
            // The request runs synchronously inside this block and resumes before the block
            // returns, so the connect and read timeouts set below are what bound the network wait.
            val instance = withTimeoutOrNull(HttpUtil.TIMEOUT.toLong()) {
                suspendCancellableCoroutine<BaseResult<String>> { continuation ->
                    var connection: HttpsURLConnection? = null
                    try {
                        logBx("请求URL： $host")
                        logBx("请求参数： ${map.toJsonString()}")
                        val openConnection = URL(host).openConnection() as HttpsURLConnection
                        connection = openConnection
                        openConnection.sslSocketFactory =
                            sslSocketFactory.sSLSocketFactory //设置HTTPS的SSL证书校验方案
                        openConnection.hostnameVerifier =
                            HttpsURLConnection.getDefaultHostnameVerifier() //设置HTTPS的Hostname校验
                        openConnection.requestMethod = if (map == null) "GET" else "POST"
                        openConnection.connectTimeout = HttpUtil.TIMEOUT //设置连接服务器超时时间
                        openConnection.readTimeout = HttpUtil.TIMEOUT //设置从服务器读取数据超时时间
                        openConnection.useCaches = false
                        openConnection.setRequestProperty(
                            "Content-Type",
                            "application/json"
                        ) //表示请求Body内容是Json格式
                        openConnection.setRequestProperty("charset", "UTF-8")
                        openConnection.setRequestProperty("Accept", "application/json")
                        openConnection.setRequestProperty("platform", "Android")
                        openConnection.doOutput = true // 允许连接提交信息
                        openConnection.connect() // 连接

                        logBx("连接成功")

                        // These keys go into the same JSON object as info's fields. A property of
                        // info with one of these names would be overwritten here. They are added
                        // after connect() but before the body is written.
                        map?.apply {
                            this["appversion"] = LocalSave.appVersion
                            this["appversionCode"] = LocalSave.appVersion
                            this["appname"] = LocalSave.appName
                            this["appchannel"] = LocalSave.appName
                            this["pubchannel"] = "unknow"
                            this["systype"] = "2"
                            this["phone_mfr"] = AppSystemUtil.manufacturer
                            this["osversion"] = AppSystemUtil.androidVersion
                            this["country"] = AppSystemUtil.country
                            this["language"] = AppSystemUtil.language
                            this["region"] = LocalSave.region

                            //写请求的Body
                            val outputStream = openConnection.outputStream
                            logBx("请求Body： ${toJsonString()}")
                            outputStream.write(toJsonString().encodeToByteArray())
                            outputStream.close()
                        }

                        // Reading responseCode sends the body and waits for the status. For an
                        // HTTP error status, reading inputStream below throws, which lands in the
                        // catch and fails the call.
                        logBx("请求结果Code： ${openConnection.responseCode}")
                        //请求的结果
                        BufferedReader(InputStreamReader(openConnection.inputStream, Charsets.UTF_8)).use { reader ->
                            val result = reader.readText()
                            logBx("请求Response： $result")
                            val fromJson =
                                Gson().fromJson<BaseResult<String>>(
                                    result,
                                    object : TypeToken<BaseResult<String>>() {}.type
                                )
                            // Success depends on the code field inside the JSON body, not on the
                            // HTTP status. Any other value fails with the server's message. An
                            // empty body makes Gson return null, so reading code throws and the
                            // catch handles it.
                            if (fromJson.code == 200) {
                                continuation.resume(fromJson)
                            } else {
                                continuation.resumeWithException(Exception(fromJson.message))
                            }
                        }
                    } catch (e: Exception) {
                        logEx("HTTP请求异常： $e")
                        e.printStackTrace()
                        continuation.resumeWithException(e)
                    } finally {
                        // This runs on every path after resume or resumeWithException, so the
                        // connection is released once the outcome has been handed over.
                        connection?.disconnect()
                    }
                }
            }
            instance
        }
        // An exception leaves getOrNull null, and a timeout yields a null success value, so both
        // skip the save. Only the exception case is logged below, so a timeout leaves no log line
        // here.
        if (runCatching.getOrNull() != null) {
            logBx("$cmder => 上报服务器设备激活成功  ${runCatching.getOrNull()}")
            LocalSave.deviceActivate.glu_activate_state = "1"
            LocalSave.deviceActivate.glu_activate_time =
                TimeUtil.getTimeStr2(System.currentTimeMillis())
        }
        runCatching.exceptionOrNull()?.let {
            logBx("$cmder => 上报服务器设备激活失败  " + it.message)
        }
    }
}
