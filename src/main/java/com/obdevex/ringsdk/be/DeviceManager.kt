/*
 * Keeps the app's view of the bound ring and turns each public call into either a direct BtHelper
 * call or a coroutine launched on the inherited aLifeScope that runs a request block. Binding goes
 * through notifyBoundDevice, which stores a BeDevice, reports success and then queues the
 * device-info queries. Unbinding clears that record, closes aLifeScope and drops the connection
 * callbacks. Most calls return before any reply arrives; results reach the caller through the
 * callback handed to each block. getFirmwareParams is the one synchronous read, served from the
 * cached watchAbout bean.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.ext.tryAwait
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.macToDevice
import com.obdevex.aizo.sdk.callback.AizoDeviceConnectCallback
import com.obdevex.ringsdk.DeviceSetBlock
import com.obdevex.ringsdk.EmotionDataBlock
import com.obdevex.ringsdk.EmotionIntervalBlock
import com.obdevex.ringsdk.FetchReasonBlock
import com.obdevex.ringsdk.HandleDeviceBlock
import com.obdevex.ringsdk.HealthDataBlock
import com.obdevex.ringsdk.InstantMeasurementBlock
import com.obdevex.ringsdk.InstantPowerBlock
import com.obdevex.ringsdk.RequestConnectionPriorityBlock
import com.obdevex.ringsdk.VibrateWainingBlock
import com.obdevex.ringsdk.VibrationExperienceBlock
import com.obdevex.ringsdk.bean.AlarmModel
import com.obdevex.ringsdk.bean.VibrateToggleModel
import com.obdevex.ringsdk.bean.VibrateWainingModel
import com.obdevex.ringsdk.callback.VibrateAlarmsCallback
import com.obdevex.ringsdk.callback.VibrateToggleCallback
import com.obdevex.ringsdk.callback.VibrateWainingDataCallback
import com.obdevex.ringsdk.measure.MeasureResultCallback
import com.obdevex.ringsdk.setDeviceSosState
import com.obdevex.ringsdk.setVibrateWarningBlock
import com.obdevex.ringsdk.sleepDataBlock
import com.obdevex.ringsdk.sleepDetailBlock
import com.obdevex.ringsdk.sleepTotalBlock
import com.obdevex.ringsdk.stepDataBlock
import com.obdevex.ringsdk.vibrateAlarmBlock
import com.obdevex.ringsdk.vibrateCallEventBlock
import com.obdevex.ringsdk.vibrateToggleBlock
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
     * Reads the inherited currentMac on every access; it is not taken from currentDevice.
     */
    val mac: String
        get() = currentMac

    /**
     * Set by notifyBoundDevice and cleared by notifyUnboundDevice; null means no device is bound
     * from this object's view.
     */
    var currentDevice: BeDevice? = null

    var wachStatus: WatchStatusBean? = null

    /**
     * This object never assigns it; getFirmwareParams reads it and maps a null bean or null field
     * to an empty string.
     */
    var watchAbout: WatchAboutBean? = null
    var watchSwitchLive: DeviceSwitchConfig? = null

    /**
     * Each call replaces the stored device, and the name defaults to an empty string.
     */
    fun notifyBoundDevice(deviceName: String = "", deviceMac: String, callback: BCallback) {
        currentDevice = BeDevice().apply {
            this.mac = deviceMac
            this.name = deviceName
        }
        // Success is reported before any Bluetooth traffic, so true does not depend on the link
        // being up.
        callback.result(true)
        // Runs after the callback, so the info queries are only queued here and their replies come
        // later.
        getDeviceInfo()
    }

    fun addCallback(callback: AizoDeviceConnectCallback) {
        BtHelper.addCallback(callback)
    }

    fun removeCallback(callback: AizoDeviceConnectCallback) {
        BtHelper.removeCallback(callback)
    }

    /**
     * The device record is dropped first, then the scope every request here launches on is closed,
     * then the callbacks registered through addCallback are cleared.
     */
    fun notifyUnboundDevice() {
        currentDevice = null
        aLifeScope.close()
        BtHelper.cleanCallback()
    }

    fun connect(m: String) {
        BtHelper.connect(m)
    }

    fun disconnect() {
        BtHelper.disconnect()
    }

    fun delDevice() {
        // A failure to remove the bond is only logged, so the disconnect below still runs.
        runCatching {
            logIx("删除已绑定的设备")
            currentMac.removeBond2()
        }.onFailure { logIx(it) }

        BtHelper.apply {
            // Disconnects only when a link exists; with no connection, only the bond removal is
            // attempted.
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
        // All five requests run in one coroutine, and each runIo job is awaited with tryAwait
        // before the next starts, so they go out in this order: the raw two-byte command, then
        // getWatchInfo with 3, 4, 2 and 1.
        aLifeScope.launch {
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
        // Like the getters and setters below, this launches and returns at once; the outcome is
        // delivered through callback, not a return value.
        aLifeScope.launch { com.obdevex.ringsdk.be.setDeviceNameBlock(callback, name) }
    }

    /**
     * 获取设备轻拍开关
     * @param callback ICallback
     */
    fun getTouchSleepSwitch(callback: ICallback) {
        aLifeScope.launch { com.obdevex.ringsdk.be.queryTouchSleepSwitch(callback) }
    }

    /**
     * 设置轻拍开关
     * @param state Int
     * @param callback ICallback
     */
    fun setTouchSleepSwitch(state: Int, callback: ICallback) {
        // The full package name selects the top-level function of the same name rather than this
        // member. The callback goes first and the state second.
        aLifeScope.launch { com.obdevex.ringsdk.be.setTouchSleepSwitch(callback, state) }
    }

    /**
     * 获取智能触控类型
     * @param callback DeviceSmartTouchModeCallback
     */
    fun getDeviceSmartTouchMode(callback: DeviceSmartTouchModeCallback) {
        aLifeScope.launch { com.obdevex.ringsdk.be.queryDeviceSmartTouchMode(callback) }
    }

    /**
     * 设置手表智能触控
     */
    fun setDeviceSmartTouchMode(info:DeviceSmartTouchMode, callback: BCallback) {
        aLifeScope.launch { com.obdevex.ringsdk.be.setDeviceSmartTouchModeBlock(info, callback) }
    }

    /**
     * 获取智能触控的工作状态
     */
    fun getTouchWorkState(callback: ICallback) {
        aLifeScope.launch { com.obdevex.ringsdk.be.queryTouchWorkState(callback) }
    }

    /**
     * 设置智能触控的工作状态
     */
    fun setTouchWorkState(state: Int, callback: ICallback) {
        // Qualified for the same reason as setTouchSleepSwitch: it names the top-level function,
        // not this member.
        aLifeScope.launch { com.obdevex.ringsdk.be.setTouchWorkState(callback, state) }
    }

    /**
     * 获取固件平台、厂商标识、硬件型号、SF版本、资源版本、电池型号、硬件序列号、备用
     * @return FirmwareParams
     */
    fun getFirmwareParams(): FirmwareParams {
        // Built from the cached bean without a device request. For example, with watchAbout null,
        // all eight fields come back as "".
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
        aLifeScope.launch { com.obdevex.ringsdk.be.getVibrationModeBlock(mode, callback) }
    }

    /**
     * 设置振动模式
     */
    fun setVibrationMode(mode: VibrationModeBean, callback: ICallback) {
        // The qualified name selects the top-level setVibrationMode, with the callback passed
        // before the mode.
        aLifeScope.launch { com.obdevex.ringsdk.be.setVibrationMode(callback, mode) }
    }

    /**
     * 获取音频通道
     */
    fun getTouchVideoOpMode(callback: ICallback) {
        aLifeScope.launch { com.obdevex.ringsdk.be.queryTouchVideoOpMode(callback) }
    }

    /**
     * 设置音频通道
     * @param videoOpMode Int
     */
    fun sendTouchVideoOpMode(videoOpMode: Int, callback: ICallback) {
        aLifeScope.launch { com.obdevex.ringsdk.be.sendTouchVideoOpModeBlock(callback, videoOpMode) }
    }

    /**
     * SOS开关状态
     */
    var sosState = -1
    /**
     * The reply goes to callback; this object never writes sosState, which starts at -1.
     */
    fun getSosState(callback: ICallback) {
        aLifeScope.launch { com.obdevex.ringsdk.be.querySosState(callback) }
    }

    fun setSosState(state: Int, callback: ICallback) {
        aLifeScope.launch { com.obdevex.ringsdk.be.setSosStateBlock(callback, state) }
    }

    // The requests below run as the blocks of com.obdevex.ringsdk, each launched on this scope.

    fun getInstantPowerState() = aLifeScope.launch(InstantPowerBlock())

    /**
     * These expression-bodied functions return what aLifeScope.launch returns. Some pass a block
     * object as the body, others a lambda calling a block function.
     */
    fun getHealthData(timeInMills: Long) = aLifeScope.launch(HealthDataBlock(timeInMills))

    /**
     * No callback is passed, so the sleep result is handled entirely inside sleepDataBlock.
     */
    fun getSleepData(timeInMills: Long) = aLifeScope.launch { sleepDataBlock(timeInMills) }

    fun getSleepTotal(timeInMills: Long) = aLifeScope.launch { sleepTotalBlock(timeInMills) }

    fun getSleepDetail(timeInMills: Long) = aLifeScope.launch { sleepDetailBlock(timeInMills) }

    fun getStepData() = aLifeScope.launch { stepDataBlock() }

    /**
     * date and lastMeasureId are handed unchanged to EmotionDataBlock.
     */
    fun getEmotion(date: Long, lastMeasureId: Long) = aLifeScope.launch(EmotionDataBlock(date, lastMeasureId))

    /**
     * Qualified to reach the top-level function of the same name; the argument order is swapped to
     * callback then interval.
     */
    fun setEmotionMeasureInterval(interval: Int, callback: BCallback) =
        aLifeScope.launch { com.obdevex.ringsdk.setEmotionMeasureInterval(callback, interval) }

    fun getEmotionMeasureInterval(callback: ICallback) = aLifeScope.launch(EmotionIntervalBlock(callback))

    fun instantMeasurement(type: Int, operation: Int, callback: MeasureResultCallback) =
        aLifeScope.launch(InstantMeasurementBlock(type, operation, callback))

    /**
     * type is passed through as is; this object does not check its range.
     */
    fun deviceSet(type: Int, callback: BCallback) = aLifeScope.launch(DeviceSetBlock(type, callback))

    fun handleDevice(type: Int, callback: BCallback) = aLifeScope.launch(HandleDeviceBlock(type, callback))

    /**
     * The full package name picks the top-level setVibrateAlarm instead of this member.
     */
    fun setVibrateAlarm(alarm: AlarmModel, callback: BCallback) =
        aLifeScope.launch { com.obdevex.ringsdk.setVibrateAlarm(callback, alarm) }

    fun getVibrateAlarm(callback: VibrateAlarmsCallback) = aLifeScope.launch { vibrateAlarmBlock(callback) }

    /**
     * Qualified like setVibrateAlarm, with the list passed after the callback.
     */
    fun setVibrateToggle(list: List<VibrateToggleModel>, callback: BCallback) =
        aLifeScope.launch { com.obdevex.ringsdk.setVibrateToggle(callback, list) }

    fun getVibrateToggle(type: Int, callback: VibrateToggleCallback) = aLifeScope.launch { vibrateToggleBlock(callback, type) }

    /**
     * Calls setVibrateWarningBlock, whose name differs from this member, so no qualification is
     * used.
     */
    fun setVibrateWarning(model: VibrateWainingModel, callback: BCallback) =
        aLifeScope.launch { setVibrateWarningBlock(callback, model) }

    /**
     * getVibrateWaining is the read side of setVibrateWarning, with the callback passed before
     * type.
     */
    fun getVibrateWaining(type: Int, callback: VibrateWainingDataCallback) = aLifeScope.launch(VibrateWainingBlock(callback, type))

    fun callVibrationExperience(type: Int, callback: BCallback) = aLifeScope.launch(VibrationExperienceBlock(callback, type))

    /**
     * This is a fire-and-forget request with no callback.
     */
    fun vibrateCallEvent(eventType: Int) = aLifeScope.launch { vibrateCallEventBlock(eventType) }

    /**
     * Launches RequestConnectionPriorityBlock with no arguments or callback.
     */
    fun requestConnectionPriority() = aLifeScope.launch(RequestConnectionPriorityBlock())

    /**
     * Launches FetchReasonBlock with no arguments or callback.
     */
    fun fetchReason() = aLifeScope.launch(FetchReasonBlock())

    /**
     * Unlike setSosState, this takes a Boolean, has no callback and does not touch sosState.
     */
    fun setDeviceSos(open: Boolean) = aLifeScope.launch { setDeviceSosState(open) }
}
