package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.ext.tryAwait
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.macToDevice
import com.obdevex.aizo.sdk.callback.AizoDeviceConnectCallback
import com.obdevex.ringsdk.bean.DeviceSmartTouchMode
import com.obdevex.ringsdk.bean.DeviceSwitchConfig
import com.obdevex.ringsdk.bean.FirmwareParams
import com.obdevex.ringsdk.bean.VibrationModeBean
import com.obdevex.ringsdk.bean.WatchAboutBean
import com.obdevex.ringsdk.bean.WatchStatusBean
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.callback.DeviceSmartTouchModeCallback
import com.obdevex.ringsdk.callback.ICallback
import com.obdevex.ringsdk.callback.VibrationModeCallback
import com.obdevex.ringsdk.ext.logIx

object DeviceManager : BaseManager() {

    /**
     * Evaluated once on first read and then kept. If currentDevice is null at that moment, this
     * stays "" even after a device is bound later.
     */
    val mac: String by lazy {
        currentDevice?.mac ?: ""
    }

    var currentDevice: BeDevice? = null

    var wachStatus: WatchStatusBean? = null

    var watchAbout: WatchAboutBean? = null
    var watchSwitchLive: DeviceSwitchConfig? = null

    fun notifyBoundDevice(deviceName: String = "", deviceMac: String, callback: BCallback) {
        currentDevice = BeDevice().apply {
            this.mac = deviceMac
            this.name = deviceName
        }
        // Binding is reported as successful before any device info arrives; the info requests
        // below are only queued.
        callback.result(true)
        // Must come after currentDevice is assigned, so the requests run with the new device
        // already recorded.
        getDeviceInfo()
    }

    fun addCallback(callback: AizoDeviceConnectCallback) {
        BtHelper.addCallback(callback)
    }

    fun removeCallback(callback: AizoDeviceConnectCallback) {
        BtHelper.removeCallback(callback)
    }

    fun notifyUnboundDevice() {
        currentDevice = null
        // The scope is closed here, so requests launched on it before unbinding are tied to this
        // device.
        getALifeScope().close()
        BtHelper.cleanCallback()
    }

    fun connect(m: String) {
        BtHelper.connect(m)
    }

    fun disconnect() {
        BtHelper.disconnect()
    }

    fun delDevice() {
        // A failure while removing the bond is only logged, so the disconnect below still runs.
        runCatching {
            logIx("删除已绑定的设备")
            macToDevice(currentMac)?.removeBond2()
        }.onFailure { logIx(it) }

        BtHelper.apply {
            if (isConnect()) {
                logIx("断开当前蓝牙连接")
                disconnect()
            }
        }
    }

    /**
     * 蓝牙是否连接
     * @return Boolean
     */
    fun isConnect(): Boolean {
        return BtHelper.isConnect()
    }

    /**
     * 获取设备信息
     */
    fun getDeviceInfo() {
        // The five requests run in this fixed order inside one coroutine, and each is awaited
        // before the next is sent, so they never overlap on the link.
        getALifeScope().launch {
            Ktx.runIo {
                BtHelper.requestVoid(byteArrayOf(57, 0x01))
            }.tryAwait()

            Ktx.runIo {
                BtHelper.requestVoid(BeDataUtil.getWatchInfo(3))
            }.tryAwait()

            Ktx.runIo {
                BtHelper.requestVoid(BeDataUtil.getWatchInfo(4))
            }.tryAwait()

            Ktx.runIo {
                BtHelper.requestVoid(BeDataUtil.getWatchInfo(2))
            }.tryAwait()

            Ktx.runIo {
                BtHelper.requestVoid(BeDataUtil.getWatchInfo(1))
            }.tryAwait()
        }
    }

    /**
     * 设置手表名称
     * @param name ByteArray
     */
    fun setDeviceName(name: ByteArray, callback: ICallback) {
        getALifeScope().launch {
            val content = DeviceUtil.setDeviceBaseInfo(Device.Func.SET_WATCH_NAME, name)
            DeviceRemoteFuncs.remoteRequest(content) { cmdMap ->

                val bytes = cmdMap[DeviceDataBean.ID_DATA]?.data
                // Success means the reply's data field is exactly one byte equal to 0. A missing,
                // longer or non-zero reply counts as failure.
                if (bytes?.size == 1 && bytes[0].toInt() == 0) {
                    callback.result(true)
                } else {
                    callback.result(false)
                }

            }
        }
    }

    /**
     * 获取设备轻拍开关
     * @param callback ICallback
     */
    fun getTouchSleepSwitch(callback: ICallback) {
        getALifeScope().launch {
            val content = DeviceUtil.getTouchSleepSwitch()

            DeviceRemoteFuncs.remoteRequest(content) { cmdMap ->
                val bytes = cmdMap[DeviceDataBean.ID_DATA]?.data

                // The one-byte 0 is only an acknowledgement; the switch value itself is read from
                // the separate state field, or -1 if that is absent.
                if (bytes?.size == 1 && bytes[0].toInt() == 0) {
                    callback.result(cmdMap[DeviceDataBean.ID_STATE]?.data?.usUnSignedMix() ?: -1)
                } else {
                    // On failure the callback gets false rather than a number, so callers must
                    // handle both result types.
                    callback.result(false)
                }

            }
        }
    }

    /**
     * 设置轻拍开关
     * @param state Int
     * @param callback ICallback
     */
    fun setTouchSleepSwitch(state: Int, callback: ICallback) {
        getALifeScope().launch {

            val content = DeviceUtil.setTouchSleepSwitch(state)
            DeviceRemoteFuncs.remoteRequest(content) { cmdMap ->
                val bytes = cmdMap[DeviceDataBean.ID_DATA]?.data

                if (bytes?.size == 1 && bytes[0].toInt() == 0) {
                    callback.result(true)
                } else {
                    callback.result(false)
                }

            }
        }
    }

    /**
     * 获取智能触控类型
     * @param callback DeviceSmartTouchModeCallback
     */
    fun getDeviceSmartTouchMode(callback: DeviceSmartTouchModeCallback) {
        getALifeScope()?.launch {
            val content = DeviceUtil.getDeviceSmartTouch()
            DeviceRemoteFuncs.remoteRequest(content) { cmdMap ->
                val bytes = cmdMap[DeviceDataBean.ID_DATA]?.data

                // Only an exact 5-byte reply is parsed, and just its first three bytes are used.
                // Any other length yields a default DeviceSmartTouchMode.
                if (bytes?.size == 5) {

                    val smartId = bytes[0].usUnSignedMix()

                    val mode = bytes[1].usUnSignedMix()
                    val modeLen = bytes[2].usUnSignedMix()

                    logIx("smartId $smartId mode $mode modeLen $modeLen")

                    val smartMode = DeviceSmartTouchMode(smartId, mode, modeLen)
                    callback.deviceSmartTouch(smartMode)

                } else {
                    callback.deviceSmartTouch(DeviceSmartTouchMode())
                }
            }
        }
    }

    /**
     * 设置手表智能触控
     */
    fun setDeviceSmartTouchMode(info:DeviceSmartTouchMode, callback: BCallback) {
        getALifeScope().launch {
            val content = DeviceUtil.setDeviceSmartTouch(info)
            DeviceRemoteFuncs.remoteRequest(content) { cmdMap ->

                val data = cmdMap[DeviceDataBean.ID_DATA]?.data

                if (data?.size == 1 && data[0].toInt() == 0) {
                    callback.result(true)
                } else {
                    callback.result(false)
                }

            }
        }
    }

    /**
     * 获取智能触控的工作状态
     */
    fun getTouchWorkState(callback: ICallback) {
        getALifeScope().launch {
            val content = DeviceUtil.getTouchWorkState()
            DeviceRemoteFuncs.remoteRequest(content) { cmdMap ->
                val bytes = cmdMap[DeviceDataBean.ID_DATA]?.data

                if (bytes?.size == 1 && bytes[0].toInt() == 0) {
                    // Same acknowledgement rule as the sleep switch, but every failure here
                    // reports -1.
                    callback.result(cmdMap[DeviceDataBean.ID_STATE]?.data?.usUnSignedMix() ?: -1)
                }else {
                    callback.result(-1)
                }

            }
        }
    }

    /**
     * 设置智能触控的工作状态
     */
    fun setTouchWorkState(state: Int, callback: ICallback) {
        getALifeScope().launch {
            val content = DeviceUtil.setTouchWorkState(state)
            DeviceRemoteFuncs.remoteRequest(content) { cmdMap ->
                val bytes = cmdMap[DeviceDataBean.ID_DATA]?.data

                if (bytes?.size == 1 && bytes[0].toInt() == 0) {
                    callback.result(true)
                }else {
                    callback.result(false)
                }

            }
        }
    }

    /**
     * 获取固件平台、厂商标识、硬件型号、SF版本、资源版本、电池型号、硬件序列号、备用
     * @return FirmwareParams
     */
    fun getFirmwareParams(): FirmwareParams {
        // Built only from the cached watchAbout; no request is sent. Every field is "" until
        // watchAbout has been filled.
        return FirmwareParams(
            watchAbout?.terminalPlatform ?: "",
            watchAbout?.customerCode ?: "",
            watchAbout?.hwModel ?: "",
            watchAbout?.sfVersion ?: "",
            watchAbout?.resVersion ?: "",
            watchAbout?.batteryModel ?: "",
            watchAbout?.serialNumber ?: "",
            watchAbout?.reserved ?: "",

        )
    }

    /**
     * 获取振动模式
     * @param mode Int
     */
    fun getVibrationMode(mode: Int, callback: VibrationModeCallback) {
        getALifeScope().launch {
            val content = DeviceUtil.getVibrationMode(mode)
            DeviceRemoteFuncs.remoteRequest(content) { cmdMap ->

                val bytes = cmdMap[DeviceDataBean.ID_DATA]?.data

                // A 2-byte reply is read as mode id followed by mode value; any other length gives
                // a default bean.
                if (bytes?.size == 2) {
                    val modeId = bytes[0].usUnSignedMix()

                    val modeValue = bytes[1].usUnSignedMix()

                    val bean = VibrationModeBean(modeId, modeValue)

                    callback.back(bean)

                }else {
                    callback.back(VibrationModeBean())
                }


            }
        }
    }

    /**
     * 设置振动模式
     */
    fun setVibrationMode(mode: VibrationModeBean, callback: ICallback) {
        getALifeScope().launch {
            val content = DeviceUtil.setVibrationMode(mode)
            DeviceRemoteFuncs.remoteRequest(content) { cmdMap ->
                val bytes = cmdMap[DeviceDataBean.ID_DATA]?.data

                // Any one-byte reply is passed through as the device's status, whatever its value;
                // 255 stands for a reply of the wrong length.
                if (bytes?.size == 1) {
                    callback.result(bytes[0].usUnSignedMix())
                }else {
                    callback.result(255)
                }


            }
        }
    }

    /**
     * 获取音频通道
     */
    fun getTouchVideoOpMode(callback: ICallback) {
        getALifeScope().launch {
            val content = DeviceUtil.getTouchVideoOpMode()
            DeviceRemoteFuncs.remoteRequest(content) { cmdMap ->
                val bytes = cmdMap[DeviceDataBean.ID_DATA]?.data

                // Only the second of the two bytes is reported; 255 marks a reply of any other
                // length.
                if (bytes?.size == 2) {
                    callback.result(bytes[1].usUnSignedMix())
                } else {
                    callback.result(255)
                }


            }
        }
    }

    /**
     * 设置音频通道
     * @param videoOpMode Int
     */
    fun sendTouchVideoOpMode(videoOpMode: Int, callback: ICallback) {
        getALifeScope().launch {
            val content = DeviceUtil.setTouchVideoOpMode(videoOpMode)
            DeviceRemoteFuncs.remoteRequest(content) { cmdMap ->
                val bytes = cmdMap[DeviceDataBean.ID_DATA]?.data

                if (bytes?.size == 1 && bytes[0] == 0.toByte()) {
                    // This branch only runs when the byte is 0, so success always reports 0 and
                    // failure always reports 255.
                    callback.result(bytes[0].usUnSignedMix())
                }else{
                    callback.result(255)
                }

            }
        }
    }

    /**
     * SOS开关状态
     */
    var sosState = -1
    fun getSosState(callback: ICallback) {
        getALifeScope().launch {
            val content = DeviceUtil.getSosState()
            DeviceRemoteFuncs.remoteRequest(content) { cmdMap ->
                val bytes = cmdMap[DeviceDataBean.ID_DATA]?.data

                if (bytes?.size == 1 && bytes[0].toInt() == 0) {
                    sosState = cmdMap[DeviceDataBean.ID_STATE]?.data?.usUnSignedMix() ?: -1
                    callback.result(sosState)
                }else{
                    // Failure reports null, not -1, and leaves the cache unchanged.
                    callback.result(null)
                }

            }
        }
    }

    fun setSosState(state: Int, callback: ICallback) {
        getALifeScope().launch {
            val content = DeviceUtil.setSosState(state)
            DeviceRemoteFuncs.remoteRequest(content) { cmdMap ->
                val bytes = cmdMap[DeviceDataBean.ID_DATA]?.data
                if (bytes?.size == 1 && bytes[0].toInt() == 0) {
                    // The cache is updated only after the device acknowledges the change.
                    sosState = state
                    callback.result(state)
                }else{
                    // On rejection the previously cached value is reported, which is -1 if no
                    // state has been read or set yet.
                    callback.result(sosState)
                }

            }
        }
    }

}
