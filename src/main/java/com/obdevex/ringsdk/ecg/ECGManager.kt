/*
 * Runs an ECG measurement on the ring over BLE. initialize sends an ECG init command and reports
 * whether the device accepted it. startECGMeasurement sends a start request and, if the reply is
 * positive, arms a timeout, launches the data observer and notifies every registered callback on
 * the main thread. stopECGMeasurement sets forceStop, cancels both jobs and sends the matching
 * stop request. The job handles live in fields, so each start or stop cancels whatever the
 * previous run left active.
 */
package com.obdevex.ringsdk.ecg

import com.obdevex.aizo.ble.ext.startDelay
import com.obdevex.ringsdk.be.BeCmd
import com.obdevex.aizo.ble.ext.tryAwait
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.commend.AizoComHelp
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BeEcgDataUtilX
import com.obdevex.ringsdk.be.BleRequestUtil
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.util.TimeUtil
import com.brinobex.product.util.runIo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ECGManager : BaseManager() {

    /**
     * Error code that startTimeOut passes to onError when the countdown runs out.
     */
    val ECG_ERROR_TYPE_TIMEOUT = 0

    //测量报文参数有误、返回错误
    val ECG_ERROR_TYPE_PARAM_RETURN_ERROR = 1

    /**
     * Kept so a new start, or a stop, can cancel the previous observer; timeOutJob below does the
     * same for the countdown.
     */
    private var observerJob: Job? = null
    private var timeOutJob: Job? = null

    /**
     * Sent as a byte in both the start and the stop request, so the two requests always name the
     * same measurement.
     */
    private const val measureType = 4
    /**
     * 90 * 1000 = 90000 ms, the time allowed before every callback gets ECG_ERROR_TYPE_TIMEOUT.
     */
    private const val timeOut = 90 * 1000L

    /**
     * Cleared by startECGMeasurement and set by stopECGMeasurement; the sync test loop checks it
     * to stop early.
     */
    var forceStop = false


    fun initialize(callback: BCallback) {
        aLifeScope.launch {
            val resultHex = Ktx.runIo {
                BtHelper.requestHex(ByteUtil.concatAll(BeCmd.ECG_INIT, byteArrayOf(1)), BeCmd.ECG_INIT_REPLY, 30000L, "")
            }.await()
            // The init succeeds only when the last reply byte is 1; a null reply makes the safe
            // call yield null, which reports false.
            callback.result(resultHex?.last() == 1.toByte())
        }
    }

    //分别对应ECGCallback中的对应回调
    fun startECGMeasurement(
        sync: Boolean = false
    ) {
        // Cancels any countdown left from an earlier run, so it cannot fire onError during the new
        // measurement.
        cancleTimeOut()
        forceStop = false
        aLifeScope.launch {
            val resultHex = Ktx.runIo { BtHelper.requestHex(BleRequestUtil.getMesurementStart(measureType.toByte()), BeCmd.MEASURE_REPLY) }.await()
            logIx("已发送ECG测量报文")
            // A null reply, or any byte other than 1 at index 3, takes the error branch and no
            // observer or timeout is started.
            if (resultHex != null && resultHex[3] == 1.toByte()) {
                logIx("")
                BeEcgDataUtilX.reset()
                logIx("ECG开始超时倒计时...")
                // The countdown and the observer are started before onStart is delivered.
                startTimeOut()
                logIx("ECG开始监听数据回调...")
                startObserver()
                logIx("")
                runMain {
                    repeat(Constant.ecgMeasureCallback.size) {
                        val bCallback = Constant.ecgMeasureCallback[it]
                        logIx("ECG回调给应用层启动成功！")
                        bCallback.onStart()
                    }
                }
                if (sync) {
                    startSyncTest()
                }
            } else {
                runMain {
                    repeat(Constant.ecgMeasureCallback.size) {
                        val bCallback = Constant.ecgMeasureCallback[it]
                        logIx("ECG测量报文返回失败，参数有误")
                        bCallback.onError(ECG_ERROR_TYPE_PARAM_RETURN_ERROR)
                    }
                }
            }
        }
    }


    /**
     * BeEcgDataUtilX.onFinish runs only after startObserver returns on the IO side; cancelling
     * observerJob first skips it.
     */
    fun startObserver() {
        cancelObserver()
        observerJob = aLifeScope.launch {
            runIo { BeEcgDataUtilX.startObserver() }.await()
            logIx("${forceStop}")
            BeEcgDataUtilX.onFinish()
        }

    }

    private var syncTestJob: Job? = null
    fun startSyncTest() {
        canSyncTestJob()
        syncTestJob = aLifeScope.launch {
            logIx("开始同步测试..")
            runIo {
                // Runs up to 10 rounds of nine requests, each started after a 500 ms delay, so one
                // round takes at least 4.5 s. rcvEnd and forceStop are checked only at the top of
                // a round, so a round that has begun runs to its end.
                for (i in 0 until 10) {
                    if (BeEcgDataUtilX.rcvEnd || forceStop) {
                        logIx("停止所有同步压力测试")
                        break
                    }
                    // delay before each request, in milliseconds
                    val ms = 500L
                    Ktx.runIo {
                        BtHelper.requestHex(
                            ByteUtil.concatAll(byteArrayOf(0xCC.toByte(), 0x61), *arrayOf(AizoComUtil.getTimeByte(TimeUtil.yearMonthDay(2024,8,8))))
                        )
                    }.startDelay(ms).tryAwait()
                    Ktx.runIo { BtHelper.requestHex(AizoComHelp.getCommod(51.toByte(), 51.toByte())) }
                        .startDelay(ms).tryAwait()
                    Ktx.runIo { BtHelper.requestVoid(AizoComHelp.getWatchInfo(2.toByte())) }.startDelay(ms).tryAwait()
                    Ktx.runIo { BtHelper.requestHex(AizoComHelp.getCommod(50.toByte(), 50.toByte())) }
                        .startDelay(ms).tryAwait()
                    Ktx.runIo { BtHelper.requestHex(byteArrayOf(0x96.toByte(), 0x31)) }.startDelay(ms).tryAwait()
                    Ktx.runIo { BtHelper.requestHex(AizoComHelp.getCommod(49.toByte(), 53.toByte())) }
                        .startDelay(ms).tryAwait()
                    Ktx.runIo { BtHelper.requestHex(AizoComHelp.getCommod(49.toByte(), 49.toByte())) }
                        .startDelay(ms).tryAwait()
                    Ktx.runIo {
                        BtHelper.requestHex(
                            AizoComHelp.getCommod(0x81.toByte(), 0x47.toByte())
                        )
                    }.startDelay(ms).tryAwait()
                    Ktx.runIo {
                        BtHelper.requestHex(
                            AizoComHelp.getCommod(0x95.toByte(), 0x9A.toByte())
                        )
                    }.startDelay(ms).tryAwait()
                }
            }.await()
            logIx("开始同步测试结束..")
        }
    }

    fun canSyncTestJob() {
        syncTestJob?.cancel()
    }

    fun cancelObserver() {
        observerJob?.cancel()
    }


    fun cancleTimeOut() {
        timeOutJob?.cancel()
    }

    /**
     * After timeOut ms, onError(ECG_ERROR_TYPE_TIMEOUT) is sent to every callback unless the job
     * was cancelled first; the observer is left running.
     */
    fun startTimeOut() {
        cancleTimeOut()
        timeOutJob = aLifeScope.launch {
            Ktx.runMain {
                repeat(Constant.ecgMeasureCallback.size) {
                    val bCallback = Constant.ecgMeasureCallback[it]
                    bCallback.onError(ECG_ERROR_TYPE_TIMEOUT)
                }
            }.startDelay(timeOut).await()
        }

    }

    fun stopECGMeasurement(back: () -> Unit) {
        logIx("---------->stopECGMeasurement")
        // Set before anything else so that a running sync test breaks at its next round check.
        forceStop = true
        BeEcgDataUtilX.reset()
        try {
            cancleTimeOut()
        } catch (e: Exception) {
            logIx("--------------->stopECGMeasurement cancleTimeOut:${e}")
        }
        try {
            cancelObserver()
        } catch (e: Exception) {
            logIx("--------------->stopECGMeasurement cancelObserver:${e}")
        }
        aLifeScope.launch {
            Ktx.runIo {
                BtHelper.requestHex(BleRequestUtil.getMesurementStop(measureType.toByte()), BeCmd.MEASURE_REPLY)
            }.await()
            // Called after the stop request has been awaited, whatever its reply holds.
            back()
        }
    }


}
