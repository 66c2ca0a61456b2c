/*
 * Manages one watch link over BLE GATT (workMode 1) or SPP (workMode 2). connect() starts the link
 * through bleDe or sppDe, and write helpers are registered per characteristic through
 * addGattHelper, or held in writeSppChar. Outgoing requests are framed by btPackage and queued on
 * those helpers; incoming frames go through sppSendData, which splits stuck-together SPP frames,
 * and then deviceSendHexData. deviceSendHexData acknowledges each frame, completes the pending
 * request whose reply key matches, or hands the payload on to BeSendData or otherHexLis. The
 * blocking requestHex overloads wrap the callback writer in runBlocking and withTimeout, and
 * close() cancels them. Feature calls are delegated to the helpers in helpList, and device data is
 * fanned out to app callback lists on the main thread.
 */
package com.obdevex.aizo.commend

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.obdevex.aizo.base.AizoConfig
import com.obdevex.aizo.base.LocalSaveInfo
import com.obdevex.aizo.bean.BluetoothCharaHelp
import com.obdevex.aizo.bean.SendPackage
import com.obdevex.aizo.bean.SppCharaHelp
import com.obdevex.aizo.ble.callback.ReconnectCallback
import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.ble.ext.alogE
import com.obdevex.aizo.ble.ext.alogI
import com.obdevex.aizo.ble.lib.BleDevice
import com.obdevex.aizo.ble.lib.SppDevice
import com.obdevex.aizo.ble.util.ALifeScope
import com.obdevex.aizo.ble.util.BleUtil
import com.obdevex.aizo.commend.callback.OnBleRequrestCallback
import com.obdevex.aizo.commend.callback.OnBleRequrestHexListener
import com.obdevex.aizo.commend.callback.OnBtAuthListener
import com.obdevex.aizo.commend.callback.OnBtSynchListener
import com.obdevex.aizo.commend.callback.OnDeviceOtherHexListener
import com.obdevex.aizo.commend.callback.OnOriginalHexListener
import com.obdevex.aizo.ext.about
import com.obdevex.aizo.ext.config
import com.obdevex.aizo.ext.screen
import com.obdevex.aizo.ext.isJieli
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.status
import com.obdevex.aizo.ext.switch
import com.obdevex.aizo.ext.toHex
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.help.BaseBeHelp
import com.obdevex.aizo.help.BeSendData
import com.obdevex.aizo.help.DeviceBeHelp
import com.obdevex.aizo.help.DialBeHelp
import com.obdevex.aizo.help.DiyDialBeHelp
import com.obdevex.aizo.help.EmergencyHelp
import com.obdevex.aizo.help.NotificationBeHelp
import com.obdevex.aizo.help.OtaHelp
import com.obdevex.aizo.help.RefreshHelp
import com.obdevex.aizo.help.RemindBeHelp
import com.obdevex.aizo.help.StepBeHelp
import com.obdevex.aizo.help.WeatherHelp
import com.obdevex.aizo.sdk.bean.AirQuality
import com.obdevex.aizo.sdk.bean.AlarmClock
import com.obdevex.aizo.sdk.bean.ContactInfo
import com.obdevex.aizo.sdk.bean.DrinkRemind
import com.obdevex.aizo.sdk.bean.HttpRequestParameter
import com.obdevex.aizo.sdk.bean.MedicationRemind
import com.obdevex.aizo.sdk.bean.OtaFileBean
import com.obdevex.aizo.sdk.bean.SitRemind
import com.obdevex.aizo.sdk.bean.SleepDetail
import com.obdevex.aizo.sdk.bean.SleepTotal
import com.obdevex.aizo.sdk.bean.SportDetail
import com.obdevex.aizo.sdk.bean.SportTotal
import com.obdevex.aizo.sdk.bean.StepInfo
import com.obdevex.aizo.sdk.bean.WeatherDaily
import com.obdevex.aizo.sdk.bean.WeatherHourly
import com.obdevex.aizo.sdk.bean.WeatherLive
import com.obdevex.aizo.sdk.callback.AizoBatteryCallback
import com.obdevex.aizo.sdk.callback.AizoBloodOxygenCallback
import com.obdevex.aizo.sdk.callback.AizoDeviceConnectCallback
import com.obdevex.aizo.sdk.callback.AizoEmergencyCallback
import com.obdevex.aizo.sdk.callback.AizoFindPhoneCallback
import com.obdevex.aizo.sdk.callback.AizoHeartRateCallback
import com.obdevex.aizo.sdk.callback.AizoPressureCallback
import com.obdevex.aizo.sdk.callback.AizoResetCallback
import com.obdevex.aizo.sdk.callback.AizoSleepCallback
import com.obdevex.aizo.sdk.callback.AizoSportDataCallback
import com.obdevex.aizo.sdk.callback.AizoStepCallback
import com.obdevex.aizo.sdk.callback.AizoWeatherCallback
import com.obdevex.aizo.sdk.callback.SendDialListener
import com.obdevex.aizo.sdk.exce.AizoCommendException
import com.obdevex.aizo.sdk.listener.AizoSportListener
import com.obdevex.aizo.sdk.listener.OtaListener
import com.obdevex.aizo.sdk.result.DeviceStatus
import com.obdevex.aizo.sdk.result.SwitchConfig
import com.obdevex.aizo.sdk.result.WatchAbout
import com.obdevex.aizo.sdk.result.WatchConfig
import com.obdevex.aizo.watch.JlBtConnecter
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.commend.callback.OnSppConnectCallback
import com.obdevex.aizo.util.AizoUtil

import java.io.IOException
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.ConcurrentSkipListMap

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Only workMode values 1 (BLE) and 2 (SPP) select a transport; any other value makes connect,
 * disconnect, the reconnect controls and every write path do nothing. needConnectJl adds a second
 * link through JlBtConnecter when the synced device info reports a Jieli watch.
 */
class AizoBtCommend(
    val mac: String,
    val beDevice: BluetoothDevice? = null,
    val workMode: Int,
    val reconnect: Boolean,
    val reconnectDelay: Int,
    val compId: String,
    val isSynochInfo: Boolean = true,
    val needConnectJl: Boolean = false
) {


    //=============UUID==============
    internal val UUID_SERVICE = UUID.fromString("0000fe02-0000-1000-8000-00805f9b34fb")
    /**
     * Default characteristic for framed requests; HEX_WRITE_STR, its string form, is the default
     * channel and the key used to look up its write helper in writeBleCharMap.
     */
    internal val HEX_WRITE = UUID.fromString("00000101-0000-1000-8000-00805f9b34fb")//WRITE发送报文通道
    internal val ACK_WRITE_NOTITY = UUID.fromString("0000010b-0000-1000-8000-00805f9b34fb")//Notity接收报文响应

    /**
     * Second write characteristic; it is reachable only through the channel overloads of
     * requestHex, and only once more than one BLE helper is registered.
     */
    internal val HEX_WRITE_ECG = UUID.fromString("00000131-0000-1000-8000-00805f9b34fb")//WRITE发送报文通道
    private val ACK_WRITE_NOTITY_ECG = UUID.fromString("0000013a-0000-1000-8000-00805f9b34fb")//Notity接收报文响应

    //字符串通道
    private val HEX_WRITE_STR = HEX_WRITE.toString()
    /**
     * writeAck looks up the helper for ACK replies under this string, so a helper must have been
     * registered for this UUID through addGattHelper, or BLE ACKs are silently skipped.
     */
    private val ACK_WRITE_NOTITY_STR = ACK_WRITE_NOTITY.toString()
    val HEX_WRITE_STR_ECG = HEX_WRITE_ECG.toString()
    private val ACK_WRITE_NOTITY_STR_ECG = ACK_WRITE_NOTITY_ECG.toString()

    /**
     * Passed to BleDevice, and also the hard upper size for requestOriginalHex in BLE mode; framed
     * requests are instead checked against btPackage.writeMaxMTU.
     */
    internal val BLE_MTU = 247
    internal val SPP_MTU = 1024

    /**
     * Main-looper handler used by runMainHandler to post connection-state callbacks when they come
     * from a background thread.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Write helpers keyed by characteristic UUID string; filled by addGattHelper and emptied by
     * cleanWriteChar, so after close() every BLE write returns null until helpers are added again.
     */
    private val writeBleCharMap by lazy { ConcurrentSkipListMap<String, BluetoothCharaHelp>() }
    /**
     * Pending request callbacks keyed by "hex" plus the hex of the expected two-byte reply
     * command. Each entry is removed as soon as a matching reply arrives, so one reply completes
     * at most one request, and a newer request for the same key replaces an older one.
     */
    private val requestCallbackMap by lazy { ConcurrentSkipListMap<String, OnBleRequrestCallback>() }
    /**
     * SPP counterpart of writeBleCharMap; one helper for the whole socket, so the uuid argument
     * has no effect on SPP writes.
     */
    internal var writeSppChar: SppCharaHelp? = null
    /**
     * Created lazily on first use; the list holds the notification characteristics enabled after
     * connection, and the descriptor UUID is used to switch them on.
     */
    internal val bleDe: BleDevice by lazy {
        BleDevice(
            mac,
            beDevice,
            BLE_MTU,
            3,
            reconnect,
            reconnectDelay,
            UUID_SERVICE,//主服务
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),//描述
            listOf(
                UUID.fromString("0000010a-0000-1000-8000-00805f9b34fb"),//连接成功后开启的通知通道
                ACK_WRITE_NOTITY_ECG
            )
        )
    }
    /**
     * Lazily created SPP link; only touched when workMode is 2.
     */
    internal val sppDe: SppDevice by lazy {
        SppDevice(
            mac,
            beDevice,
            UUID.fromString("fe010000-1334-5678-abcd-00805f9b34fb"),//主服务
            SPP_MTU,
            reconnect,
            reconnectDelay
        )
    }
    /**
     * Scope for refresh requests started by launch() and for runMain hops to the main thread;
     * close() calls its close().
     */
    internal val aLifeScope by lazy { ALifeScope(true) }
    /**
     * Frames outgoing data, parses incoming frames and holds writeMaxMTU, the size limit used by
     * the 5-parameter requestHex.
     */
    internal val btPackage by lazy { BtPackage() }
    /**
     * This class sets it to 1 in connect() and back to 0 in close(); connect() treats 1 as
     * "already connecting" and only asks the link to check its reconnect state.
     */
    internal var connentState = 0  //连接状态 0未连接 1连接中 2已连接
    /**
     * Changed only through setConnectState, which fires the connect or disconnect callbacks on
     * each real change. callBack() sends listener data only while this is true.
     */
    var isConnect = false//真实已连接
        internal set

    /**
     * Java-visible getter under a distinct JVM name, so it does not clash with the property
     * accessor that is also named isConnect.
     */
    @JvmName("isConnectNow")
    fun isConnect() = isConnect
    /**
     * Starts as defWatchConfig and goes back to it on every resetDeviceInfo; it is replaced by the
     * device's own configuration only when step 4 of synochInfoState succeeds.
     */
    var watchConfig: WatchConfig = WatchConfig()//手环功能配置
        private set
    /**
     * Width and height, copied from watchAbout by refreshData after each sync attempt;
     * getScreenWidth/getScreenHeight read indexes 0 and 1.
     */
    var screen = intArrayOf(0, 0)
        private set
    /**
     * Set by disconnect() and cleared by connect(). While true, connectCallback skips its
     * listeners and errorBack stays silent, and disconnectCallback with its default argument fires
     * only when it is true.
     */
    internal var isDestory = false
    /**
     * Overwritten with the version field of every frame that parses successfully in
     * deviceSendHexData.
     */
    var beHexVersion = 1//ble版本号

    /**
     * Coroutine contexts of blocking requests in progress, registered by addCoroutineContext;
     * close() cancels and clears them, so a pending requestHex ends early with null.
     */
    private val timeoutList by lazy { mutableListOf<CoroutineContext>() }
    /**
     * The single connection listener passed to bleDe or sppDe in connect(); it is lazy, so every
     * connect() reuses the same instance.
     */
    private val callBackListener by lazy { AizoBtCommendConnectCallback(this) }



    /**
     * Fallback configuration with customDial switched on; it is used until a real WatchConfig is
     * synced.
     */
    private val defWatchConfig by lazy { WatchConfig().also { it.customDial = true } }

    //可操作数据helpClass
    private val callbackList: MutableList<AizoDeviceConnectCallback> = ArrayList()
    /**
     * Each public feature method finds its helper here by type with find and a safe cast, so the
     * first instance of a type wins. If no helper of that type is present, the method returns its
     * default value, such as false, null, an empty list or 1. close() calls destory() on every
     * entry.
     */
    private val helpList by lazy {
        mutableListOf<BaseBeHelp>().apply {
            add(BeSendData(this@AizoBtCommend))
            add(DiyDialBeHelp(this@AizoBtCommend))
            add(DialBeHelp(this@AizoBtCommend))
            add(StepBeHelp(this@AizoBtCommend))
            add(RemindBeHelp(this@AizoBtCommend))
            add(DeviceBeHelp(this@AizoBtCommend))
            add(NotificationBeHelp(this@AizoBtCommend))
            add(WeatherHelp(this@AizoBtCommend))
            add(RefreshHelp(this@AizoBtCommend))
            add(OtaHelp(this@AizoBtCommend))
            add(EmergencyHelp(this@AizoBtCommend))
        }
    }
    /**
     * These per-feature listener lists are plain mutable lists. Their add methods skip duplicates,
     * and callBack() walks them on the main thread only while connected.
     */
    private val heartRateCallback = mutableListOf<AizoHeartRateCallback>()//实时心率回调
    private val pressureCallback = mutableListOf<AizoPressureCallback>()//实时压力回调
    private val bloodOxygenCallback = mutableListOf<AizoBloodOxygenCallback>()//实时血氧回调
    private val sleepCallback = mutableListOf<AizoSleepCallback>()//睡眠数据回调
    private val stepCallback = mutableListOf<AizoStepCallback>()//步数数据回调
    private val batteryCallback = mutableListOf<AizoBatteryCallback>()//电量数据回调
    private val findPhoneCallback = mutableListOf<AizoFindPhoneCallback>()//查找手机回调
    private val weatherCallback = mutableListOf<AizoWeatherCallback>()//需天气信息回调
    private val sportDataCallback = mutableListOf<AizoSportDataCallback>()//运动数据回调
    private val resetCallback = mutableListOf<AizoResetCallback>()
    private val emergencyCallback = mutableListOf<AizoEmergencyCallback>()


    /**
     * Receives true or false from synochInfoState after each sync attempt.
     */
    var onBtSynchListener: OnBtSynchListener? = null//同步信息接口
    var switchConfig: SwitchConfig? = null//设备功能配置
        private set
    var deviceStatus: DeviceStatus? = null//设备实时数据
        private set
    var watchAbout: WatchAbout? = null//设备硬件信息配置
        private set
    var onBtAuthListener: OnBtAuthListener? = null
    var originalHexLis: OnOriginalHexListener? = null//扩展接口，尽量不用
    var otherHexLis: OnDeviceOtherHexListener? = null


    /**
     * Starts from the default config with no synced device info. Because isConnect already starts
     * false, the setConnectState(false) call returns at once and fires no callbacks.
     */
    init {
        watchConfig = defWatchConfig
        resetDeviceInfo()
        setConnectState(false)
    }

    /**
     * Duplicate contexts are ignored, so one runBlocking context is registered and cancelled once.
     */
    internal fun addCoroutineContext(cc: CoroutineContext) {
        if (timeoutList.contains(cc).not()) {
            timeoutList.add(cc)
        }
    }

    /**
     * Does nothing when the service is null or has no characteristic with this UUID. An existing
     * helper for the same UUID is replaced, not merged.
     */
    internal fun addGattHelper(gatt: BluetoothGatt, gattSer: BluetoothGattService?, uuid: UUID) {
        gattSer?.run {
            getCharacteristic(uuid)?.also {
                alogB("-->addGattHelper:GattSerID:${this.uuid},charaUUID:$uuid")
                writeBleCharMap[uuid.toString()] = BluetoothCharaHelp(gatt, it)
            }
        }
    }

    /**
     * Any earlier entry for this key is removed first. A null callback or an empty key therefore
     * just clears the slot, and the request gets no reply routing.
     */
    private fun addRequestCallback(callBackCmd: String, callback: OnBleRequrestCallback?) {
        removeRequestCallback(callBackCmd)
        if (callback != null && callBackCmd.isNotEmpty()) {
            requestCallbackMap[callBackCmd] = callback
        }
    }


    /**
     * Nothing runs when disconnected or when the list is empty. Each listener runs inside its own
     * try, so one listener that throws does not stop the others; exceptions are swallowed, not
     * logged.
     */
    private fun <T> callBack(list: List<T>?, action: (T) -> Unit) {
        if (isConnect && list.isNullOrEmpty().not()) {
            runMain {
                list?.forEach {
                    try {
                        action(it)
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }

    /**
     * Iterates over a snapshot of the size with a bounds check on each index, so a list that
     * shrinks during the loop cannot throw; each cancel failure is ignored, and the list is
     * cleared afterwards.
     */
    private fun cancleCoroutineContext() {
        if (timeoutList.isNullOrEmpty().not()) {
            if (timeoutList.size > 0) {
                val size = timeoutList.size
                for (index in 0 until size) {
                    try {
                        if (index >= 0 && index < timeoutList.size) {
                            timeoutList[index].cancel()
                        }
                    } catch (e: Throwable) {
                    }
                }
                timeoutList.clear()
            }
        }
    }

    /**
     * Helpers are reset before they are dropped, so queued packages on the old GATT or SPP
     * connection are handled by their own reset before new helpers are registered.
     */
    internal fun cleanWriteChar() {
        if (writeBleCharMap.isNullOrEmpty().not()) {
            writeBleCharMap.forEach {
                it.value.reset()
            }
        }
        writeBleCharMap.clear()
        writeSppChar?.reset()
        writeSppChar = null
    }

    /**
     * Teardown shared by disconnect() and, presumably, the link callbacks. The order matters:
     * writers are cleared and blocked requests cancelled before the helpers are destroyed, and
     * only then is the state flipped to disconnected, which fires the disconnect callbacks.
     */
    internal fun close() {
        alogB("close")

        connentState = 0

        // With the write MTU at 0, every non-empty framed request fails with error 1 until the MTU
        // is set again.
        btPackage.writeMaxMTU = 0
        try {
            cleanWriteChar()
            aLifeScope.close()
            // Cancelling these contexts makes any requestHex blocked in runBlocking end with null
            // instead of waiting out its timeout.
            cancleCoroutineContext()
            val size = helpList.size
            for (index in 0 until size) {
                helpList[index].destory()
            }
        } catch (e: Throwable) {
            e.alog()
        }
        // This runs outside the try, so the connection state is updated even if a step of the
        // teardown above threw.
        setConnectState(false)
    }

    /**
     * Listeners run on the main thread, in order, over a snapshot of the list size. isDestory is
     * checked again for each listener, so a disconnect() that arrives while they run stops the
     * remaining ones.
     */
    private fun connectCallback() {
        alogB("connectCallback")
        alogB(callbackList.size, "callbackList.size")
        if (callbackList.isNullOrEmpty().not()) {
            runMainHandler {
                val size = callbackList.size
                for (index in 0 until size) {
                    try {
                        alogB(isDestory)
                        if (isDestory.not()) {
                            callbackList[index].connect()
                        }
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }

    /**
     * Asks the active transport to drop its link; the local state cleanup is left to close().
     */
    internal fun deviceDisconnect() {
        when {
            this.isBle() -> {
                bleDe.disconnect()
            }

            this.isSpp() -> {
                sppDe.disconnect()
            }
        }
        alogB("deviceDisconnect")
    }

    /**
     * Entry point for every received frame; sppSendData calls it once for each frame it split off.
     * The raw bytes are sent to originalHexLis before parsing, so that listener also sees frames
     * that later fail to parse.
     */
    internal fun deviceSendHexData(uuid: UUID, data: ByteArray) {
        try {
            originalHexLis?.sendHex(data)
        } catch (e: Throwable) {
        }

        // btPackage.parse returns null for data it cannot turn into a package; such data is only
        // logged and gets no ACK.
        val recv = btPackage.parse(uuid.toString(), data)
        if (recv == null) {
            alogB(data.toHex(), "解析接收数据失败")
            return
        }
        // recv.state selects the handling. 0 means a complete frame, 1 means a CRC or lost-packet
        // failure, and 2 means the frame is incomplete and should be resent. Any other value is
        // ignored.
        recv.blePkgByte?.let {
            beHexVersion = it.bleVersion
            when (recv.state) {
                0 -> {//数据通道正常
                    val sn = it.sn
                    // An ACK is only written when the sender asked for one and the frame carries a
                    // real sequence number; sn -1 never gets a reply.
                    if (it.ack == 1 && sn != -1) {
                        alogB("需要回复ack, sn=$sn")
                        writeAckSuccess(sn)
                    }
                    // Only hex frames with a valid sn and a non-empty payload are routed; other
                    // frames stop after the ACK.
                    if (sn != -1 && it.isHex()) {
                        it.bytes?.run {
                            if (isNotEmpty()) {
                                alogB(toHex(), "接收数据")
                                alogB(uuid.toString(), "接收数据通道")


                                // Becomes true once a pending request takes this payload. The
                                // fallback consumers below run only when no request claimed it.
                                var isReply = false
                                // The first two payload bytes are the reply command. For example,
                                // a payload starting 78 78 gives the key "hex" plus toHex of those
                                // two bytes, which is the same key writeHex stored for a request
                                // sent with callBackInt 78 78.
                                val split = this.split(intArrayOf(2))
                                if (split.size >= 1 && split[0].size >= 2) {
                                    val callBackCmd = "hex".plus(split[0].toHex())
                                    if (requestCallbackMap.isNullOrEmpty().not() && requestCallbackMap.containsKey(
                                            callBackCmd
                                        )
                                    ) {
                                        // The entry is removed before onSuccess runs, so the
                                        // callback fires once, even if it sends a new request
                                        // under the same key.
                                        if (requestCallbackMap[callBackCmd] != null) {
                                            val callback = requestCallbackMap[callBackCmd]
                                            requestCallbackMap.remove(callBackCmd)
                                            isReply = true
                                            callback?.onSuccess(it)
                                        }
                                    }
                                }

                                // Unclaimed payloads go to otherHexLis when it is set, and
                                // otherwise to the BeSendData helper. They never go to both.
                                if (!isReply) {
                                    val otherLis = otherHexLis
                                    if (otherLis == null) {
                                        (helpList.find { h -> h is BeSendData } as? BeSendData)?.operateHexData(it)
                                    } else {
                                        otherLis.sendHex(this)
                                    }
                                }
                            }
                        }
                    }
                }

                // On state 1 an ACK with status byte 1 is written; on state 2 the status byte is
                // 2, as shown in writeAckCrcError and writeAckResend.
                1 -> {//数据通道crc错误/数据包丢包
                    if (it.ack == 1) {
                        writeAckCrcError(it.sn)
                    }
                }

                2 -> {//需要重发 帧size未达成/tail未达成
                    if (it.ack == 1) {
                        writeAckResend(it.sn)
                    }
                }
            }
        }
    }

    /**
     * With the default checkDestory=true, listeners are told only after disconnect() has set
     * isDestory; passing false notifies them whatever the flag says. The calls run on the main
     * thread over a snapshot of the list size.
     */
    internal fun disconnectCallback(checkDestory: Boolean = true) {
        if (!callbackList.isNullOrEmpty()) {
            if (isDestory || !checkDestory) {
                runMainHandler {
                    val size = callbackList.size
                    for (index in 0 until size) {
                        try {
                            callbackList[index].disconnect()
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports connection errors to every connect listener on the main thread, except after
     * disconnect() has set isDestory.
     */
    internal fun errorBack(throwable: Throwable, code: Int) {
        if (!callbackList.isNullOrEmpty() && !isDestory) {
            runMainHandler {
                val size = callbackList.size
                for (index in 0 until size) {
                    try {
                        callbackList[index].connectError(throwable, code)
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }

    /**
     * Returns null when no helper is registered for that UUID string, which makes writeHex and
     * writeAck return null.
     */
    internal fun getCharaHelp(uuid: String): BluetoothCharaHelp? =
        writeBleCharMap[uuid]


    internal fun isBle() = 1 == workMode

    internal fun isSpp() = 2 == workMode

    /**
     * Runs in the finally block of synochInfoState, so the screen size is refreshed whether the
     * sync succeeded or not.
     */
    private fun refreshData() {
        screen = watchAbout.screen
    }

    /**
     * Removes any pending callback under this key before addRequestCallback stores a new one.
     */
    private fun removeRequestCallback(callBackCmd: String) {
        if (callBackCmd.isNullOrEmpty().not() || !requestCallbackMap.containsKey(callBackCmd)) {
            requestCallbackMap.remove(callBackCmd)
        }
    }

    /**
     * Adapter that puts the uuid in the order of the 5-parameter overload; HEX_WRITE_STR is the
     * default channel.
     */
    private fun requestHex(
        requestParam: ByteArray,
        callBackCmd: ByteArray,
        listener: OnBleRequrestHexListener?,
        type: Int,
        uuid: String = HEX_WRITE_STR
    ) {
        requestHex(requestParam, callBackCmd, uuid, listener, type)
    }

    /**
     * requestHexAncs reads it to decide when an error stops any further result from being
     * delivered; AUTH_RETRY_MAX is that limit.
     */
    internal var authRetryCnt: Int = 0
    internal val AUTH_RETRY_MAX: Int = 10

    //连接后读取的版本信息与状态
    internal var watchVersion = AizoVersion(0, 0)
    /**
     * These fields hold version data and setup flags; initialDevice sets isInitialDevice.
     */
    internal var firmVersion = ""
    internal var fireware: AizoFireware? = null
    internal var isMtuChange = false
    internal var isInitialDevice = false
    var connectCallback: OnSppConnectCallback? = null//SPP连接完成回调
    internal val COMMEND_SIZE_MID_LITLE = 512
    internal val COMMEND_SLEEP_TIME = 20L
    internal val COMMEND_SLEEP_TIME_MID = 10L

    /**
     * 绑定鉴权（30 30 → 70 70），成功后同步设备信息并上报连接；返回是否鉴权成功
     */
    internal suspend fun deviceAuth(): Boolean {
        // Shared mutable flag: the auth loop sets it, and it decides both whether the sync step
        // runs and what this method returns.
        val isAuth = Ref.BooleanRef()
        // The auth retry loop runs on the IO context through Ktx.runIo, and its result goes
        // through AuthErrorReturn before anything else happens.
        AuthErrorReturn(Ktx.runIo(AuthRetryLoop(this, isAuth)), this, isAuth).await()
        // The device-info sync and connection report run only after a successful auth; a failed
        // auth returns false without them.
        if (isAuth.element) {
            ConnectErrorReturn(Ktx.runIo(AuthSuccessSync(this)), this).await()
        }
        return isAuth.element
    }

    /**
     * 硬件版本，由同步的设备信息 hwVersion（主.次）得到
     */
    internal fun readHardwareVersion(): AizoVersion = (watchAbout?.hwVersion ?: "").split(".").let {
        // Missing parts become 0. For example, "2.5" gives (2, 5), "3" gives (3, 0), and a null
        // watchAbout gives "", so (0, 0).
        AizoVersion(it[0].toIntOrNull() ?: 0, it.getOrNull(1)?.toIntOrNull() ?: 0)
    }

    /**
     * Both return "" until watchAbout has been synced, and again after resetDeviceInfo.
     */
    internal fun readFirmwareVersion(): String = watchAbout?.sfVersion ?: ""

    internal fun deviceSerial(): String = watchAbout?.serialNumber ?: ""

    /**
     * 首次连接时向设备同步手机时间（10 01 + 时间）
     */
    internal fun initialDevice() {
        // The command is queued without waiting for a reply, so isInitialDevice is set once the
        // request is handed off, not when the device confirms it.
        requestHex(AizoComHelp.getCommod(0x10, 0x01))
        isInitialDevice = true
    }

    /**
     * 向设备发送用户配置：时区、语言（10 02）
     */
    internal fun userConfig() {
        // Time zone and language are each cut to one byte by toByte, which keeps only the low 8
        // bits; values above 127 are sent as negative bytes.
        requestHex(byteArrayOf(0x10, 0x02, AizoUtil.getTimeZone().toByte(), AizoUtil.getLanguage().toByte()))
    }

    /**
     * Suspending bridge over the callback form of requestHex. Its callers wrap it in withTimeout,
     * which is the only thing that ends the wait if the device never answers and no error is
     * reported.
     */
    internal suspend fun requestHexAncs(
        requestParam: ByteArray, callBackCmd: ByteArray, type: Int = Int.MIN_VALUE, uuid: String = HEX_WRITE_STR
    ) = suspendCancellableCoroutine<ByteArray?> { continuation ->
        var isReable = false
        // Errors raised before the write (main thread 8, size 1, not connected 4, exception 2)
        // reach onError synchronously, so the coroutine can resume before it ever suspends.
        requestHex(requestParam, callBackCmd, object : OnBleRequrestHexListener {
            override fun onError(state: Int, throwable: Throwable?) {
                alogB("alex auth authRetryCnt=${authRetryCnt},back=${isReable}")

                // An error resumes the coroutine with null. The flag is set only once authRetryCnt
                // has reached AUTH_RETRY_MAX; below that limit the flag stays false.
                if (!isReable) {

                    if (authRetryCnt >= AUTH_RETRY_MAX) {
                        isReable = true
                    }

                    alogB(state, "alex auth 111OnBleRequrestCallback.onError.state")
                    throwable?.alog()
                    continuation.resume(null)
                }
            }
            // The first success resumes with the reply bytes and sets the flag, so later successes
            // or errors for this request are ignored; a failing resume is swallowed.
            override fun onSuccess(bytes: ByteArray) {
                alogB("alex auth onSuccess,back=${isReable},bytes:${bytes.toHex()}")
                if (!isReable) {
                    isReable = true
                    try {
                        continuation.resume(bytes)
                    } catch (e: Throwable) {
                    }
                }
            }
        }, type, uuid)
    }

    /**
     * Drops all synced device info and goes back to the default config; setConnectState(false)
     * calls it on every real disconnect.
     */
    internal fun resetDeviceInfo() {
        switchConfig = null
        deviceStatus = null
        watchAbout = null
        watchConfig = defWatchConfig
    }

    /**
     * Runs inline on the main thread; otherwise it launches on aLifeScope and switches to
     * Dispatchers.Main, so the block runs later and its order against other posts is not fixed.
     */
    private fun runMain(block: () -> Unit) {
        when (BleUtil.isMainThread()) {
            true -> block.invoke()
            else -> aLifeScope.launch {
                withContext(Dispatchers.Main) {
                    block.invoke()
                }
            }
        }
    }

    /**
     * Same inline-or-later rule as runMain, but it posts through the main-looper Handler; it is
     * used for connection-state callbacks.
     */
    private fun runMainHandler(block: () -> Unit) {
        when (BleUtil.isMainThread()) {
            true -> block.invoke()
            else -> handler.post { block.invoke() }
        }
    }

    /**
     * Does nothing when the state has not changed, so repeated connect or disconnect events fire
     * the callbacks once.
     */
    internal fun setConnectState(connect: Boolean) {
        if (this.isConnect == connect) {
            return
        }
        isConnect = connect
        if (connect) {
            connectCallback()

            // The Jieli check reads watchAbout, so the extra link is only opened when device info
            // was synced before the state turned true.
            alogE(watchAbout.isJieli(), "杰里")
            if (watchAbout.isJieli() && needConnectJl) {
                JlBtConnecter.connect(this)
            }
        } else {
            if (watchAbout.isJieli() && needConnectJl) {
                JlBtConnecter.disconnect()
            }

            // On disconnect the extra link is dropped first. Device info is then reset before
            // listeners are told, so callbacks see the default config.
            resetDeviceInfo()
            disconnectCallback()
        }
    }

    /**
     * SPP is a stream, so one read can hold several frames. A frame is taken to be a 2-byte length
     * field, a body of that length, and 4 more bytes, so contentLen + 6 in all.
     */
    internal fun sppSendData(uuid: UUID, orgByteArr: ByteArray) {
        //这里要防止spp粘包现象,在客户端处理消息，处理完成交给用户
        val length = orgByteArr.size
        // Buffers of 2 bytes or less are passed through unchanged.
        if(length>2){
            try {
                val split = orgByteArr.split(intArrayOf(2))
                // toIntBig reads the first frame's length. If that frame takes the whole buffer or
                // more, the buffer is handled as one frame without splitting.
                val contentLength = split[0].toIntBig()
                // For example, with 20 bytes and a first length of 14, 14 >= 20 - 6, so the buffer
                // is passed through whole.
                if (contentLength >= length - 6) {
                    deviceSendHexData(uuid, orgByteArr)
                    return
                }

                // Split loop. For example, 20 bytes with lengths 4 and 4 give two 10-byte frames:
                // pos goes 0 → 10 → 20, and the loop stops when pos equals the length.
                val retList = mutableListOf<ByteArray>()
                var pos = 0
                var isExec = true
                while (isExec) {
                    try {
                        // At least 3 bytes must remain to read another length field; a tail of 1
                        // or 2 bytes is passed on as its own chunk by the else branch.
                        if (pos < length-2) {
                            val len = ByteArray(2)
                            System.arraycopy(orgByteArr, pos, len, 0, 2)
                            val contentLen = len.toIntBig()
                            val restLen = length - pos
                            // If the declared frame does not fit in what is left, the rest of the
                            // buffer is passed on as a last partial chunk and the loop stops.
                            if (contentLen <= restLen - 6) {
                                val retByteArr = ByteArray(contentLen + 6)
                                System.arraycopy(orgByteArr, pos, retByteArr, 0, retByteArr.size)
                                retList.add(retByteArr)
                                pos += retByteArr.size
                                isExec = pos != length
                            } else {
                                // The partial chunk is parsed like the others; any failure inside
                                // the loop just ends it, and the chunks found so far are still
                                // delivered.
                                val retByteArr = ByteArray(restLen)
                                System.arraycopy(orgByteArr, pos, retByteArr, 0, retByteArr.size)
                                retList.add(retByteArr)
                                isExec = false
                            }
                        } else {
                            // Pass on any trailing bytes too short to hold a length field.
                            if (pos < length) {
                                val retByteArr = ByteArray(length - pos)
                                System.arraycopy(orgByteArr, pos, retByteArr, 0, retByteArr.size)
                                retList.add(retByteArr)
                            }
                            isExec = false
                        }
                    } catch (e: Throwable) {
                        isExec = false
                    }
                }
                // More than one chunk means frames were stuck together; this is only logged.
                if (retList.size > 1) {
                    alogB("出现粘包，已处理粘包,原数据${orgByteArr.toHex()}")
                }
                for (index in retList.indices) {
                    deviceSendHexData(uuid, retList[index])
                }
            } catch (e: Throwable) {
                // If the split itself throws, the whole buffer is handed on unsplit.
                deviceSendHexData(uuid, orgByteArr)
            }
        }else{
            deviceSendHexData(uuid, orgByteArr)
        }
    }

    /**
     * 写ACK回复
     */
    private fun writeAck(sn: Int, ackBytes: ByteArray): SendPackage? {
        // Writes a one-byte status ACK for a received sn. It returns the queued package, or null
        // when sn is negative, no ACK package can be built, no writer is available, or an
        // exception occurs.
        if (sn <= -1) return null
        try {
            // The status byte is 0 for success, 1 for a CRC error, or 2 for a resend request; see
            // the three wrappers below.
            val ackPkg = btPackage.getAckPkg(sn, ackBytes)
            if (ackPkg == null ||
                ackPkg.byteList.isNullOrEmpty()
            ) return null
            if (this.isBle()) {
                // BLE ACKs go out through the helper registered under the notify characteristic's
                // UUID string, not the request channel.
                val charaHelp = getCharaHelp(ACK_WRITE_NOTITY_STR)
                if (charaHelp == null) {
                    return null
                }
                charaHelp.offer(ackPkg)
                charaHelp.postRequest()
                return ackPkg
            } else if (this.isSpp()) {
                // In SPP mode ACKs share the single socket writer with requests.
                val charaHelp = writeSppChar
                if (charaHelp == null) {
                    return null
                }
                charaHelp.offer(ackPkg)
                charaHelp.postRequest()
                return ackPkg
            }
        } catch (e: Throwable) {
            e.alog()
        }
        return null
    }

    /**
     * ack 联报文校验失败
     */
    private fun writeAckCrcError(sn: Int): SendPackage? {
        alogI("ACK返回crc验证失败")
        // Status byte 1; it is written when recv.state is 1 and the frame asked for an ACK.
        return writeAck(sn, byteArrayOf(1))
    }

    /**
     * ack 联报文要求重传
     */
    private fun writeAckResend(sn: Int): SendPackage? {
        alogI("ACK返回要求重传")
        return writeAck(sn, byteArrayOf(2))
    }

    /**
     * ack 联报文校验成功
     */
    private fun writeAckSuccess(sn: Int): SendPackage? {
        alogI("ACK返回请求成功")
        return writeAck(sn, byteArrayOf(0))
    }

    /**
     * Fire-and-forget write on the default channel, with no reply key and no callback.
     */
    private fun writeHex(
        bytes: ByteArray
    ): SendPackage? = writeHex(uuid = HEX_WRITE_STR, bytes = bytes, callBackInt = byteArrayOf())

    /**
     * Feature calls like this one delegate to the matching helper and return false when none is
     * registered.
     */
    fun add(medicationRemind: MedicationRemind) =
        (helpList.find { it is RemindBeHelp } as? RemindBeHelp)?.add(medicationRemind) ?: false

    /**
     * The add methods ignore a listener that is already present, so a listener registered twice is
     * still called only once.
     */
    fun addBatteryCallback(callback: AizoBatteryCallback) {
        if (batteryCallback.contains(callback).not()) {
            batteryCallback.add(callback)
        }
    }

    fun addBloodOxygenCallback(callback: AizoBloodOxygenCallback) {
        if (bloodOxygenCallback.contains(callback).not()) {
            bloodOxygenCallback.add(callback)
        }
    }

    fun addCallback(callback: AizoDeviceConnectCallback) {
        if (callbackList.contains(callback).not()) {
            callbackList.add(callback)
        }
    }

    fun addEmergencyCallback(callback: AizoEmergencyCallback) {
        if (emergencyCallback.contains(callback).not()) {
            emergencyCallback.add(callback)
        }
    }

    fun addFindPhoneback(callback: AizoFindPhoneCallback) {
        if (findPhoneCallback.contains(callback).not()) {
            findPhoneCallback.add(callback)
        }
    }

    fun addHeartRateCallback(callback: AizoHeartRateCallback) {
        if (heartRateCallback.contains(callback).not()) {
            heartRateCallback.add(callback)
        }
    }

    fun addPressureCallback(callback: AizoPressureCallback) {
        if (pressureCallback.contains(callback).not()) {
            pressureCallback.add(callback)
        }
    }

    /**
     * Reconnect listeners are kept by the transport object, not here; they are forwarded to bleDe
     * or sppDe depending on workMode.
     */
    fun addReconnectCallback(callback: ReconnectCallback) {
        when {
            this.isBle() -> {
                bleDe.addReconnectCallback(callback)
            }

            this.isSpp() -> {
                sppDe.addReconnectCallback(callback)
            }
        }
    }

    fun addResetCallback(callback: AizoResetCallback) {
        if (resetCallback.contains(callback).not()) {
            resetCallback.add(callback)
        }
    }

    fun addSleepCallback(callback: AizoSleepCallback) {
        if (sleepCallback.contains(callback).not()) {
            sleepCallback.add(callback)
        }
    }

    fun addSportDataCallback(callback: AizoSportDataCallback) {
        if (sportDataCallback.contains(callback).not()) {
            sportDataCallback.add(callback)
        }
    }

    fun addStepCallback(callback: AizoStepCallback) {
        if (stepCallback.contains(callback).not()) {
            stepCallback.add(callback)
        }
    }

    fun addWeatherback(callback: AizoWeatherCallback) {
        if (weatherCallback.contains(callback).not()) {
            weatherCallback.add(callback)
        }
    }

    fun callHangUp(name: String, phonenumber: String) {
        (helpList.find { it is RemindBeHelp } as? RemindBeHelp)?.callHangUp(name, phonenumber)
    }

    fun callOffhook(name: String, phonenumber: String) {
        (helpList.find { it is RemindBeHelp } as? RemindBeHelp)?.callOffhook(name, phonenumber)
    }

    fun callRinging(name: String, phonenumber: String) {
        (helpList.find { it is RemindBeHelp } as? RemindBeHelp)?.callRinging(name, phonenumber)
    }

    fun cleanBatteryCallback() {
        if (batteryCallback.isNullOrEmpty().not()) {
            batteryCallback.clear()
        }
    }

    fun cleanBloodOxygenCallback() {
        if (bloodOxygenCallback.isNullOrEmpty().not()) {
            bloodOxygenCallback.clear()
        }
    }

    fun cleanCallback() {
        if (callbackList.isNullOrEmpty().not()) {
            callbackList.clear()
        }
    }

    fun cleanFindPhoneCallback() {
        if (findPhoneCallback.isNullOrEmpty().not()) {
            findPhoneCallback.clear()
        }
    }

    fun cleanHeartRateCallback() {
        if (heartRateCallback.isNullOrEmpty().not()) {
            heartRateCallback.clear()
        }
    }

    fun cleanPressureCallback() {
        if (pressureCallback.isNullOrEmpty().not()) {
            pressureCallback.clear()
        }
    }

    fun cleanReconnectCallback() {
        when {
            this.isBle() -> {
                bleDe.cleanReconnectCallback()
            }

            this.isSpp() -> {
                sppDe.cleanReconnectCallback()
            }
        }
    }

    fun cleanResetCallback() {
        if (resetCallback.isNullOrEmpty().not()) {
            resetCallback.clear()
        }
    }

    fun cleanSleepCallback() {
        if (sleepCallback.isNullOrEmpty().not()) {
            sleepCallback.clear()
        }
    }

    fun cleanSportDataCallback() {
        if (sportDataCallback.isNullOrEmpty().not()) {
            sportDataCallback.clear()
        }
    }

    fun cleanStepCallback() {
        if (stepCallback.isNullOrEmpty().not()) {
            stepCallback.clear()
        }
    }

    fun cleanWeatherCallback() {
        if (weatherCallback.isNullOrEmpty().not()) {
            weatherCallback.clear()
        }
    }

    /**
     * Three cases. Already connected: nothing happens. Connecting (state 1): only the link's
     * reconnect check runs. Otherwise a fresh connection starts.
     */
    fun connect() {
        alogB(isConnect, "isConnect")
        alogB(connentState, "connentState")
        if (isConnect) {
            return
        }
        // A second connect() during a connection attempt does not start a parallel one; the
        // existing attempt is nudged instead.
        if (1 == connentState) {
            when {
                this.isBle() -> {
                    bleDe.toCheckReconnect()
                }

                this.isSpp() -> {
                    sppDe.checkReconnect()
                }
            }

            return
        }
        // Clears the destroyed flag, so connect callbacks can fire again after an earlier
        // disconnect().
        isDestory = false
        connentState = 1
        alogB("connect.mac=$mac,be.workmode=$workMode")
        when {
            this.isBle() -> {
                bleDe.addCallback(callBackListener)
                bleDe.connect()
            }

            this.isSpp() -> {
                sppDe.addCallback(callBackListener)
                sppDe.connect()
            }
        }
    }

    fun continueReconnect() {
        when {
            this.isBle() -> {
                bleDe.continueReconnect()
            }

            this.isSpp() -> {
                sppDe.continueReconnect()
            }
        }
    }

    @Throws(AizoCommendException::class, IOException::class)
    fun createDiyDial(path: String, style: Int) =
        (helpList.find { it is DiyDialBeHelp } as? DiyDialBeHelp)?.create(path, style) ?: ""

    fun delete(medicationRemind: MedicationRemind) =
        (helpList.find { it is RemindBeHelp } as? RemindBeHelp)?.delete(medicationRemind) ?: false

    /**
     * isDestory is set before close(), so the setConnectState(false) inside close() passes the
     * disconnectCallback check and the listeners are told.
     */
    fun disconnect() {
        isDestory = true
        deviceDisconnect()
        close()
        alogB(mac, "disconnect.mac")
    }

    fun getAlarmClock() =
        (helpList.find { it is RemindBeHelp } as? RemindBeHelp)?.alarmClock ?: mutableListOf()

    fun getDrinkRemind() =
        (helpList.find { it is RemindBeHelp } as? RemindBeHelp)?.drinkRemind

    /**
     * Builds request parameters from synced device info; while watchAbout is null, every field but
     * mac is null, and dialShape becomes the text of toString() on null.
     */
    fun getHttpRequestParameter(): HttpRequestParameter {
        val terminalPlatform = watchAbout?.terminalPlatform
        val hdVer = watchAbout?.hwModel
        val sfVer = watchAbout?.sfVersion
        val resVer = watchAbout?.resVersion
        val uiVer = watchAbout?.uiSystemVer
        val customerCode = watchAbout?.customerCode
        val battery = watchAbout?.batteryModel
        val sn = watchAbout?.serialNumber
        val reserved = watchAbout?.reserved
        val dialShape = watchAbout?.dialShape.toString()
        // Takes the part after the first "@" of displayScreen, which is expected to have at least
        // one "@".
        val screen = watchAbout?.displayScreen?.split("@")?.get(1)
        return HttpRequestParameter(
            terminalPlatform,
            hdVer,
            sfVer,
            resVer,
            uiVer,
            customerCode,
            battery,
            sn,
            reserved,
            dialShape,
            screen,
            mac
        )
    }

    fun getMedicationRemind() =
        (helpList.find { it is RemindBeHelp } as? RemindBeHelp)?.medicationRemind
            ?: mutableListOf<MedicationRemind>()

    /**
     * Width and height come from the screen array that refreshData fills; both are 0 before the
     * first sync.
     */
    fun getScreenHeight() = screen[1]

    fun getScreenType() = watchAbout?.dialShape ?: 0

    fun getScreenWidth() = screen[0]

    fun getSitRemind() =
        (helpList.find { it is RemindBeHelp } as? RemindBeHelp)?.sitRemind

    fun getStepInfo() =
        (helpList.find { it is StepBeHelp } as? StepBeHelp)?.getInfo()

    fun getTemperatureType() =
        (helpList.find { it is DeviceBeHelp } as? DeviceBeHelp)?.getTemperatureType() ?: 1

    fun getTimeBinary() =
        (helpList.find { it is DeviceBeHelp } as? DeviceBeHelp)?.getTimeBinary() ?: 1

    /**
     * The limit that the 5-parameter requestHex checks request sizes against; close() sets it to
     * 0.
     */
    fun getWriteMtu() = btPackage.writeMaxMTU

    fun initSdk(
        appName: String,
        appPackageName: String,
        country: String,
        language: String,
        btConnectId: String
    ) {
        alogB("********** AIZO Sdk, initSdk(): Init AIZO SDK parameters **********")

        // Each value is saved to LocalSaveInfo only when non-empty; an empty value just logs and
        // leaves the stored value as it was.
        if (appName.length > 0) {
            LocalSaveInfo.appName = appName
            alogB("AIZO Sdk init: App_Name=$appName")
        } else {
            alogB("AIZO Sdk init: parameter App_Name is null or invalid.");
        }

        if (appPackageName.length > 0) {
            LocalSaveInfo.appPackageName = appPackageName
            alogB("AIZO Sdk init: App_Package_Name=$appPackageName")
        } else {
            alogB("AIZO Sdk init: parameter App_Package_Name is null or invalid.");
        }

        if (country.length > 0) {
            LocalSaveInfo.country = country
            alogB("AIZO Sdk init: Country=$country");
        } else {
            alogB("AIZO Sdk init: parameter Country is null or invalid.");
        }

        if (language.length > 0) {
            LocalSaveInfo.language = language
            alogB("AIZO Sdk init: Language: $language");
        } else {
            alogB("AIZO Sdk init: parameter Language is null or invalid.");
        }
        // The connect id is stored only when it is exactly 32 characters long.
        if (btConnectId.length == 32) {
            LocalSaveInfo.appId = btConnectId
            // 只记录前几位，避免在日志中泄露完整的连接标识
            alogB("AIZO Sdk init: Bluetooth_Connect_Id=${btConnectId.take(4)}****");
        } else {
            alogB("AIZO Sdk init: parameter Bluetooth_Connect_Id is null or invalid.");
        }
    }

    /**
     * Refresh work launched here runs in aLifeScope, the scope that close() closes.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = aLifeScope.launch(block)

    /**
     * The weather request goes only to listeners that are registered while the link is connected.
     */
    fun needWeather(weatherClass: Int) = callBack(weatherCallback) { it.needWeather(weatherClass) }

    fun otaRelease() {
        (helpList.find { it is OtaHelp } as? OtaHelp)?.otaRelease()
    }

    fun pauseReconnect() {
        when {
            this.isBle() -> {
                bleDe.pauseReconnect()
            }

            this.isSpp() -> {
                sppDe.pauseReconnect()
            }
        }
    }

    /**
     * Each refresh call returns at once when disconnected; otherwise the helper call runs in a
     * coroutine, so the result arrives later through the data callbacks.
     */
    fun refreshBattery() {
        if (false == isConnect) return
        launch {
            (helpList.find { it is RefreshHelp } as? RefreshHelp)?.battery()
        }
    }

    fun refreshBloodOxygen() {
        if (false == isConnect) return
        launch {
            (helpList.find { it is RefreshHelp } as? RefreshHelp)?.bloodOxygen()
        }
    }

    fun refreshBloodPressure() {
        if (false == isConnect) return
        launch {
            (helpList.find { it is RefreshHelp } as? RefreshHelp)?.bloodPressure()
        }
    }

    fun refreshDeviceData() {
        if (false == isConnect) return
        launch {
            (helpList.find { it is RefreshHelp } as? RefreshHelp)?.allData()
        }
    }

    fun refreshHeartRate() {
        if (false == isConnect) return
        launch {
            (helpList.find { it is RefreshHelp } as? RefreshHelp)?.heartRate()
        }
    }

    fun refreshPressure() {
        if (false == isConnect) return
        launch {
            (helpList.find { it is RefreshHelp } as? RefreshHelp)?.pressure()
        }
    }

    fun refreshSleep() {
        if (false == isConnect) return
        launch {
            (helpList.find { it is RefreshHelp } as? RefreshHelp)?.sleep()
        }
    }

    fun refreshSport() {
        if (false == isConnect) return
        launch {
            (helpList.find { it is RefreshHelp } as? RefreshHelp)?.sport()
        }
    }

    fun refreshStep() {
        if (false == isConnect) return
        launch {
            (helpList.find { it is RefreshHelp } as? RefreshHelp)?.step()
        }
    }

    fun refreshTemperature() {
        if (false == isConnect) return
        launch {
            (helpList.find { it is RefreshHelp } as? RefreshHelp)?.temperature()
        }
    }

    /**
     * The remove methods do nothing when the listener is absent; the clean methods empty the whole
     * list.
     */
    fun removeBatteryCallback(callback: AizoBatteryCallback) {
        if (batteryCallback.contains(callback)) {
            batteryCallback.remove(callback)
        }
    }

    fun removeBloodOxygenCallback(callback: AizoBloodOxygenCallback) {
        if (bloodOxygenCallback.contains(callback)) {
            bloodOxygenCallback.remove(callback)
        }
    }

    fun removeCallback(callback: AizoDeviceConnectCallback) {
        if (callbackList.contains(callback)) {
            callbackList.remove(callback)
        }
    }

    fun removeEmergencyCallback(callback: AizoEmergencyCallback) {
        if (emergencyCallback.contains(callback)) {
            emergencyCallback.remove(callback)
        }
    }

    fun removeFindPhoneCallback(callback: AizoFindPhoneCallback) {
        if (findPhoneCallback.contains(callback)) {
            findPhoneCallback.remove(callback)
        }
    }

    fun removeHeartRateCallback(callback: AizoHeartRateCallback) {
        if (heartRateCallback.contains(callback)) {
            heartRateCallback.remove(callback)
        }
    }

    fun removePressureCallback(callback: AizoPressureCallback) {
        if (pressureCallback.contains(callback)) {
            pressureCallback.remove(callback)
        }
    }

    fun removeReconnectCallback(callback: ReconnectCallback) {
        when {
            this.isBle() -> {
                bleDe.removeReconnectCallback(callback)
            }

            this.isSpp() -> {
                sppDe.removeReconnectCallback(callback)
            }
        }
    }

    fun removeResetCallback(callback: AizoResetCallback) {
        if (resetCallback.contains(callback)) {
            resetCallback.remove(callback)
        }
    }

    fun removeSleepCallback(callback: AizoSleepCallback) {
        if (sleepCallback.contains(callback)) {
            sleepCallback.remove(callback)
        }
    }

    fun removeSportDataCallback(callback: AizoSportDataCallback) {
        if (sportDataCallback.contains(callback)) {
            sportDataCallback.remove(callback)
        }
    }

    fun removeStepCallback(callback: AizoStepCallback) {
        if (stepCallback.contains(callback)) {
            stepCallback.remove(callback)
        }
    }

    fun removeWeatherCallback(callback: AizoWeatherCallback) {
        if (weatherCallback.contains(callback)) {
            weatherCallback.remove(callback)
        }
    }

    /**
     * This always goes to bleDe, whatever workMode is; in SPP mode it still creates the BLE device
     * object lazily.
     */
    fun requestConnectionPriority() {
        alogB("--->AizoBtCommend requestConnectionPriority");
        bleDe.requestConnectionPriority();
    }

    /**
     * Queues a frame of type 1 without waiting for a reply; like every framed request, it fails
     * quietly when off the size or connection limits.
     */
    fun requestOrigHex(requestParam: ByteArray) {
        requestHex(
            requestParam = requestParam, callBackCmd = byteArrayOf(),
            listener = null, type = 1
        )
    }

    /**
     * Sends the bytes through btPackage.originalPkg instead of the usual getPkg. It returns true
     * only when a writer was found and the package was queued, not when the device received it.
     */
    fun requestOriginalHex(requestParam: ByteArray): Boolean {
        var success = false
        try {
            // Empty data is rejected in both modes; the BLE_MTU cap of 247 bytes applies to BLE
            // only.
            if (requestParam.isEmpty() || (this.isBle() && requestParam.size > BLE_MTU)) {
                return false
            }
            if (this.isBle()) {
                getCharaHelp(HEX_WRITE_STR)?.run {
                    offer(btPackage.originalPkg(requestParam))
                    postRequest()
                    success = true
                }
            } else if (this.isSpp()) {
                writeSppChar?.run {
                    offer(btPackage.originalPkg(requestParam))
                    postRequest()
                    success = true
                }
            }
        } catch (e: Throwable) {
            e.alog()
        }
        return success
    }

    /**
     * A successful reset also tears the link down through disconnect(); a false or missing result
     * leaves the connection as it is.
     */
    fun resetDevice() =
        (helpList.find { it is DeviceBeHelp } as? DeviceBeHelp)
            ?.resetDevice()
            ?.let {
                if (it) {
                    disconnect()
                }
                it
            }
            ?: false

    fun sendAirQuality(airQuality: AirQuality) {
        (helpList.find { it is WeatherHelp } as? WeatherHelp)?.sendAirQuality(airQuality)
    }

    /**
     * Values outside 0..100 are dropped before any listener is called.
     */
    fun sendBattery(batteryPercentage: Int) {
        if (batteryPercentage in 0..100) {
            callBack(batteryCallback) { it.battery(batteryPercentage) }
        }
    }

    /**
     * Returns the helper's result, or false when there is no EmergencyHelp.
     */
    fun sendBoundUserNum(num: Int):Boolean {
        (helpList.find { it is EmergencyHelp } as? EmergencyHelp)?.run {
            alogB(num, "发送已绑定用户数:")
            return sendBoundUserNumber(num)
        }
        return false
    }

    /**
     * Suspends while the DeviceBeHelp helper sends the contact list; it returns false when that
     * helper is missing.
     */
    suspend fun sendContact(context: Context?, contactList: List<ContactInfo>?) =
        (helpList.find { it is DeviceBeHelp } as? DeviceBeHelp)
            ?.sendContact(context, contactList) ?: false

    @Throws(AizoCommendException::class)
    fun sendDialId(dialId: String, listener: SendDialListener) {
        (helpList.find { it is DialBeHelp } as? DialBeHelp)?.send(dialId, "", listener)
    }

    @Throws(AizoCommendException::class)
    fun sendDialPath(dialId: String, dialPath: String, listener: SendDialListener) {
        (helpList.find { it is DialBeHelp } as? DialBeHelp)?.send(dialId, dialPath, listener)
    }

    fun sendEmergency(info: String):Boolean {
        (helpList.find { it is EmergencyHelp } as? EmergencyHelp)?.run {
            return  sendEmergency(info)
        }
        return false
    }

    /**
     * The send*Data methods push device data to the app listeners through callBack, so nothing is
     * delivered while disconnected.
     */
    fun sendEmergencyData(timeMillis: Long, type: Int) =
        callBack(emergencyCallback) { it.emergencyData(timeMillis, type) }


    fun sendHeartRateData(timeMillis: Long, heartRate: Int, isImmediate: Boolean = true) =
        callBack(heartRateCallback) { it.heartRateData(timeMillis, heartRate, isImmediate) }

    fun sendBloodOxygenData(timeMillis: Long, bloodOxygen: Int, isImmediate: Boolean = true) =
        callBack(bloodOxygenCallback) { it.bloodOxygenData(timeMillis, bloodOxygen, isImmediate) }

    fun sendNotification(pkgName: String, title: String, context: String) {
        (helpList.find { it is NotificationBeHelp } as? NotificationBeHelp)
            ?.send(pkgName, title, context)
    }

    fun sendPressureData(timeMillis: Long, pressure: Int, isImmediate: Boolean = true) =
        callBack(pressureCallback) { it.pressureData(timeMillis, pressure, isImmediate) }

    /**
     * Calls reset() on each reset listener, on the main thread and only while connected.
     */
    fun sendReset() = callBack(resetCallback) { it.reset() }

    fun sendServerStatus(status: Boolean):Boolean {
        (helpList.find { it is EmergencyHelp } as? EmergencyHelp)?.run {
            alogB(status, "发送网络连通状态:")
            return sendServerStatus(status)
        }
        return false
    }

    fun sendSleepData(sleepTotal: SleepTotal, detailList: List<SleepDetail>) =
        callBack(sleepCallback) { it.sleepData(sleepTotal, detailList) }

    fun sendSportData(total: SportTotal, detailList: MutableList<SportDetail>) =
        callBack(sportDataCallback) { it.sportData(total, detailList) }

    fun sendStepData(stepInfo: StepInfo) = callBack(stepCallback) { it.stepData(stepInfo) }

    fun sendWeatherDaily(dailyList: List<WeatherDaily>?) {
        (helpList.find { it is WeatherHelp } as? WeatherHelp)
            ?.sendWeatherDaily(dailyList)
    }


    fun sendWeatherHourly(hourlyList: List<WeatherHourly>?) {
        (helpList.find { it is WeatherHelp } as? WeatherHelp)
            ?.sendWeatherHourly(hourlyList)
    }


    fun sendWeatherLive(weatherLive: WeatherLive?) {
        (helpList.find { it is WeatherHelp } as? WeatherHelp)
            ?.sendWeatherLive(weatherLive)
    }

    fun setDrinkRemind(drinkRemind: DrinkRemind) =
        (helpList.find { it is RemindBeHelp } as? RemindBeHelp)
            ?.setDrinkRemind(drinkRemind) ?: false

    fun setSitRemind(sitRemind: SitRemind) = (helpList.find { it is RemindBeHelp } as? RemindBeHelp)
        ?.setSitRemind(sitRemind) ?: false

    fun setTemperatureType(type: Int) = (helpList.find { it is DeviceBeHelp } as? DeviceBeHelp)
        ?.setTemperatureType(type) ?: false

    fun setTimeBinary(binary: Int) = (helpList.find { it is DeviceBeHelp } as? DeviceBeHelp)
        ?.setTimeBinary(binary) ?: false

    /**
     * With no sportListener, each sport control reports true; false means the listener threw, and
     * the error is logged.
     */
    fun sportEnd():Boolean {
        try {
            return (sportListener?.end() ?: true)
        } catch (e: Throwable) {
            e.alog()
        }
        return false
    }

    fun sportPause():Boolean {
        try {
            return (sportListener?.pause() ?: true)
        } catch (e: Throwable) {
            e.alog()
        }
        return false
    }

    fun sportPursue():Boolean {
        try {
            return (sportListener?.pursue() ?: true)
        } catch (e: Throwable) {
            e.alog()
        }
        return false
    }

    fun sportStart():Boolean {
        try {
            return (sportListener?.start() ?: true)
        } catch (e: Throwable) {
            e.alog()
        }
        return false
    }

    /**
     * Set by the app; sportStart/Pause/Pursue/End forward to it.
     */
    var sportListener: AizoSportListener? = null



    /**
     * The find-phone callbacks are skipped when the synced config says the watch has no find-phone
     * feature.
     */
    fun startFindPhone() {
        // watchConfig is never null, so this block always runs; only the findPhone flag decides
        // whether to return early.
        watchConfig?.run {
            if (false == findPhone) {
                return
            }
        }
        callBack(findPhoneCallback) { it.startFindPhone() }
    }

    fun startFindWatch() {
        (helpList.find { it is DeviceBeHelp } as? DeviceBeHelp)?.startFindWatch()
    }

    /**
     * The link is torn down first (disconnect sets isDestory and closes every helper), and then
     * the OTA helper gets the files.
     */
    fun startOta(otaFiles: List<OtaFileBean>, otaListener: OtaListener) {
        disconnect()
        (helpList.find { it is OtaHelp } as? OtaHelp)?.startOta(otaFiles, otaListener)
    }

    fun stopFindPhone() {
        watchConfig?.run {
            if (false == findPhone) {
                return
            }
        }
        callBack(findPhoneCallback) { it.stopFindPhone() }
    }

    fun stopFindWatch() {
        (helpList.find { it is DeviceBeHelp } as? DeviceBeHelp)?.stopFindWatch()
    }

    /**
     * True only when all four info blocks were read; see synochInfoState for the other codes.
     */
    fun synochInfo(): Boolean {
        return 0 == synochInfoState()
    }

    /**
     * Result codes: 0 means all four blocks were read. 1 to 3 name the first block (switch,
     * status, about) that came back null; config() never returns null, so there is no code 4.
     * 5 is an exception, including a timeout, and 6 means it was called on the main thread. Each
     * step blocks for up to 10 s.
     */
    fun synochInfoState(): Int {
        if (BleUtil.isMainThread()) {
            return 6 //执行本方法出现主线程错误
        }
        return try {
            // All four steps wait on the same reply command, 78 78, one after another. Each
            // blocking request has to finish before the next one registers, because a new request
            // under the same key replaces the old one.
            switchConfig = requestHex(
                requestParam = AizoComHelp.getWatchInfo(1),
                callBackCmd = byteArrayOf(0x78, 0x78)
            ).switch()
            if (switchConfig == null) {
                onBtSynchListener?.synchResult(false)
                return 1
            }
            deviceStatus = requestHex(
                requestParam = AizoComHelp.getWatchInfo(2),
                callBackCmd = byteArrayOf(0x78, 0x78)
            ).status()
            if (deviceStatus == null) {
                onBtSynchListener?.synchResult(false)
                return 2
            }
            watchAbout = requestHex(
                requestParam = AizoComHelp.getWatchInfo(3),
                callBackCmd = byteArrayOf(0x78, 0x78)
            ).about()
            if (watchAbout == null) {
                onBtSynchListener?.synchResult(false)
                return 3
            }
            // After this line, watchConfig holds the device's own configuration.
            watchConfig = requestHex(
                requestParam = AizoComHelp.getWatchInfo(4),
                callBackCmd = byteArrayOf(0x78, 0x78)
            ).config()
            onBtSynchListener?.synchResult(true)

            // For Jieli watches the custom dial flag is forced off after the config is read.
            if (watchAbout.isJieli()) {
                watchConfig.customDial = false
            }

            0
        } catch (e: Throwable) {
            onBtSynchListener?.synchResult(false)
            5
        } finally {
            // The finally block also runs on the early returns 1–3, so the screen size is
            // refreshed even after a partial sync.
            refreshData()
        }
    }

    /**
     * As with resetDevice, a successful unbind also disconnects; a missing helper gives false.
     */
    fun unbindDevice(): Boolean{
        return (helpList.find { it is DeviceBeHelp } as? DeviceBeHelp)
            ?.unbindDevice()
            ?.let {
                if (it) {
                    disconnect()
                }
                it
            }
            ?: false
    }

    fun update(medicationRemind: MedicationRemind) =
        (helpList.find { it is RemindBeHelp } as? RemindBeHelp)?.update(medicationRemind) ?: false

    //===============================================private Action start===============================================
    private fun requestHex(
        requestParam: ByteArray,
        callBackCmd: ByteArray,
        uuid: String,
        listener: OnBleRequrestHexListener?,
        type: Int
    ) {
        // Callback core of every framed request. Errors go to the listener as codes: 8 when called
        // on the main thread, 1 for empty, oversized or unqueued data, 4 when not connected, and 2
        // when an exception is thrown.
        alogB("【AizoBtCommend】-requestHex- with 5 param start! requestParam:${requestParam.toHex()},callBackCmd:${callBackCmd.toHex()},uuid:$uuid")

        when {
            BleUtil.isMainThread() -> {
                alogB("requestHex在主线程。返回错误8不再往下")
                listener?.onError(8, null)
            }

            // The limit is btPackage.writeMaxMTU, not BLE_MTU. For example, after close() it is 0,
            // so every non-empty request fails here with code 1.
            requestParam.isEmpty() || requestParam.size > getWriteMtu() -> {
                alogB("requestHex 返回错误1不再往下,请求参数是否为空:${requestParam.isEmpty()},requestParam.size:${requestParam.size},writeMtu:${getWriteMtu()}")
                listener?.onError(1, null)
            }

            (this.isBle() && !bleDe.isConnect) || (this.isSpp() && !sppDe.isConnect) -> {
                alogB("requestHex 返回错误4不再往下，ble是否连接:${bleDe.isConnect}")
                listener?.onError(4, null)
            }


            else -> {
                try {
                    // RequestHexCallback wraps the listener so the reply routing in
                    // deviceSendHexData can deliver the result to it.
                    val callback = RequestHexCallback(listener = listener, commend = this, uuid)
                    alogB("【AizoBtCommend】-requestHex- with 5 param 开始调用writeHex方法..")
                    val ret = writeHex(
                        uuid,
                        requestParam,
                        callBackCmd,
                        callback = callback,
                        ack = 0,
                        type = type
                    )
                    // A null package or a negative sn means nothing was queued. The listener then
                    // gets code 1 right away and does not wait for the timeout.
                    if (ret == null || ret.sn <= -1) {
                        listener?.onError(1, null)
                    }
                } catch (e: Throwable) {
                    alogB("requestHex 调用writeHex发生异常:e:$e")
                    e.alog()
                    listener?.onError(2, e)
                }
            }
        }
    }

    /**
     * Alarm changes go through RemindBeHelp and return false when it is missing.
     */
    fun add(alarmClock: AlarmClock) =
        (helpList.find { it is RemindBeHelp } as? RemindBeHelp)?.add(alarmClock) ?: false

    fun delete(alarmClock: AlarmClock) =
        (helpList.find { it is RemindBeHelp } as? RemindBeHelp)?.delete(alarmClock) ?: false

    fun requestOrigHex(requestParam: ByteArray, callBackCmd: ByteArray): ByteArray? =
        requestOrigHex(requestParam, callBackCmd, AizoConfig.REQUEST_TIME_OUT)

    /**
     * Blocking request of type 1 on the default channel. It returns null on the main thread, on
     * timeout, on close() or on any error, and otherwise the reply bytes.
     */
    fun requestOrigHex(requestParam: ByteArray, callBackCmd: ByteArray, timeout: Long): ByteArray? = try {
        when {
            BleUtil.isMainThread() -> {
                null
            }

            else -> {
                runBlocking {
                    // The context is registered so close() can cancel this runBlocking before the
                    // timeout runs out.
                    addCoroutineContext(this.coroutineContext)
                    withTimeout(timeout) {
                        requestHexAncs(requestParam, callBackCmd, type = 1)
                    }
                }
            }
        }
    } catch (e: Throwable) {
        null
    }

    fun update(alarmClock: AlarmClock) =
        (helpList.find { it is RemindBeHelp } as? RemindBeHelp)?.update(alarmClock) ?: false

    /**
     * Writes with no callback and no ACK request.
     */
    private fun writeHex(
        uuid: String, bytes: ByteArray, callBackInt: ByteArray
    ): SendPackage? = writeHex(
        uuid,
        bytes,
        callBackInt,
        callback = null,
        ack = 0, /*should set to 0 for not ack respone*/
        type = Int.MIN_VALUE
    )

    /**
     * Builds one package, optionally registers its reply key, and queues it on the writer for the
     * current transport. It returns the package, or null when nothing was queued.
     */
    private fun writeHex(
        uuid: String,
        bytes: ByteArray,
        callBackInt: ByteArray,
        callback: OnBleRequrestCallback?,
        ack: Int,
        type: Int
    ): SendPackage? {
         // Empty data is never framed or sent.
         if (bytes.isEmpty()) {
             alogB("[AizoBtCommend] writeHex bytes为空。 返回")
             return null
         }
         try {
              // The ack and type values go into the frame; requestHex always passes ack 0, so the
              // device is not asked to ACK these requests.
              val pkg = btPackage.getPkg(bytes, ack, type)
              if (pkg == null || pkg.byteList.isNullOrEmpty()) {
                  return null
              }
              // The callback goes both on the package and under the reply key, so the reply can
              // reach it through requestCallbackMap.
              pkg.requrestCallback = callback
              // Without reply bytes no key is stored, and the request can only complete through
              // the package's own callback.
              if (callBackInt.isNotEmpty()) {
                  addRequestCallback(
                      callBackCmd = "hex".plus(callBackInt.toHex()),
                      callback = callback
                  )
                 alogB(callBackInt.toHex(),"请求回调值")
              }
             if (isBle()) {
                 // In BLE mode the uuid picks the characteristic helper; an unknown uuid returns
                 // null here.
                 val charaHelp = getCharaHelp(uuid) ?: return null
                 alogB("【AizoBtCommend】-writeHex- with 6 param start! requestParam:${bytes.toHex()},callBackCmd:${callBackInt.toHex()},uuid:$uuid,开始调用postRequest")
                 charaHelp.offer(pkg)
                 charaHelp.postRequest()
             } else if (isSpp()) {
                 // In SPP mode the uuid is ignored and the single socket writer is used.
                 if(writeSppChar == null){
                     return null
                 }
                 writeSppChar!!.offer(pkg)
                 writeSppChar!!.postRequest()
                 alogB(bytes.toHex(),"发送数据成功")
             } else {
                 return null
             }
             // Success here only means queued; postRequest decides when the bytes actually go out.
             return pkg
         } catch (e: Throwable) {
             e.alog()
         }
         return null
     }

    /**
     * Fire-and-forget request on the default channel, with no reply key.
     */
    fun requestHex(requestParam: ByteArray) {
        requestHex(requestParam, byteArrayOf(), null, Int.MIN_VALUE)
    }


    /**
     * Default timeout is AizoConfig.REQUEST_TIME_OUT (10000 ms).
     */
    fun requestHex(requestParam: ByteArray, callBackCmd: ByteArray): ByteArray? =
        requestHex(requestParam, callBackCmd, AizoConfig.REQUEST_TIME_OUT)

    /**
     * Fire-and-forget on the named channel; in SPP mode the channel has no effect.
     */
    fun requestHex(requestParam: ByteArray, channel: String) {
        requestHex(requestParam, byteArrayOf(), null, Int.MIN_VALUE, channel)
    }

    /**
     * The named channel is used only when more than one BLE helper is registered; otherwise the
     * request goes to the default channel, since with one or no helpers another channel could not
     * be written.
     */
    fun requestHex(requestParam: ByteArray, callBackCmd: ByteArray, channel: String): ByteArray? {
        return if (writeBleCharMap.size > 1)
            requestHex(requestParam, callBackCmd, AizoConfig.REQUEST_TIME_OUT, channel)
        else
            requestHex(requestParam, callBackCmd, AizoConfig.REQUEST_TIME_OUT)
    }

    /**
     * Blocking form for app code: it waits up to timeout ms for the reply whose first two bytes
     * match callBackCmd. It returns null on the main thread, on timeout, on any failure, or when
     * close() cancels the wait.
     */
    fun requestHex(
        requestParam: ByteArray,
        callBackCmd: ByteArray,
        timeout: Long,
        channel: String = HEX_WRITE_STR
    ): ByteArray? = try {
        when {
            BleUtil.isMainThread() -> {
                alogB("[AizoBtCommend] requestHex报错:发送报文处在主线程。返回不再往下")
                null
            }

            else -> {
                // runBlocking occupies the calling thread until the reply, the timeout or a
                // cancel; that is why calls from the main thread are refused above.
                runBlocking {
                    addCoroutineContext(this.coroutineContext)
                    // A reply that arrives after the timeout finds its continuation already
                    // cancelled; with no key stored, or a replaced key, the reply goes to the
                    // fallback consumers instead.
                    withTimeout(timeout) {
                        requestHexAncs(requestParam, callBackCmd, uuid = channel)
                    }
                }
            }
        }
    } catch (e: Throwable) {
        // TimeoutCancellationException, cancellation from close() and write errors all end up here
        // as null, so callers cannot tell them apart.
        null
    }

    //===============================================private Action end===============================================
}
