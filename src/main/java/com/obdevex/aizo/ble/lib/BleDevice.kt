/*
 * Manages one BLE GATT connection to a single device through a staged handshake: connect() opens
 * the GATT link, the connection callback starts service discovery, discovery requests the MTU, and
 * the MTU result enables notifications and marks the link connected. connentState (0 to 3),
 * isConnect and several flags are shared between these callbacks, connect(), close() and the
 * reconnect logic, so each stage checks them before acting. When reconnect is enabled, a delayed
 * reconnect job is scheduled after each connect attempt and cancelled once the MTU stage finishes,
 * so a stalled handshake is retried unless reconnects are paused or disconnect() was called.
 * Notification data, write results, connect, disconnect and error events go to registered
 * ConnectCallback listeners, and reconnect attempts go to ReconnectCallback listeners.
 */
package com.obdevex.aizo.ble.lib

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.HandlerThread

import com.obdevex.aizo.ble.base.BaseDevice
import com.obdevex.aizo.ble.base.BleProvider
import com.obdevex.aizo.ble.callback.ConnectCallback
import com.obdevex.aizo.ble.callback.ReconnectCallback
import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.ble.ext.hasPremission
import com.obdevex.aizo.ble.ext.startDelay
import com.obdevex.aizo.ble.ext.toHexString
import com.obdevex.aizo.ble.util.ALifeScope
import com.obdevex.aizo.ble.util.AizoLog
import com.obdevex.aizo.ble.util.BleUtil
import com.obdevex.aizo.ble.util.Ktx

import java.lang.reflect.Method
import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * BLE设备连接。
 * 1、主动断开不允许重连
 * 2、设置MTU 失败后 取消连接
 * 3、记录状态,避免多次发起连接
 *
 *
//蓝牙连接状态(BleDevice.connentState)：
0：未连接
1：已调用connectGatt，等待连接回调(onConnectionStateChange)
2：已发现服务(onServicesDiscovered)，等待设置MTU结果(onMtuChanged)
3：收到MTU回调，连接完成
*/
@SuppressLint("MissingPermission")
class BleDevice(
        /*普通连接MAC*/
        val mac: String,
        /*已有的BluetoothDevice，为空时按MAC获取*/
        val beDevice: BluetoothDevice? = null,
        /*初始化MTU*/
        val mtu: Int,
        /*设置MTU失败的重试次数*/
        val retrySetMtu: Int,
        /*是否自动重连*/
        val reconnect: Boolean,
        /*自动重连的间隔(s)*/
        val reconnectDelay: Int,
        /*BLE Service UUID*/
        val serviceUuid: UUID,
        /*通知描述符UUID*/
        val readNotifyUuid: UUID,
        /*通知特征UUID列表*/
        val notifyUuids: List<UUID>,

        ) : BaseDevice {
    /**
     * Set once an MTU failure has been reported, so the error and the disconnect happen only once
     * per attempt; cleared by connect() and close().
     */
    private var isSetMtuError: Boolean = false
    /**
     * Pending delayed reconnect from toCheckReconnect; cancelled when a handshake stage succeeds,
     * on pause, on disconnect() and in close().
     */
    private var reconnectJob: Job? = null
    /*BLE Gatt实例*/
    var bluetoothGatt: BluetoothGatt? = null
        private set
    /*BLE连接状态(0：未连接  1：已调用connectGatt，等待连接回调    2：已发现服务，等待设置MTU结果(onMtuChanged)      3：连接完成)*/
    internal var connentState = 0
    /*Ble 是否连接上*/
    var isConnect: Boolean = false
        /**
         * Written only through setConnect, which fires connect or disconnect listeners on each
         * real change of this value.
         */
        private set
    /*主动断开 不允许重连*/
    private var isDisconnect: Boolean = false
    /*暂停重连*/
    private var isPauseConnect: Boolean = false

    /*已设置的MTU值(-1为未设置)*/
    private var mtuValue: Int = -1
    /*实际 写MTU值  需扣除3个包头*/
    private var writeMaxMTU = 0
    /*设置MTU错误次数(需要重试)*/
    private var setMtuErrorNum = 0
    /*是否已发现Gatt服务*/
    private var isFindGattService: Boolean = false

    /*期望的连接参数*/
    var desired_latency = 0
    var desired_interval_min = 18
    var desired_interval_max = 24
    var desired_superv_tout = 5000


    /**
     * Resolved on first use; connect() reads it for the permission check and for connectGatt.
     */
    private val context: Context by lazy { BleProvider.getContext() }
    private val aLifeScope: ALifeScope by lazy { ALifeScope(true) }
    //蓝牙适配器
    private val bluetoothAdapter: BluetoothAdapter by lazy {
        // Looked up once on first use; isBluetoothEnabled reads this adapter before every connect
        // and every scheduled reconnect.
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothManager.adapter
    }
    /**
     * Resolved once and then reused for every connect attempt; a MAC the adapter rejects makes
     * getRemoteDevice throw, leaving this null, and connect() then reports error state 2.
     */
    private val bluetoothDevice: BluetoothDevice? by lazy {
        if (beDevice == null) {
            try {
                // getRemoteDevice accepts only upper-case hex digits, so a lower-case MAC is
                // upper-cased first.
                bluetoothAdapter.getRemoteDevice(mac.uppercase(Locale.getDefault()))
            } catch (throwable: Throwable) {
                null
            }
        } else {
            beDevice
        }
    }


    /*系统BLE回调*/
    val getCallback: BluetoothGattCallback by lazy {
        // One callback instance is created lazily and passed to every connectGatt call, so the
        // flags it reads belong to this device object rather than to a single GATT.
        object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
                super.onConnectionStateChange(gatt, status, newState)
                alogB("onConnectionStateChange status : $status,newState:$newState,isConnect:${isConnect}")
                when {
                    // Only a successful transition to connected advances the handshake: it asks
                    // for high connection priority and then starts service discovery once per
                    // attempt.
                    status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED -> {
                        gatt!!.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                        if (!isFindGattService) {
                            alogB("开始延迟一秒。。。")
                            // Blocks the callback thread for one second before discoverServices;
                            // isFindGattService stops a later connected event from starting
                            // discovery again after services were found.
                            runCatching { Thread.sleep(1000) }
                            alogB("延迟一秒过后开始发现服务")
                            gatt.discoverServices()
                        }

                    }
                    // Any other state change or failing status is acted on only once the link had
                    // fully connected: the GATT is closed and a reconnect scheduled. Events before
                    // stage 3 fall through and are left to the timeout job scheduled by connect().
                    isConnect -> {
                        alogB("newState=$newState, status=$status", logTag = "onConnectionStateChange")
                        toReconnect()
                    }
                }
            }


            @Deprecated("Deprecated in Java")
            override fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {
                super.onCharacteristicChanged(gatt, characteristic)
                characteristic?.let {
                    alogB(it.uuid.toString(), "onCharacteristicChanged UUID")
                    // Both uuid and value must be present; the bytes are handed to deviceSendData,
                    // which keeps their order on the handler thread.
                    if (it.uuid != null && it.value != null) {
                        deviceSendData ( it.uuid,it.value)
                    }
                }
            }

            override fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
                super.onCharacteristicWrite(gatt, characteristic, status)
                characteristic?.let {
                    alogB("【BleDevice】系统BLE回调onCharacteristicWrite,准备发往AizoBtCommend回调 it.uuid:" + it.uuid + ",是否成功写入:" + (status == BluetoothGatt.GATT_SUCCESS) + ",写入的报文:" + it.value!!.toHexString())

                    // Listeners get only the characteristic UUID and whether status was
                    // GATT_SUCCESS, not the raw status code.
                    onCharacteristicWrite(it.uuid,status == BluetoothGatt.GATT_SUCCESS)
                }

            }

            override fun onDescriptorWrite(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
                super.onDescriptorWrite(gatt, descriptor, status)
                // Each finished descriptor write enables the second notify characteristic, so
                // notifyUuids[0] (enabled from onMtuChanged) and notifyUuids[1] are set up one
                // after the other. With a single entry there is no second characteristic to
                // enable. The repeat call after the second write stops because that descriptor's
                // cached value is no longer null.
                if (notifyUuids.size > 1) setNotifyUUID(notifyUuids[1])
            }

            override fun onMtuChanged(gatt: BluetoothGatt?, devicesMtu: Int, status: Int) {
                super.onMtuChanged(gatt, devicesMtu, status)
                alogB("[onMtuChanged]: status:" + status + ",isServicesDiscovered:" + isServicesDiscovered + ",devicesMtu:" + devicesMtu)
                //仅处理setMtu发起后的回调
                if (!isServicesDiscovered) return
                //取消等待中的重连
                reconnectJob?.cancel()
                // Failure branch: with retrySetMtu = 3 the counter becomes 1, 2, 3, so the first
                // two failures re-request the MTU and the third is reported as error state 4
                // followed by disconnect(); with retrySetMtu of 0 or 1 the first failure is final.
                when {
                    status != BluetoothGatt.GATT_SUCCESS -> {
                        if (++setMtuErrorNum < retrySetMtu) {
                            alogB("开始重试setMtu:第$setMtuErrorNum 次")
                            setMtu(mtu)
                            return
                        }
                        if (!isSetMtuError) {
                            isSetMtuError = true
                            errorBack("设置MTU失败", 4)
                            // disconnect() marks the drop as deliberate, so toCheckReconnect
                            // schedules nothing after an MTU failure.
                            disconnect()
                            return
                        }

                    }
                    else -> {
                        alogB("设置MTU成功，MTU: $devicesMtu")
                    }
                }
                // Enables notifyUuids[0]; a second entry is enabled from onDescriptorWrite once
                // this descriptor write completes.
                setNotifyUUID(notifyUuids[0])
                /*最终成功回调*/
                connentState = 3
                // The 3-byte ATT header is subtracted from the negotiated MTU: a device answering
                // 247 gives 244 writable bytes, while mtuValue records the requested mtu, not
                // devicesMtu.
                writeMaxMTU = devicesMtu - 3
                if (mtuValue != mtu) {
                    mtuValue = mtu
                }
                // Last step of the handshake; setConnect(true) notifies connect listeners only on
                // the first transition to connected.
                setConnect(true)
            }

            /*已连接设备发现其所提供的服务列表的事件的回调
            * */
            override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
                super.onServicesDiscovered(gatt, status)
                alogB("[onServicesDiscovered]: status:$status")
                // A failed discovery is reported as error state 3, then the GATT is closed and a
                // reconnect scheduled.
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    val ex = "建立服务连接失败 received: $status"
                    errorBack(ex, 3)
                    toReconnect()
                    return
                }
                // Counts services on the stored bluetoothGatt; an empty list returns without
                // error, leaving the reconnect job scheduled by connect() to retry later.
                val serviceSize = bluetoothGatt?.services?.count() ?: 0
                if (serviceSize <= 0) {
                    alogB("BLE服务数量为0")
                    return
                }
                //避免重复处理
                if (isFindGattService) return
                alogB("找到BLE服务")
                try {
                    // Set before any further work so a repeated discovery callback is ignored;
                    // cleared again by connect() and disconnect().
                    isFindGattService = true
                    testServiceAndChara()

                    // Cancels the job from connect(); toCheckReconnect(false) below schedules a
                    // fresh one without notifying reconnect listeners, which restarts the
                    // connection if onMtuChanged does not arrive within the delay.
                    reconnectJob?.cancel()
                    connentState = 2
                    setMtuErrorNum = 0
                    // Until the MTU is negotiated the writable size assumes the default 23-byte
                    // ATT MTU minus 3.
                    writeMaxMTU = 20
                    //初始化准备工作 【设置MTU】
                    setMtu(mtu)
                    toCheckReconnect(false)
                    alogB("onServicesDiscovered.over")
                } catch (throwable: Throwable) {
                    // Any exception in this stage is logged and a reconnect is scheduled with
                    // reconnect listeners notified.
                    excepBack(throwable)
                    toCheckReconnect()
                }
            }
        }
    }

    /** 是否发现服务 */
    private var isServicesDiscovered: Boolean = false
    /*BLE回调列表*/
    internal val callbackList = mutableListOf<ConnectCallback>()
    //重连回调列表
    internal val reconnectCallbackList = mutableListOf<ReconnectCallback>()

    /*单线程分发收到的数据，保证按顺序回调*/
    private val handler: Handler by lazy {
        // Created and started the first time data arrives while listeners are registered; the
        // thread is named after the class.
        val handlerThread = HandlerThread(this::class.java.simpleName)
        handlerThread.start()
        Handler(handlerThread.looper)
    }

    internal fun deviceSendData ( uuid: UUID,bytes: ByteArray ) {
        // With no listener registered the data is dropped instead of being queued.
        if (callbackList.isNotEmpty()) {
            handler.post {
                // The listener count is read when the task runs, not when the data arrived; an
                // exception from one listener is logged and the loop goes on to the next.
                val size = callbackList.size
                for (i in 0 until size) {
                    try {
                        callbackList[i].deviceSendData( uuid, bytes)
                    } catch (throwable: Throwable) {
                        excepBack(throwable)
                    }
                }
            }
        }

    }


    private fun close() {
        // State 0 means nothing is open, so repeated close calls return early and leave every flag
        // unchanged.
        if (connentState == 0) return

        //取消等待中的重连
        reconnectJob?.cancel()
        /*是否发现服务 */
        isServicesDiscovered = false
        isSetMtuError = false
        mtuValue = -1
        setMtuErrorNum = 0
        // The GATT is closed first and the cache refresh tried afterwards; bluetoothGatt is set to
        // null in finally even if either step throws.
        bluetoothGatt?.also { gatt ->
            try {
                gatt.close()
                refreshDeviceCache(gatt)
            } catch (throwable: Throwable) {
                excepBack(throwable)
            } finally {
                bluetoothGatt = null
            }
        }
        connentState = 0
        // setConnect(false) fires disconnect listeners only if the link had reached the connected
        // state.
        setConnect(false)

        aLifeScope.close()
        // Off the main thread the caller waits 500 ms before returning, so a connect() that
        // follows close(), as in toReconnect or connect itself, starts after that pause.
        if (!BleUtil.isMainThread()) {
            runCatching {
                Thread.sleep(500)
            }
        }
    }

    private fun disconnectCallback() {
        // Each listener's exception is logged so the remaining disconnect listeners still run.
        if (callbackList.isEmpty()) return
        aLifeScope.launch {
            Ktx.runIo {
                val sz = callbackList.size
                for (i in 0 until sz) {
                    try {
                        callbackList[i].disconnect()
                    } catch (throwable: Throwable) {
                        excepBack(throwable)
                    }
                }
            }.await()
        }
    }


    /**
     * State codes passed by this class: 1 Bluetooth off, 2 no device or no GATT, 3 service
     * discovery failed, 4 MTU failed, 5 missing BLUETOOTH_CONNECT permission.
     */
    internal fun errorBack(msg: String, state: Int) {
        alogB(msg, logTag = "${::errorBack.name}.msg")
        alogB(state, logTag = "${::errorBack.name}.state")
        if (callbackList.isEmpty()) return
        aLifeScope.launch {
            Ktx.runIo {
                // One exception object carrying msg is shared by all listeners.
                val e = ConnectException(msg)
                val sz = callbackList.size
                for (i in 0 until sz) {
                    try {
                        callbackList[i].connectError(e, state)
                    } catch (throwable: Throwable) {
                        excepBack(throwable)
                    }
                }
            }.await()
        }
    }

    internal fun excepBack(ex: Throwable) {
        alog(ex)
    }

    /*获取Gatt服务*/
    private fun getGattService(serviceUUID: UUID): BluetoothGattService? {
        if (bluetoothGatt == null) return null

        return bluetoothGatt!!.getService(serviceUUID)
    }


    /**
     * Clamps reconnectDelay to at least 15: a configured 5 gives 15, while 30 stays 30;
     * toCheckReconnect multiplies the result by 1000 before delaying.
     */
    private fun getRealReconnDelay(): Long {
        var delay = reconnectDelay
        if (delay < 15) delay = 15
        return delay.toLong()
    }

    private fun isBluetoothEnabled(): Boolean {
        return bluetoothAdapter.isEnabled
    }

    /**
     * Turns on the local subscription for the characteristic and writes the descriptor named by
     * readNotifyUuid only when its cached value is null.
     */
    private fun notificationUUID(service: BluetoothGattService?, uuid: UUID?) {
        if (bluetoothGatt == null || service == null || uuid == null) {
            alogB("-->>notificationUUID return !")
            return
        }

        service.getCharacteristic(uuid)?.also { ch ->
            bluetoothGatt!!.setCharacteristicNotification(ch, true)

            ch.getDescriptor(readNotifyUuid)?.also { ds ->
                if (ds.value == null) {
                    ds.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    // writeDescriptor's result only says whether the request was started;
                    // completion arrives later in onDescriptorWrite.
                    val writeResult = bluetoothGatt!!.writeDescriptor(ds)
                    alogB("GattDesc value 为空，开始设置服务UUID:$uuid,通知使能结果:$writeResult")
                } else {
                    alogB("--->GattDesc value不为空。忽略")
                }
            }

        }
    }

    //写入状态
    internal fun onCharacteristicWrite(uuid: UUID,isSuccess: Boolean){
        // Each listener receives the same uuid and success flag; an exception from one is logged
        // and the others still run.
        if (callbackList.isNotEmpty()) {
            aLifeScope.launch {
                Ktx.runIo {
                    val sz = callbackList.size
                    for (i in 0 until sz) {
                        try {
                            callbackList[i].onCharacteristicWrite(uuid, isSuccess)
                        } catch (throwable: Throwable) {
                            excepBack(throwable)
                        }
                    }
                }.await()
            }
        }
    }

    private fun reconnectCallback() {
        // Reconnect listeners are told only when toCheckReconnect runs with isCallback true and
        // gets past its stop conditions.
        if (reconnectCallbackList.isNotEmpty()) {
            aLifeScope.launch {
                Ktx.runIo {
                    val sz = reconnectCallbackList.size
                    for (i in 0 until sz) {
                        try {
                            reconnectCallbackList[i].reconnect()
                        } catch (throwable: Throwable) {
                            excepBack(throwable)
                        }
                    }
                }.await()
            }
        }
    }

    private fun refreshDeviceCache(gatt: BluetoothGatt?): Boolean {
        if (gatt != null) {
            try {
                // BluetoothGatt has no public refresh method, so it is looked up by name through
                // reflection; a missing method throws, which is logged and yields false.
                val bgRefresh: Method = gatt.javaClass.getMethod("refresh")
                if (bgRefresh != null) {
                    return bgRefresh.invoke(gatt) as Boolean
                }
            } catch (throwable: Throwable) {
                excepBack(throwable)
            }
        }
        return false
    }

    internal fun setConnect(connect: Boolean) {
        alogB("[BleDevice]:${::setConnect.name}():connect:$connect,${::isConnect.name}:$isConnect")
        // Repeated calls with the same value do nothing, so connect and disconnect listeners fire
        // once per transition.
        if (isConnect == connect) return

        isConnect = connect
        if (connect) {
            /*BLE回调*/
            connectCallback()
        } else {
            // Dropping the link forgets the recorded MTU.
            mtuValue = -1
            disconnectCallback()
        }
    }

    /**
     * 更改MTU尺寸
     * @param mtuNumber
     */
    internal fun setMtu(mtuNumber: Int): Boolean {
        var state = false
        //标记已发现服务，onMtuChanged据此处理回调
        isServicesDiscovered = true

        try {
            // requestMtu returns whether the request was started; the negotiated value comes later
            // in onMtuChanged. A null GATT makes the !! throw, which is caught and returned as
            // false.
            val requestMtu = bluetoothGatt!!.requestMtu(mtuNumber)
            state = requestMtu
            alogB("设置MTU=$mtuNumber，state=$requestMtu")
        } catch (throwable: Throwable) {
            state = false
        }
        return state
    }

    internal fun testServiceAndChara() {
        try {
            // Only logs, and only when AizoLog.debug is set; services other than serviceUuid are
            // skipped.
            if (AizoLog.debug) {
                if (bluetoothGatt == null) return
                alogB(bluetoothGatt!!.services.size, "Ble服务数量")
                for (service in bluetoothGatt!!.services) {
                    if (serviceUuid.toString() != service.uuid.toString()) continue
                    alogB("----------------UUID--------------------")
                    alogB("1、service=" + service.uuid)
                    for (characteristic in service.characteristics) {
                        alogB("2、characteristic=" + characteristic.uuid)
                        for (descriptor in characteristic.descriptors)
                            alogB("2、characteristic=" + descriptor.uuid)
                    }
                    alogB("----------------UUID--------------------")
                }

            }
        } catch (t: Throwable) {
            excepBack(t)
        }
    }

    /*添加蓝牙 事件回调*/
    override fun addCallback(callback: ConnectCallback) {
        // Duplicate registrations are ignored, so a listener is invoked once per event.
        if (!callbackList.contains(callback))
            callbackList.add(callback)
    }

    override fun addReconnectCallback(callback: ReconnectCallback) {
        if (!reconnectCallbackList.contains(callback))
            reconnectCallbackList.add(callback)
    }

    override fun cleanCallback() {
        if (callbackList.isNotEmpty()) callbackList.clear()//移除蓝牙 事件回调
    }

    override fun cleanReconnectCallback() {
        if (reconnectCallbackList.isNotEmpty()) reconnectCallbackList.clear()//移除蓝牙 事件回调
    }

    override fun connect() {
        alogB("--->${::connect.name}:Locale.getDefault():${Locale.getDefault().toString()},mac:${mac.uppercase(Locale.getDefault())},connentState:$connentState")
        // Checks run in order: adapter enabled (error 1), BLUETOOTH_CONNECT on Android 12 and
        // later (error 5), already connected at state 3 (silent return), resolvable device (error
        // 2).
        if (!isBluetoothEnabled()) {
            errorBack("蓝牙未开启", 1)
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!context.hasPremission(Manifest.permission.BLUETOOTH_CONNECT)) {
                errorBack("安卓12及以上需要授权蓝牙连接权限（BLUETOOTH_CONNECT），当前未授权", 5)
                return
            }
        }
        // 已连接则不再发起连接
        if (connentState == 3) return
        if (bluetoothDevice == null) {
            errorBack("蓝牙设备无效，可能未搜索到或超出搜索范围 蓝牙bluetoothDevice.isNull", 2)
            return
        }
        //先关闭旧连接
        close()
        alogB("开始创建bluetoothGatt...")
        // autoConnect is false and the LE transport is forced; the shared getCallback receives all
        // events for this GATT.
        bluetoothGatt = bluetoothDevice!!.connectGatt(context, false, getCallback, BluetoothDevice.TRANSPORT_LE)
        if (bluetoothGatt == null) {
            errorBack("蓝牙设备无效，可能未搜索到或超出搜索范围 蓝牙bluetoothGatt.isNull", 2)
            return
        }
        // A fresh attempt clears the deliberate-disconnect, discovery and MTU-error flags and
        // enters state 1.
        isDisconnect = false
        isFindGattService = false

        isSetMtuError = false
        connentState = 1
        try {
            // Exceptions from connect or the cache refresh are logged and do not stop the attempt.
            bluetoothGatt?.connect()
            alogB("连接后强制刷新BluetoothGatt一次:结果:" + refreshDeviceCache(bluetoothGatt))
        } catch (throwable: Exception) {
            alogB("bluetoothGatt connect 发生异常 Exception:$throwable")
            alog(throwable)
        }
        // Schedules the timeout reconnect, which calls connect() again if the handshake has not
        // reached state 3 when the delay ends.
        toCheckReconnect()
        alogB(mac, logTag = "BleDevice.connect")
        alogB(serviceUuid.toString(), "ServiceUuid")
    }

    fun connectCallback() {
        if (callbackList.isNotEmpty()) {
            aLifeScope.launch {
                Ktx.runIo {
                    val sz = callbackList.size
                    for (i in 0 until sz) {
                        try {
                            callbackList[i].connect()
                        } catch (throwable: Throwable) {
                            excepBack(throwable)
                        }
                    }
                }.await()
            }
        }
    }

    //恢复自动重连
    override fun continueReconnect() {
        // Only a paused device resumes; resuming schedules a reconnect with listeners notified.
        if (!isPauseConnect) return
        alogB("BLE.continueReconnect")
        isPauseConnect = false
        toCheckReconnect()
    }

    override fun disconnect() {
        alogB("[BleDevice]:${::disconnect.name}():" + "${::connentState.name}:$connentState")
        // The pending reconnect is cancelled even when nothing is open.
        reconnectJob?.cancel()
        if (connentState == 0) return

        // Set before close() so toCheckReconnect refuses to reconnect until the next connect()
        // clears it.
        isDisconnect = true
        try {
            close()
            isFindGattService = false
            isSetMtuError = false
        } catch (throwable: Throwable) {
            excepBack(throwable)
        }
        alogB(mac, logTag = "BleDevice.disconnect")
    }

    //暂停自动重连
    override fun pauseReconnect() {
        alogB("[BleDevice]:pauseReconnect()")
        // The flag also stops a job already waiting, because that job re-checks isPauseConnect
        // before calling connect().
        isPauseConnect = true
        reconnectJob?.cancel()
    }

    override fun removeCallback(callback: ConnectCallback) {
        if (callbackList.contains(callback))
            callbackList.remove(callback)
    }

    override fun removeReconnectCallback(callback: ReconnectCallback) {
        if (reconnectCallbackList.contains(callback))
            reconnectCallbackList.remove(callback)
    }

    fun requestConnectionPriority() {
        if (bluetoothGatt != null) {
            alogB("--->BLEDevice requestConnectionPriority")
            // Same high-priority request made on connection, for callers to repeat while a GATT
            // exists.
            bluetoothGatt!!.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
        } else {
            alogB("--->BLEDevice bluetoothGatt is null")
        }
    }

    fun toCheckReconnect ( isCallback: Boolean = true ) {
        // No reconnect when reconnect is false, the handshake already completed, reconnects are
        // paused, disconnect() was called, or the link is up; each value is logged.
        val isInvalid = !reconnect
                || connentState == 3 || isPauseConnect || isDisconnect || isConnect
        if (isInvalid) {
            alogB(reconnect, ::reconnect.name).also {
                alogB(connentState, ::connentState.name)
                alogB(isPauseConnect, ::isPauseConnect.name)
                alogB(isDisconnect, ::isDisconnect.name)
                alogB(isConnect, ::isConnect.name)
            }
            return
        }
        // Bluetooth being off reports error 1 instead of scheduling.
        if (!isBluetoothEnabled()) {
            errorBack("蓝牙未开启", 1)
            return
        }
        var realReconDelay = getRealReconnDelay()
        alogB(realReconDelay, "开始重连，间隔")

        if (isCallback) reconnectCallback()
        // The previous job is held and cancelled only after the new one is stored, so at most one
        // delayed reconnect stays pending.
        val job = reconnectJob
        reconnectJob = GlobalScope.launch {
            Ktx.runIo {
                //延迟后再次确认状态
                if (isPauseConnect || isConnect || isDisconnect) return@runIo
                alogB("[toCheckReconnect]:开始重连，间隔$realReconDelay" + " 执行connect函数")
                // connect() calls toCheckReconnect itself, so a failing attempt keeps rescheduling
                // at the same interval until a stop condition holds.
                connect()
            }.startDelay(1000 * realReconDelay).await()
        }
        job?.cancel()
    }

    fun toReconnect() {
        // Closing first resets state to 0 and isConnect to false, so toCheckReconnect is not
        // blocked by a stale connected state.
        close()
        toCheckReconnect()
    }

    /**
     * Enables every entry of notifyUuids in order, sleeping one second after each so one
     * descriptor write can finish before the next; a missing service closes and schedules a
     * reconnect.
     */
    fun setNotifyUUID() {
        if (bluetoothGatt == null) return

        val service = getGattService(serviceUuid)
        alogB(service == null, "service.isNull()")
        if (service == null) {
            alogB(serviceUuid.toString(), "未找到BLE服务")
            toReconnect()
            return
        }
        alogB(notifyUuids.size, "notifyUuids")
        if (notifyUuids.isEmpty()) return

        val lens = notifyUuids.size
        for (i in 0 until lens) {
            // Descriptors of each characteristic are only logged here; notificationUUID does the
            // enabling.
            service?.getCharacteristic(notifyUuids[i])
                    ?.let { characteristic: BluetoothGattCharacteristic ->
                        characteristic.descriptors?.forEach { bluetoothGattDescriptor: BluetoothGattDescriptor ->
                            alogB(bluetoothGattDescriptor.uuid, "---------##--------->>>>>setNotifyUUID uuid")
                        }

                    }
            alogB("设置ServiceUUID notifyUuids[i]:" + notifyUuids[i])
            notificationUUID(service, notifyUuids[i])
            runCatching { Thread.sleep(1000) }
        }

        alogB(serviceUuid, "设置ServiceUUID通知完成")

    }


    /**
     * Enables a single characteristic; onMtuChanged calls it for the first entry and
     * onDescriptorWrite for the second. A missing service closes the GATT and schedules a
     * reconnect.
     */
    fun setNotifyUUID(uuid: UUID) {
        if (bluetoothGatt == null) return

        val service = getGattService(serviceUuid)
        alogB(service == null, "[setNotifyUUID]:获取Gatt服务结果：")
        if (service == null) {
            alogB(serviceUuid.toString(), "未找到BLE服务")
            toReconnect()
            return
        } else {
            alogB("开始设置通道:" + uuid + " 广播使能...")
            notificationUUID(service, uuid)

        }

    }

}
