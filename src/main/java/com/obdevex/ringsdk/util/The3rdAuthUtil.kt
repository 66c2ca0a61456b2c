/*
 * Fetches third-party service access and authentication records for the ECG, glucose and mood
 * features from the OMS endpoint. Each returned item becomes a The3rdAuthInfo, which is stored in
 * the matching LocalSave list along with a per-category update timestamp. The wrappers that take a
 * time compare it with the stored timestamp and fetch only when a day has passed; they run the
 * fetch through runIo and await it. Every request is bounded by HttpUtil.TIMEOUT and wrapped in
 * runCatching, so failures and timeouts are only logged. The object also queries a device's
 * glucose authorization and keeps a local list of authorized glucose MACs.
 */
package com.obdevex.ringsdk.util

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.getCurrentMac
import com.obdevex.ringsdk.bean.DeviceAuthResult
import com.obdevex.ringsdk.bean.FirmwareParams
import com.obdevex.ringsdk.bean.The3rdAuthInfo
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.toJsonString
import com.obdevex.ringsdk.ssl.HttpSslManager
import com.brinobex.product.util.runIo
import kotlinx.coroutines.withTimeoutOrNull

object The3rdAuthUtil {

    /**
     * Refresh window in milliseconds: 24*60*60*1000 = 86,400,000, one day. It is an Int and is
     * widened when compared with the Long differences below.
     */
    val updateInterval = 24 * 60 * 60 * 1000

    suspend fun updateThe3rdAuthInfo(function: String?, time: Long) {
        logBx("第三方服务访问和鉴权信息上次更新时间：${TimeUtil.getTimeStr2(LocalSave.the3rdAuthInfoUpdateTime)}")
        // Skips when less than a day has passed since the combined update. For example, a stored
        // 1,000,000 and a time of 50,000,000 differ by 49,000,000, which is below 86,400,000, so
        // nothing is fetched. A time earlier than the stored value gives a negative difference and
        // also skips.
        if (time - LocalSave.the3rdAuthInfoUpdateTime < updateInterval) {
            return
        }

        // Runs the fetch through runIo and suspends until it finishes. The function argument is
        // passed on, so the overload below decides which lists are cleared.
        runIo {
            updateThe3rdAuthInfo(function)
        }.await()
    }

    suspend fun updateEcgAuthInfo(time: Long) {
        // Same one-day gate, checked against the ECG timestamp, which both the ECG-only fetch and
        // the combined fetch set.
        if (time - LocalSave.ecgAuthInfoUpdateTime < updateInterval) return
        runIo {
            updateEcgAuthInfo()
        }.await()
    }

    suspend fun updateGluAuthInfo(time: Long) {
        // Gate on the glucose timestamp, which both the glucose-only fetch and the combined fetch
        // set.
        if (time - LocalSave.gluAuthInfoUpdateTime < updateInterval) return
        runIo {
            updateGluAuthInfo()
        }.await()
    }

    suspend fun updateMoodAuthInfo(time: Long) {
        // Gate on the mood timestamp, which both the mood-only fetch and the combined fetch set.
        if (time - LocalSave.moodAuthInfoUpdateTime < updateInterval) return
        runIo {
            updateMoodAuthInfo()
        }.await()
    }


    suspend fun updateEcgAuthInfo() {
        val body = mapOf("cmd" to "get3rdauthinfo", "function" to "ecg")
        logBx("更新第三方访问和认证信息： Url=https://api.example:8182/oms?type=app, Body=${body.toJsonString()}")
        runCatching {
            // withTimeoutOrNull yields null once HttpUtil.TIMEOUT milliseconds pass, so a timeout
            // reaches onSuccess as null and leaves the stored list untouched. Exceptions thrown by
            // the request go to onFailure instead.
            withTimeoutOrNull(HttpUtil.TIMEOUT.toLong()) {
                The3rdAuthInfoRequest.request(
                    ServerSetting.url("https://api.example:8182/oms?type=app"), body.toMutableMap(), HttpSslManager.getSslSocketFactory()
                )
            }
        }.onSuccess {
            logBx("查询第三方访问和认证信息成功： $it")
            if (it != null) {
                val infos = it.data
                // The list is cleared only after a non-null response arrives, so a failed or
                // timed-out call keeps the previous records.
                LocalSave.ecgAuthInfo.clear()
                infos.forEach {
                    // Null string fields fall back to empty strings, and null data_bits or
                    // data_offset fall back to 0.
                    val info = The3rdAuthInfo(
                        it.function ?: "",
                        it.supplier_id ?: "",
                        it.service_url ?: "",
                        it.service_port ?: "",
                        it.auth_key ?: "",
                        it.auth_key_secret ?: "",
                        it.expire_time ?: "",
                        it.update_time ?: "",
                        it.remote_service_url ?: "",
                        it.application_id ?: "",
                        modelNo = it.model_no ?: "",
                        it.model_id ?: "",
                        it.model_name ?: "",
                        it.data_bits?.toInt() ?: 0,
                        it.data_offset?.toInt() ?: 0,
                    )
                    LocalSave.ecgAuthInfo.add(info)
                    // The timestamp is written inside the loop, so a response with no entries
                    // empties the ECG list without refreshing ecgAuthInfoUpdateTime.
                    LocalSave.ecgAuthInfoUpdateTime = System.currentTimeMillis()
                }
            }
        }.onFailure {
            // Only logs; the stored records and timestamps stay as they were.
            logBx("查询第三方访问和认证信息失败： ${it.message}")
        }
    }

    suspend fun updateGluAuthInfo() {
        val body = mapOf("cmd" to "get3rdauthinfo", "function" to "glu")
        logBx("更新第三方访问和认证信息： Url=https://api.example:8182/oms?type=app, Body=${body.toJsonString()}")
        runCatching {
            withTimeoutOrNull(HttpUtil.TIMEOUT.toLong()) {
                The3rdAuthInfoRequest.request(
                    ServerSetting.url("https://api.example:8182/oms?type=app"), body.toMutableMap(), HttpSslManager.getSslSocketFactory()
                )
            }
        }.onSuccess {
            logBx("查询第三方访问和认证信息成功： $it")
            if (it != null) {
                val infos = it.data
                // Cleared only on a non-null response, like the ECG list.
                LocalSave.gluAuthInfo.clear()

                // 排序解析
                infos.sortedWith(compareBy { it.model_no })

                infos.forEach {
                    val info = The3rdAuthInfo(
                        it.function ?: "",
                        it.supplier_id ?: "",
                        it.service_url ?: "",
                        it.service_port ?: "",
                        it.auth_key ?: "",
                        it.auth_key_secret ?: "",
                        it.expire_time ?: "",
                        it.update_time ?: "",
                        it.remote_service_url ?: "",
                        it.application_id ?: "",
                        modelNo = it.model_no ?: "",
                        it.model_id ?: "",
                        it.model_name ?: "",
                        it.data_bits?.toInt() ?: 0,
                        it.data_offset?.toInt() ?: 0,
                    )
                    LocalSave.gluAuthInfo.add(info)
                    // As with ECG, an empty data list clears the glucose records but leaves
                    // gluAuthInfoUpdateTime unchanged.
                    LocalSave.gluAuthInfoUpdateTime = System.currentTimeMillis()
                }
            }
        }.onFailure {
            logBx("查询第三方访问和认证信息失败： ${it.message}")
        }
    }

    suspend fun updateMoodAuthInfo() {
        // 心情指数
        val body = mapOf("cmd" to "get3rdauthinfo", "function" to "mood")
        logBx("更新第三方访问和认证信息： Url=https://api.example:8182/oms?type=app, Body=${body.toJsonString()}")
        runCatching {
            withTimeoutOrNull(HttpUtil.TIMEOUT.toLong()) {
                // Uses postAuthInfo rather than The3rdAuthInfoRequest.request, and its result is
                // read through the same data field.
                postAuthInfo(ServerSetting.url("https://api.example:8182/oms?type=app"), body.toMutableMap(), HttpSslManager.getSslSocketFactory())
            }
        }.onSuccess {
            logBx("查询第三方访问和认证信息成功： $it")
            if (it != null) {
                val infos = it.data
                LocalSave.moodAuthInfo.clear()
                infos.forEach {
                    val info = The3rdAuthInfo(
                        it.function ?: "",
                        it.supplier_id ?: "",
                        it.service_url ?: "",
                        it.service_port ?: "",
                        it.auth_key ?: "",
                        it.auth_key_secret ?: "",
                        it.expire_time ?: "",
                        it.update_time ?: "",
                        it.remote_service_url ?: "",
                        it.application_id ?: "",
                        modelNo = it.model_no ?: "",
                        it.model_id ?: "",
                        it.model_name ?: "",
                        it.data_bits?.toInt() ?: 0,
                        it.data_offset?.toInt() ?: 0,
                    )
                    LocalSave.moodAuthInfo.add(info)
                    // The mood timestamp moves only when at least one entry arrives.
                    LocalSave.moodAuthInfoUpdateTime = System.currentTimeMillis()
                }
            }
        }.onFailure {
            logBx("查询第三方访问和认证信息失败： ${it.message}")
        }
    }

    suspend fun updateThe3rdAuthInfo(function: String?) {
        // function may be null and is put into the body as it is.
        val body = mapOf("cmd" to "get3rdauthinfo", "function" to function)
        logBx("更新第三方访问和认证信息： Url=https://api.example:8182/oms?type=app, Body=${body.toJsonString()}")
        runCatching {
            withTimeoutOrNull(HttpUtil.TIMEOUT.toLong()) {
                requestThe3rdAuth(
                    ServerSetting.url("https://api.example:8182/oms?type=app"), body.toMutableMap(), HttpSslManager.getSslSocketFactory()
                )
            }

        }.onSuccess {
            logBx("查询第三方访问和认证信息成功： $it")

            if (it != null) {
                val infos = it.data

                // 排序解析
                infos.sortedWith(compareBy { it.model_no })

                // Chooses which lists to empty. Null, empty or ALL (in any case) clears all three,
                // and ECG, GLU or MOOD clears just that one. Any other value clears nothing, but
                // matching entries are still appended.
                if (function.isNullOrEmpty() || function.equals("ALL", true)) {
                    LocalSave.ecgAuthInfo.clear()
                    LocalSave.gluAuthInfo.clear()
                    LocalSave.moodAuthInfo.clear()
                } else if (function.equals("ECG", true)) {
                    LocalSave.ecgAuthInfo.clear()
                } else if (function.equals("GLU", true)) {
                    LocalSave.gluAuthInfo.clear()
                } else if (function.equals("MOOD", true)) {
                    LocalSave.moodAuthInfo.clear()
                }

                infos.forEach {
                    val info = The3rdAuthInfo(
                        it.function ?: "",
                        it.supplier_id ?: "",
                        it.service_url ?: "",
                        it.service_port ?: "",
                        it.auth_key ?: "",
                        it.auth_key_secret ?: "",
                        it.expire_time ?: "",
                        it.update_time ?: "",
                        it.remote_service_url ?: "",
                        it.application_id ?: "",
                        modelNo = it.model_no ?: "",
                        it.model_id ?: "",
                        it.model_name ?: "",
                        it.data_bits?.toInt() ?: 0,
                        it.data_offset?.toInt() ?: 0,
                    )
                    // Each entry is routed by its own function field, ignoring case, not by the
                    // requested function. An entry whose function is null or another name is built
                    // but dropped. For example, requesting ALL and receiving one glu item and two
                    // ecg items leaves 2 ECG records and 1 glucose record.
                    if (it.function.equals("ECG", true)) {
                        LocalSave.ecgAuthInfo.add(info)
                        LocalSave.ecgAuthInfoUpdateTime = System.currentTimeMillis()
                    } else if (it.function.equals("GLU", true)) {
                        LocalSave.gluAuthInfo.add(info)
                        LocalSave.gluAuthInfoUpdateTime = System.currentTimeMillis()
                    } else if (it.function.equals("MOOD", true)) {
                        LocalSave.moodAuthInfo.add(info)
                        LocalSave.moodAuthInfoUpdateTime = System.currentTimeMillis()
                    }
                }
                // Set after the loop, so even an empty data list counts as a fresh combined update
                // and blocks the gated wrapper for another day.
                LocalSave.the3rdAuthInfoUpdateTime = System.currentTimeMillis()
            }
        }.onFailure {
            logBx("查询第三方访问和认证信息失败： ${it.message}")
        }
    }

    /**
     * 根据类型获取对应的血糖授权信息
     */
    fun getGluDataModel(type: Int): The3rdAuthInfo {
        // Compares the numeric type with the string modelNo. For example, type 2 selects entries
        // whose modelNo is "2".
        val models = LocalSave.gluAuthInfo.filter {
            it.modelNo == type.toString()
        }

        // When nothing matches, returns the first entry whose modelNo is "1". first() throws
        // NoSuchElementException if no such entry exists, including when the list is empty.
        if (models.isEmpty()) {
            return LocalSave.gluAuthInfo.filter {
                it.modelNo == "1"
            }.first()
        }

        return models.first()
    }

    /**
     * 查询设备是否血糖授权
     */
    suspend fun checkDeviceAuthority(deviceParams: FirmwareParams): DeviceAuthResult {
        // Both devicecid and devicemac are filled from getCurrentMac().
        val body = mapOf(
            "cmd" to "check_device_auth_state",
            "cusbrandname" to deviceParams.brandName,
            "modelname" to deviceParams.modelName,
            "sysplatform" to deviceParams.platform,
            "version" to deviceParams.fwmVersion,
            "resversion" to deviceParams.resVersion,
            "productsn" to deviceParams.productSn,
            "batterycode" to deviceParams.batteryCode,
            "bak" to deviceParams.reserved,
            "devicecid" to getCurrentMac(),
            "devicemac" to getCurrentMac(),
        )

        // Starts as a default DeviceAuthResult, which is what the caller gets on timeout or
        // failure.
        var result = DeviceAuthResult()

        runCatching {
            withTimeoutOrNull(HttpUtil.TIMEOUT.toLong()) {
                postDeviceAuth(
                    ServerSetting.url("https://api.example:8182/oms?type=app"), body.toMutableMap(), HttpSslManager.getSslSocketFactory()
                )
            }
        }.onSuccess {
            logBx("查询设备MAC血糖授权状态成功： $it")
            if (it != null) {
                // Replaced only by the data of a non-null response.
                result = it.data
            }
        }.onFailure {
            logBx("查询设备OTA信息失败： ${it.message}")
        }

        return result
    }

    /**
     * 增加授权的血糖mac地址
     */
    fun addGluAuthorizedMac(mac: String) {
        // An empty list takes the MAC without a duplicate check.
        if (LocalSave.gluMacList.isNullOrEmpty())
            LocalSave.gluMacList.add(mac)
        else {
            // The duplicate check ignores case, so "AA:BB" is not added when "aa:bb" is already
            // stored. The stored entry keeps the casing of its first add.
            val list = LocalSave.gluMacList.filter {
                it.equals(mac, true)
            }

            if (list.isEmpty()) {
                LocalSave.gluMacList.add(mac)
            }
        }
    }

    /**
     * 检查是否血糖授权
     */
    fun checkGluAuthoriyState(mac: String): Boolean {
        // With no stored MACs, every device counts as not authorized.
        if (LocalSave.gluMacList.isNullOrEmpty())
            return false
        else {
            // Matches stored MACs ignoring case, the same way as the duplicate check in
            // addGluAuthorizedMac.
            val list = LocalSave.gluMacList.filter {
                it.equals(mac, true)
            }
            return list.isNotEmpty()
        }
    }

}
