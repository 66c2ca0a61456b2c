/*
 * Runs a blood-glucose measurement on the ring and gets a risk level for it from a remote service.
 * start checks that the ring is authorized and that a user exists, sends the measurement-start
 * command, and then runs a six-minute progress animation. Processing is triggered by whichever
 * comes first: the ring's onFinished callback or the animation reaching 100. processData gathers
 * PPG samples, uploads them to get a measurement id, and polls for the day's risk level, reporting
 * through the BloodGluMeasureCallback on the main thread. The fasting flags, startTime and the
 * callback are shared between these steps, and reset clears them.
 */
package com.obdevex.ringsdk.bloodglu

import android.animation.ValueAnimator
import com.obdevex.ringsdk.be.BeCmd
import android.view.animation.LinearInterpolator
import com.obdevex.aizo.ble.ext.tryAwait
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.BleRequestUtil
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.be.getCurrentMac
import com.obdevex.ringsdk.bean.BSRiskAnalysisRequest
import com.obdevex.ringsdk.bean.DeviceAuthResult
import com.obdevex.ringsdk.bean.GetActxaJWTToken
import com.obdevex.ringsdk.bean.RefreshToken
import com.obdevex.ringsdk.bean.PPGdata
import com.obdevex.ringsdk.bean.RiskLevel
import com.obdevex.ringsdk.bean.UploadPPG
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.callback.BloodGluMeasureCallback
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.ext.toJsonString
import com.obdevex.ringsdk.util.The3rdAuthUtil
import com.obdevex.ringsdk.util.TimeUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Sends the request up to three times, one second apart; a server-reported error stops the retries.
 */
internal suspend fun BloodGluHelper.retryRequest(dataMap: Map<String, Any>): GetActxaJWTToken? {
    // The map is turned into JSON once, and the same string is resent on every attempt.
    val request = dataMap.toJsonString()
    val maxRetry = 3
    var currentRetry = 0
    while (currentRetry < 3) {
        try {
            // A non-null response returns at once. A null response falls through to the delay and
            // the next attempt.
            Ktx.runIo { socketRequestWithTimeout(request) }.await()?.apply {
                logBx("response $this  retry$currentRetry")
                return this
            }
        } catch (e: Exception) {
            logBx("request error $e  maxRetry$maxRetry  currentRetry$currentRetry")
            e.printStackTrace()
            // socketRequest throws IllegalArgumentException for a server error_code, so that error
            // ends the retries. Other exceptions, such as the timeout IOException, are retried.
            if (e is IllegalArgumentException) {
                return null
            }
        }
        // The wait also follows the last attempt, so three failures take three requests plus three
        // seconds of waiting.
        delay(1000)
        currentRetry++
    }
    return null
}

class BloodGluHelper {
    /**
     * This is the minimum number of PPG samples needed before an upload. Fewer samples fail the
     * measurement with ERROR_INVALID_DATA.
     */
    private val leastDataNum = 240
    /**
     * This measurement-type byte is sent in both the start command and the stop command.
     */
    private val measureType = 8

    //是否空腹状态下测量
    internal var isFasting = false

    //2小时内是否进食
    internal var within2HrsMeal = false

    //测量回调
    internal var mBloodGLuCallback: BloodGluMeasureCallback? = null

    //血糖测量时长，按固定6分钟进度结束，没有等到戒指返回测量结束时间
    private val animator: ValueAnimator by lazy {
        // The progress runs linearly from 0 to 100 over 360000 ms, so each percent takes 3.6
        // seconds. Every update forwards the current integer to the callback.
        ValueAnimator.ofInt(0, 100).apply {
            addUpdateListener {
                val progress: Int = it.animatedValue as Int
                mBloodGLuCallback?.onMeasureProgress(progress)
                // Reaching 100 is the fallback trigger. When the ring finishes first, onFinished
                // cancels the animator before it gets here.
                if (progress == 100) {
                    //开始处理数据
                    logBx(
                        "倒计时6分钟结束，没有收到戒指结束，尝试处理数据"
                    )
                    processData()
                }
            }
            interpolator = LinearInterpolator()
            duration = 360000
        }
    }

    /**
     * Holds the wall-clock milliseconds set in start just before the start command. It is the
     * start of the PPG window and of the upload time range, and reset sets it back to 0.
     */
    internal var startTime: Long = 0

    data class GluPpgData(
        val time: Long, //采样时间戳
        val ppg: Int    //采样数据原始值
    )


    /**
     * Every failure path calls both onError and onMeasureResult with a null result and then
     * returns null, so the caller only has to report success.
     */
    internal suspend fun bloodGluProcess(
        isFasting: Boolean,
        within2HrsMeal: Boolean,
        startTime: Long,
        bMeasureCallback: BloodGluMeasureCallback?,
    ): RiskLevel? {
        //组包开始上传数据
        val ppgList = ArrayList<PPGdata>()
        /**
         * bloodGluProcessChunks fills ppgList in place from startTime. The list is read only after
         * that IO job has completed.
         */
        Ktx.runIo { bloodGluProcessChunks(startTime, ppgList) }.await()
        /**
         * For example, 239 samples fail here, while 240 go on to the upload.
         */
        if (ppgList.size < leastDataNum) {
            ServiceSdkCommandV2.runMain {
                bMeasureCallback?.apply {
                    onError(
                        BleConstants.BloodGluCode.ERROR_INVALID_DATA
                    )
                    onMeasureResult(
                        BleConstants.BloodGluCode.ERROR_INVALID_DATA,
                        null
                    )
                }
            }
            return null
        } else {
            // The reported window is always 300000 ms after startTime, however long the ring
            // actually measured. For example, a start at 10:00:00 reports an end of 10:05:00.
            val request = BSRiskAnalysisRequest(
                fasting = isFasting,
                within2HrsMeal = within2HrsMeal,
                start = TimeUtil.getTimeStr2(startTime),
                end = TimeUtil.getTimeStr2(startTime + 300000),
                deviceId = BleBloodGluDataUtil.gluModel.modelId,
                nBit = BleBloodGluDataUtil.gluModel.dataBits,
                ppgData = ppgList
            )

            // A null or empty id means the upload failed or returned no id after its retries.
            val sequenceId = uploadPPGGetId(request)
            if (sequenceId.isNullOrEmpty()) {
                ServiceSdkCommandV2.runMain {
                    bMeasureCallback?.apply {
                        onError(BleConstants.BloodGluCode.ERROR_INVALID_DATA)
                        onMeasureResult(BleConstants.BloodGluCode.ERROR_INVALID_DATA, null)
                    }
                }
                return null
            } else {
                // The risk level has to carry the same measurement id as this upload. A result
                // that belongs to another measurement of the day is rejected with
                // ERROR_COMPUTE_RISK_LEVEL.
                val riskLevel = getCurrentDayRiskLevel(bMeasureCallback)
                return if (riskLevel == null || riskLevel.measurement_data.measurement_id != sequenceId) {
                    ServiceSdkCommandV2.runMain {
                        bMeasureCallback?.apply {
                            onError(BleConstants.BloodGluCode.ERROR_COMPUTE_RISK_LEVEL)
                            onMeasureResult(BleConstants.BloodGluCode.ERROR_COMPUTE_RISK_LEVEL, null)
                        }
                    }
                    null
                } else {
                    riskLevel
                }
            }
        }
    }

    private suspend fun getCurrentDayRiskLevel(bMeasureCallback: BloodGluMeasureCallback?): RiskLevel? {
        val params = mutableMapOf<String, Any>(
            "cmd" to "actxugetCurrentDayRiskLevel",
            "url" to BleBloodGluDataUtil.gluModel.remoteServiceUrl,
            "applicationid" to BleBloodGluDataUtil.gluModel.applicationId,
            "key" to BleBloodGluDataUtil.gluModel.authKey,
            "secret" to BleBloodGluDataUtil.gluModel.authKeySecret,
            "jwtusertoken" to LocalSave.gluToken,
            "deviceid" to BleBloodGluDataUtil.gluModel.modelId,
            "macaddress" to getCurrentMac()

        )
        //先等30s再请求获取risklevel
        delay(30000)
        //结果未完成时继续请求；请求出错时等10s再试，最多3次，倒数第二次出错后提示错误
        val maxRetry = 3
        // Both unfinished results and exceptions advance retry, and each costs 10 seconds. After
        // the first 30-second wait there are therefore at most three polls.
        var retry = 0
        while (retry < maxRetry) {
            try {
                // Each poll goes through retryQuest, which can make up to three socket attempts on
                // its own.
                val riskLevel = Ktx.runIo<RiskLevel?> {
                    val json = toJsonString(params)
                    retryQuest<RiskLevel>(
                        json
                    )
                }.await()
                // A result is accepted only once completed_progress is true. An incomplete result
                // is simply polled again.
                if (riskLevel != null && riskLevel.measurement_data.completed_progress) {
                    logBx(
                        "getRiskLevel  responseBody$riskLevel"
                    )
                    return riskLevel
                }
                delay(10000)
                retry++
            } catch (e: Exception) {
                // The error is reported only by the exception that raises retry to 2. One more
                // poll still runs after that report.
                delay(10000)
                retry++
                if (retry == maxRetry - 1) {
                    ServiceSdkCommandV2.runMain {
                        bMeasureCallback?.apply {
                            onError(BleConstants.BloodGluCode.ERROR_COMPUTE_RISK_LEVEL)
                            onMeasureResult(BleConstants.BloodGluCode.ERROR_COMPUTE_RISK_LEVEL, null)
                        }
                    }
                }
            }
        }
        // This is reached after three polls that were unfinished or failed. bloodGluProcess then
        // reports ERROR_COMPUTE_RISK_LEVEL.
        return null
    }

    /**
     * onProcessData is posted first, and then the work runs in the SDK scope. Only success is
     * reported here, because bloodGluProcess reports its own failures.
     */
    internal fun processData() {
        ServiceSdkCommandV2.runMain {
            mBloodGLuCallback?.apply {
                onProcessData()
            }
        }
        ServiceSdkCommandV2.aLifeScope.launch {
            val riskLevel = Ktx.runIo {
                bloodGluProcess(
                    isFasting,
                    within2HrsMeal,
                    startTime,
                    mBloodGLuCallback
                )
            }.await()
            if (riskLevel != null)
                ServiceSdkCommandV2.runMain {
                    mBloodGLuCallback?.onMeasureResult(BleConstants.BloodGluCode.SUCCESS, riskLevel)
                }

        }
    }

    /**
     * Called at the start of start and after a stop the ring confirmed. It clears the
     * per-measurement flags, startTime, the animator and BleBloodGluDataUtil.
     */
    private fun reset() {
        ServiceSdkCommandV2.runMain { animator.cancel() }
        isFasting = false
        within2HrsMeal = false
        startTime = 0
        BleBloodGluDataUtil.reset()
    }

    /**
     * Makes up to three attempts one second apart and returns the first non-null result. The
     * reified T lets bloodGluRetryQuestResult parse into the caller's type.
     */
    private suspend inline fun <reified T> retryQuest(request: String): T? {
        val maxRetry = 3
        repeat(maxRetry) {
            try {
                val result = Ktx.runIo {
                    bloodGluRetryQuestResult<T>(request)
                }.await()
                if (result != null) {
                    logBx("response $result  retry$it")
                    return result
                }
            } catch (e: Exception) {
                logBx("request error $e  maxRetry$maxRetry  currentRetry$it")
                e.printStackTrace()
                // A server error code arrives as IllegalArgumentException and ends the retries at
                // once.
                if (e is IllegalArgumentException) return null
            }
            // This wait follows a null result as well as an exception.
            delay(1000)
        }
        return null
    }

    //开始测量
    internal suspend fun startMeasure(): ByteArray? {
        BleBloodGluDataUtil.reset()
        // Returns the ring's reply to the start command, or null when no reply arrives. start
        // reads byte 3 of this reply as the result flag.
        return Ktx.runIo<ByteArray?> {
            BtHelper.requestHex(
                BleRequestUtil.getMesurementStart(measureType.toByte()),
                BeCmd.MEASURE_REPLY,
                ""
            )
        }.await()
    }

    /**
     * Any exception, including one from tryAwait, becomes null. bloodGluProcess treats null as
     * ERROR_INVALID_DATA.
     */
    private suspend fun uploadPPGGetId(bean: BSRiskAnalysisRequest): String? {
        val params = mapOf(
            "cmd" to "actxuploadUserPPG",
            "url" to BleBloodGluDataUtil.gluModel.remoteServiceUrl,
            "applicationid" to BleBloodGluDataUtil.gluModel.applicationId,
            "key" to BleBloodGluDataUtil.gluModel.authKey,
            "secret" to BleBloodGluDataUtil.gluModel.authKeySecret,
            "jwtusertoken" to LocalSave.gluToken,
            "deviceid" to bean.deviceId,
            "macaddress" to getCurrentMac(),
            "fasting" to if (bean.fasting) 1 else 0,
            "" to if (bean.within2HrsMeal) 1 else 0,
            "starttime" to bean.start,
            "endtime" to bean.end,
            "nBit" to bean.nBit,
            "" to bean.ppgData
        )
        return try {
            val result = Ktx.runIo<UploadPPG?> { retryQuest(toJsonString(params)) }.tryAwait()
            result?.measurement_id
        } catch (e: Exception) {
            null
        }
    }

    //检测设备是否获得血糖功能授权
    fun checkDeviceGluAuthority(mac: String, callback: BCallback) {
        // A failure during the check is reported as false instead of being propagated to the
        // caller.
        ServiceSdkCommandV2.aLifeScope.launch {
            try {
                val state = checkMacAuthority(mac)
                ServiceSdkCommandV2.runMain { callback.result(state) }
            } catch (e: Exception) {
                ServiceSdkCommandV2.runMain { callback.result(false) }
            }
        }
    }

    suspend fun checkMacAuthority(mac: String?): Boolean {
        // A locally stored authorization skips the network call entirely, so only a miss asks the
        // server.
        val state = The3rdAuthUtil.checkGluAuthoriyState(getCurrentMac())
        if (state) {
            logIx("该戒指已获得血糖功能授权")
            return true
        } else {
            //去取
            val deviceAuthResult = Ktx.runIo<DeviceAuthResult?> {
                checkMacAuthorityResult()
            }.await()
            // Any non-zero glu_state counts as authorized, and the mac is stored so later checks
            // skip the request. A null result counts as not authorized.
            if (deviceAuthResult != null && deviceAuthResult.glu_state != 0) {
                The3rdAuthUtil.addGluAuthorizedMac(getCurrentMac())
                logIx("该戒指已获得血糖功能授权")
                return true
            } else {
                logIx("该戒指未获得血糖功能授权")
                return false
            }
        }
    }

    fun createBloodGluUser(
        age: Int,
        gender: Int,
        height: Int,
        weight: Float,
        hasDiabetesFamilyHistory: Boolean,
        callback: BCallback,
    ) {
        ServiceSdkCommandV2.aLifeScope.launch {
            val authorizeState = checkMacAuthority(getCurrentMac())
            if (!authorizeState) {
                logIx("该戒指未获得血糖功能授权")
                ServiceSdkCommandV2.runMain { callback.result(false) }
                return@launch
            } else {
                logIx("该戒指已获得血糖功能授权")
            }
            // A gender of 1 maps to F and any other value to M. The family history is sent as 1 or
            // 0, and high_cholesterol is always 0.
            val mp = mutableMapOf<String, Any>(
                "cmd" to "actxcreateActxaUser",
                "url" to BleBloodGluDataUtil.gluModel.remoteServiceUrl,
                "applicationid" to BleBloodGluDataUtil.gluModel.applicationId,
                "key" to BleBloodGluDataUtil.gluModel.authKey,
                "secret" to BleBloodGluDataUtil.gluModel.authKeySecret,
                "age" to age,
                "gender" to if (gender == 1) "F" else "M",
                "weight" to weight,
                "height" to height,
                "family_history" to if (hasDiabetesFamilyHistory) 1 else 0,
                "high_cholesterol" to 0
            )
            val result = Ktx.runIo<GetActxaJWTToken?> {
                this@BloodGluHelper.retryRequest(mp)
            }.tryAwait()
            // The activation upload depends only on the locally saved state and the watch info. It
            // runs whether or not the user creation succeeded.
            if (LocalSave.deviceActivate.glu_activate_state == "0") {
                if (DeviceManager.watchAbout != null) {
                    logBx("设置设备血糖功能未激活，则设置设备血糖功能已激活并上报服务器")
                    Ktx.runIo { uploadBloodGluActivate() }.await()
                } else {
                    logBx("开始上报服务器失败,设备信息为空!请绑定设备获取!..")
                }
            } else {
                logBx("血糖本地保存变量已激活，不再上报服务器")
            }
            logBx("createGluUser result $result")
            // userID and token are stored only on success. start requires gluUserId, and later
            // requests send gluToken as jwtusertoken.
            if (result != null) {
                LocalSave.gluUserId = result.userID
                LocalSave.gluToken = result.token
            }
            ServiceSdkCommandV2.runMain { callback.result(result != null) }
        }
    }

    /**
     * Returns the new token or null. This method does not store the token in LocalSave.
     */
    suspend fun refreshToken(userid: Long): String? {
        val params = mapOf<String, Any>(
            "cmd" to "actxgetRefreshUserToken",
            "userID" to userid,
            "url" to BleBloodGluDataUtil.gluModel.remoteServiceUrl,
            "applicationid" to BleBloodGluDataUtil.gluModel.applicationId,
            "key" to BleBloodGluDataUtil.gluModel.authKey,
            "secret" to BleBloodGluDataUtil.gluModel.authKeySecret
        )
        val result = Ktx.runIo<RefreshToken?> { retryQuest(toJsonString(params)) }.await()

        return result?.token
    }

    //开始测量血糖，期间6分钟进度条，收到戒指测量结束或进度结束后处理数据并回调结果
    fun start(
        isFasting: Boolean,
        within2HrsMeal: Boolean,
        callback: BloodGluMeasureCallback
    ) {
        // reset must come before these assignments. If it ran after them, it would clear the new
        // flags.
        reset()
        mBloodGLuCallback = callback
        this.isFasting = isFasting
        this.within2HrsMeal = within2HrsMeal
        ServiceSdkCommandV2.aLifeScope.launch {
            val state = checkMacAuthority(getCurrentMac())
            if (!state) {
                logIx("该戒指未获得血糖功能授权")
                ServiceSdkCommandV2.runMain {
                    callback.onError(BleConstants.BloodGluCode.ERROR_NOT_AUTHORIZED)
                }
                return@launch
            } else {
                logIx("该戒指已获得血糖功能授权")
            }
            // gluUserId is set by createBloodGluUser after a successful creation. Without it, the
            // measurement stops with ERROR_NO_USER.
            val token = LocalSave.gluUserId
            if (token == null) {
                ServiceSdkCommandV2.runMain {
                    mBloodGLuCallback?.onError(BleConstants.BloodGluCode.ERROR_NO_USER)
                }
                logIx("please create user first")
                return@launch
            } else {
                // startTime is taken before the start command and later fixes the PPG window and
                // the five-minute upload range.
                startTime = System.currentTimeMillis()
                val aa = Ktx.runIo { startMeasure() }.await()
                if (aa != null) {
                    // A value of 0x01 in byte 3 of the reply counts as a started measurement. Any
                    // other value ends the run with ERROR_MEASURE_FAILED.
                    if (aa[3] == 0x01.toByte()) {
                        ServiceSdkCommandV2.runMain {
                            mBloodGLuCallback?.onMeasureProgress(0)
                        }
                    } else {
                        ServiceSdkCommandV2.runMain {
                            mBloodGLuCallback?.onError(BleConstants.BloodGluCode.ERROR_MEASURE_FAILED)
                        }
                        return@launch
                    }
                } else {
                    //腕表未回调
                    ServiceSdkCommandV2.runMain {
                        mBloodGLuCallback?.onError(BleConstants.BloodGluCode.ERROR_NO_RESPONSE)
                    }
                    return@launch
                }
                // The progress animation starts only after a successful start reply.
                animator.start()
            }
        }

        // This handler is installed synchronously, before the launched coroutine sends the start
        // command, and each call to start replaces it. It cancels the animator so the 100 fallback
        // does not also run, and then reports 100.
        BleBloodGluDataUtil.onFinished = {
            logBx("")
            animator.cancel()
            mBloodGLuCallback?.onMeasureProgress(100)
            ServiceSdkCommandV2.aLifeScope.launch {
                processData()
            }
        }
    }

    fun stop(callback: BCallback) {
        ServiceSdkCommandV2.aLifeScope.launch {
            val reply = Ktx.runIo { stopMeasure() }.await()
            // reset runs only when the ring replied. Without a reply, the flags and the animator
            // are left as they were.
            if (reply != null) {
                reset()
            }
            ServiceSdkCommandV2.runMain { callback.result(reply != null) }
        }
    }

    suspend fun stopMeasure(): ByteArray? {
        return Ktx.runIo<ByteArray?> {
            BtHelper.requestHex(
                BleRequestUtil.getMesurementStop(measureType.toByte()),
                BeCmd.MEASURE_REPLY,
                ""
            )
        }.tryAwait()
    }

    fun updateBloodGluUser(
        age: Int,
        gender: Int,
        height: Int,
        weight: Float,
        hasDiabetesFamilyHistory: Boolean,
        callback: BCallback,
    ) {
        // Delegates, inside the SDK scope, to the top-level overload that takes this helper and
        // the callback.
        ServiceSdkCommandV2.aLifeScope.launch {
            updateBloodGluUser(
                this@BloodGluHelper,
                age,
                gender,
                weight,
                height,
                hasDiabetesFamilyHistory,
                callback
            )
        }
    }
}
