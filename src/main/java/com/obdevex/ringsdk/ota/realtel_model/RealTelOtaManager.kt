/*
 * Runs a firmware update on the ring through the Realsil GATT DFU adapter and reports start,
 * progress, success and numbered errors to an OtaListener. The public startOta runs an install
 * check, drops the app's own Bluetooth link, waits, writes the firmware path into the shared
 * DfuConfig and calls reConnect. reConnect is entered twice. While isConnect is false it only asks
 * the adapter to connect. When the callback reports the prepared state, it sets isConnect and
 * calls reConnect again, which starts the OTA procedure. Process-state and progress callbacks then
 * scale the transfer progress and signal the end.
 */
package com.obdevex.ringsdk.ota.realtel_model

import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.BtUtil
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.ota.IOtaManager
import com.obdevex.ringsdk.ota.IOtaManager.Companion.DFU_OTA_ERROR
import com.obdevex.ringsdk.ota.IOtaManager.Companion.DFU_OTA_ERROR_CONNECT_FAILED
import com.obdevex.ringsdk.ota.IOtaManager.Companion.DFU_OTA_ERROR_STATE_CONNECT_FAILED
import com.obdevex.ringsdk.ota.IOtaManager.Companion.DFU_OTA_ERROR_STATE_DISCONNECTED
import com.obdevex.ringsdk.ota.IOtaManager.Companion.DFU_OTA_ERROR_STATE_START_FAILED
import com.obdevex.ringsdk.ota.IOtaManager.Companion.NORMAL_ERROR_CODE
import com.obdevex.ringsdk.ota.IOtaManager.Companion.OTA_ERROR_SYSTEM_BLE_DISABLE
import com.obdevex.ringsdk.ota.OtaListener
import com.obdevex.ringsdk.util.CommonUtils
import com.brinobex.product.ext.toCancle
import com.brinobex.product.util.repeat
import com.brinobex.product.util.runIo
import com.realsil.sdk.dfu.model.BinParameters
import com.realsil.sdk.dfu.model.ConnectionParameters
import com.realsil.sdk.dfu.model.DfuConfig
import com.realsil.sdk.dfu.model.DfuProgressInfo
import com.realsil.sdk.dfu.model.OtaDeviceInfo
import com.realsil.sdk.dfu.model.OtaModeInfo
import com.realsil.sdk.dfu.model.Throughput
import com.realsil.sdk.dfu.utils.ConnectParams
import com.realsil.sdk.dfu.utils.DfuAdapter
import com.realsil.sdk.dfu.utils.GattDfuAdapter

import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class RealTelOtaManager : BaseManager(), IOtaManager {
    /**
     * Lowest progress value reported once the DFU transfer runs, and the count passed to repeat in
     * startPro.
     */
    private val MAX_DEF_PRO = 30
    /**
     * Job launched by startPro. stopPro cancels and clears it, so at most one such job is held.
     */
    private var proJob: Job? = null

    /**
     * Service UUID the lazy connection builder uses to find the OTA service on the device.
     */
    private val OTA_UUID_SERVICE = "0000d0ff-3c17-d293-8e48-14fe2e4da212"

    private val DFU_SERVICE_UUID = "00006287-3c17-d293-8e48-14fe2e4da212" //RTL 固件
    /**
     * Device info captured in the prepared-state branch and passed back to startOtaProcedure. That
     * branch sets it before setting isConnect, so reConnect never starts the procedure without it.
     */
    private var mOtaDeviceInfo: OtaDeviceInfo? = null
    /**
     * Single configuration built in init and mutated afterwards: startOta sets the file path and
     * suffix, and the prepared state may replace the work mode.
     */
    val mDfuConfig: DfuConfig

    /**
     * Still null when init builds the BinParameters, so the real path only reaches the config
     * through startOta.
     */
    var binPath: String? = null

    /**
     * DfuAdapter的构造方法，这里采用的的单例模式，该对象为null，会监听不到任何回调
     */
    val mDfuAdapter = GattDfuAdapter.getInstance(ServiceSdkCommandV2.context)


    /**
     * Takes the same connect-or-start branch as the callback does, chosen by isConnect.
     */
    fun reStart(): Unit {
        reConnect()
    }

    /**
     * Closes and aborts the shared adapter and drops the listener, so callbacks arriving
     * afterwards report nothing.
     */
    override fun otaRelease() {
        mDfuAdapter?.let {
            it.close()
            it.abort()
        }
        otaListener = null
    }


    /**
     * Only installCheck status 0 proceeds. Statuses -1 and 1 to 6 are forwarded as error codes,
     * and any other value does nothing. Before updating, userIntercept is set and the regular link
     * is dropped, and a 2000 ms delay separates that disconnect from the DFU connect.
     */
    override fun startOta(filePath: String, otaType: Int, listener: OtaListener) {
        otaListener = listener
        aLifeScope.launch({
            val status = runIo { installCheck() }.await()
            when (status) {
                -1, 1, 2, 3, 4, 5, 6 -> {
                    otaListener?.onError(status)
                }
                0 -> {
                    BtHelper.userIntercept = true
                    BtHelper.disconnect()

                    delay(2000)
                    startOta(filePath, otaType)
                }
            }

        }, {
            otaListener?.onError(1)
            logIx(it, "------->startDeviceOtaUpdate catch error")
        })
    }

    /**
     * DfuHelper的回调方法
     */
    private val mDfuAdapterCallback: DfuAdapter.DfuHelperCallback = object : DfuAdapter.DfuHelperCallback() {

        override fun onStateChanged(state: Int) {
            super.onStateChanged(state)
            when (state) {
                258 -> {
                    alogB("【DfuHelperCallback】---->STATE_INIT_OK")
                }

                // Adapter connected and device read: the info is captured, the listener is told
                // the update starts, and the work mode becomes the adapter's preferred one for 16
                // when there is one. reConnect then takes its isConnect branch and starts the
                // transfer.
                527 -> {
                    alogB("【DfuHelperCallback】---->STATE_PREPARED")
                    isConnect = true
                    mOtaDeviceInfo = mDfuAdapter.otaDeviceInfo
                    alogB(mDfuConfig.binParameters.filePath, "---->升级文件路径:")
                    otaListener?.otaStart()

                    val workMode: OtaModeInfo? = mDfuAdapter.getPriorityWorkMode(16)
                    if (workMode != null) {
                        logIx(workMode.workmode,"otaWorkMode")
                        mDfuConfig.otaWorkMode = workMode.workmode
                    }

                    reConnect()
                }

                // Disconnect, start failure and connect failure all clear isConnect, so a later
                // reConnect requests a new connection instead of starting the procedure.
                4097 -> {
                    alogB("【DfuHelperCallback】---->STATE_DISCONNECTED")
                    isConnect = false
                    otaListener?.onError(DFU_OTA_ERROR_STATE_DISCONNECTED)
                }

                1026 -> {
                    alogB("【DfuHelperCallback】---->STATE_OTA_START_FAILED")
                    isConnect = false
                    otaListener?.onError(DFU_OTA_ERROR_STATE_START_FAILED)
                    return
                }

                4098 -> {
                    alogB("【DfuHelperCallback】---->STATE_CONNECT_FAILED")
                    isConnect = false
                    otaListener?.onError(DFU_OTA_ERROR_STATE_CONNECT_FAILED)
                }
            }
        }

        // Every adapter error stops the progress job and is reported as the single DFU_OTA_ERROR.
        // errorCode and detail are only logged.
        override fun onError(errorCode: Int, detail: Int) {
            super.onError(errorCode, detail)

            alogB("【onError】 p0:$errorCode,p1:$detail")
            stopPro()
            otaListener?.onError(DFU_OTA_ERROR)
        }

        /**
         * 在DFU处理阶段，把进度映射到 MAX_DEF_PRO..100
         */
        override fun onProgressChanged(dfuProgressInfo: DfuProgressInfo?) {
            super.onProgressChanged(dfuProgressInfo)
            // Progress counts only while the last process state is 521. Example: adapter progress
            // 50 gives 30 + 70 * 50 / 100 = 65 in integer arithmetic, so 0 maps to 30 and 100 maps
            // to 100.
            if (mProcessState == 521) {
                dfuProgressInfo?.let {
                    stopPro()
                     progress( MAX_DEF_PRO + (100 - MAX_DEF_PRO) * it.progress / 100)
                }

            }
        }

        override fun onTargetInfoChanged(info: OtaDeviceInfo?) {
            super.onTargetInfoChanged(info)
        }

        override fun onProcessStateChanged(state: Int, throughput: Throughput?) {
            super.onProcessStateChanged(state, throughput)
            // Stored before the when, so onProgressChanged can tell which phase is running.
            mProcessState = state
            when (state) {
                514 -> {

                    logIx( "PROGRESS_STARTED")
                }

                260 -> {

                    // The raw state number is passed as the error code here, not a constant from
                    // IOtaManager.
                    otaListener?.onError(state)
                    logIx(  "PROGRESS_PROCESSING_ERROR")
                }

                521 -> {
                    logIx(  "PROGRESS_START_DFU_PROCESS")
                }

                // The only path that reports otaSuccess. isConnect is cleared, so a later update
                // connects afresh.
                258 -> {
                    logIx(  "PROGRESS_IMAGE_ACTIVE_SUCCESS")
                    isConnect = false
                    stopPro()
                    otaListener?.otaSuccess()
                }

                523 -> {
                    logIx(  "PROGRESS_PENDING_ACTIVE_IMAGE")
                }

                else -> {
                }
            }
        }
    }


    private fun progress(i: Int) {
        otaListener?.onProgress(i)
    }

    /**
     * True from the prepared state until a disconnect, failure or success. It selects the branch
     * reConnect takes.
     */
    private var isConnect = false


    /**
     * Builds the shared configuration once per instance. The address is currentMac as it was at
     * construction, and initialize registers the callback on the singleton adapter.
     */
    init {
        val dfuConfig = DfuConfig()
        val binParameters = BinParameters.Builder()
        binParameters.filePath(binPath).suffix("bin").storageType(0)
        dfuConfig.binParameters = binParameters.build()
        //设置使用传统蓝牙还是低功耗蓝牙通道做ota
        dfuConfig.channelType = 0
        dfuConfig.address = currentMac
        logIx( dfuConfig.address.toString() ,"add")
        //设置工作模式
        dfuConfig.otaWorkMode = 16

        // 跳过ota 升级时连接参数的更新
        dfuConfig.conParamUpdateLatencyEnabled = false
        // Version and battery checks are off, and the new image is activated automatically after
        // transfer.
        dfuConfig.versionCheckEnabled = false
        dfuConfig.batteryCheckEnabled = false
        dfuConfig.automaticActiveEnabled = true
        dfuConfig.latencyTimeout = 10
        val connectionParameters = ConnectionParameters.Builder()
        connectionParameters.minInterval(6)
            .maxInterval(17)
            .latency(0)
            .timeout(500)

        dfuConfig.connectionParameters = connectionParameters.build()

        mDfuConfig = dfuConfig

        mDfuAdapter.initialize(mDfuAdapterCallback)
    }

    /**
     * When not connected, it only requests a connection and relies on the prepared state to call
     * back here. When connected, it starts the transfer with the stored config and device info. A
     * throw from startOtaProcedure becomes NORMAL_ERROR_CODE, a false connectDevice becomes
     * DFU_OTA_ERROR_CONNECT_FAILED, and Bluetooth switched off becomes
     * OTA_ERROR_SYSTEM_BLE_DISABLE.
     */
    private fun reConnect() {
        alogB("【reConnect】 start :$isConnect")
        stopPro()
        if (isConnect) {
            kotlin.runCatching {
                alogB("【reConnect】 start--1")
                startPro()
                logIx(mDfuConfig.binParameters.filePath,"filePath")
                mDfuAdapter.startOtaProcedure(mDfuConfig, mOtaDeviceInfo, true)
            }.onSuccess {
                logIx(it.toString(),"升级")
            }.onFailure {
                stopPro()
                it.printStackTrace()
                otaListener?.onError(NORMAL_ERROR_CODE)
            }
        } else {
            if (BtUtil.isBluetoothOpen) {
                val connectParams = connectParamsBuilder.build()
                val connectDevice: Boolean = mDfuAdapter.connectDevice(connectParams)
                if (!connectDevice) {
                    otaListener?.onError(DFU_OTA_ERROR_CONNECT_FAILED)
                }
            } else {
                otaListener?.onError(OTA_ERROR_SYSTEM_BLE_DISABLE)
            }
        }
    }


    /**
     * Lazy, so the address is currentMac at first access, upper-cased with Locale.ROOT. Later
     * changes to currentMac never reach this builder. reconnectTimes is set to 5.
     */
    val connectParamsBuilder: ConnectParams.Builder by lazy {

        val builder = ConnectParams.Builder()
        builder.address(currentMac.uppercase(Locale.ROOT))
            .otaServiceUuid(UUID.fromString(OTA_UUID_SERVICE))
            .reconnectTimes(5)
    }

    /**
     * Writes the path, and the suffix taken from the file name, into the shared config before
     * connecting.
     */
    private fun startOta(filePath: String, otaType: Int) {
        stopPro()
        binPath = filePath
        mDfuConfig.binParameters.filePath = binPath
        mDfuConfig.binParameters.suffix = CommonUtils.getDownloadFileExt(filePath)
        reConnect()
    }


    /**
     * Last process state from the adapter, 0 until the first onProcessStateChanged.
     */
    private var mProcessState = 0
    /**
     * Cancels any earlier job first, so only one runs, launched in aLifeScope.
     */
    private fun startPro() {
        stopPro()
        proJob = aLifeScope.launch {
            repeat(runIo { }, MAX_DEF_PRO, 500).await()
        }
    }

    private fun stopPro() {
        proJob?.let { toCancle(it) }
        proJob = null
    }

    /**
     * Set by startOta and cleared by otaRelease. Every callback reads it with ?., so events after
     * release are dropped.
     */
    var otaListener: OtaListener? = null
}
