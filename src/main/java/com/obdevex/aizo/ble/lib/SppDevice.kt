/*
 * Manages a Bluetooth Classic RFCOMM (SPP) link to one paired device and passes its traffic and
 * state changes to registered listeners. connect() checks the adapter, the device and the bond,
 * closes any old socket, schedules a fallback reconnect through checkReconnect(), then opens the
 * socket on an IO coroutine. On success it stores the streams, sets isConnect through setConnect()
 * and starts the read loop in checkInpoutStream(). A read failure calls close() and then
 * checkReconnect(), which calls connect() again after a delay of at least 5 seconds unless the
 * link is paused, disconnected or already connected. The flags isConnect, isDisconnect,
 * isPauseConnect and connentState are shared by all these paths and decide whether each retry
 * runs.
 */
package com.obdevex.aizo.ble.lib

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.obdevex.aizo.ble.base.BaseDevice
import com.obdevex.aizo.ble.base.BleProvider
import com.obdevex.aizo.ble.callback.ConnectCallback
import com.obdevex.aizo.ble.callback.ReconnectCallback
import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.ble.ext.alogI
import com.obdevex.aizo.ble.ext.startDelay
import com.obdevex.aizo.ble.util.ALifeScope
import com.obdevex.aizo.ble.util.AizoLog
import com.obdevex.aizo.ble.util.Ktx.runIo
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * When beDevice is given it is used directly; otherwise the device is looked up from mac. mtu is
 * the read buffer size, and reconnectDelay is in seconds.
 */
class SppDevice(
    val mac: String,
    val beDevice: BluetoothDevice? = null,
    val serviceUuid: UUID,
    val mtu: Int,
    val reconnect: Boolean,
    val reconnectDelay: Int,
) : BaseDevice {
    private val context: Context by lazy {
        BleProvider.getContext()
    }
    private val aLifeScope: ALifeScope by lazy {
        ALifeScope(true)
    }
    /**
     * Resolved lazily from the system BluetoothManager, so the context is only needed on first
     * use.
     */
    private val bluetoothAdapter by lazy {
        val bluetoothManager =
            context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothManager.adapter
    }
    /**
     * Lookup failures, such as a malformed address, are caught and give null, which connect()
     * reports with error code 2.
     */
    val bluetoothDevice: BluetoothDevice? by lazy {
        beDevice ?: try {
            bluetoothAdapter.getRemoteDevice(mac.uppercase(Locale.getDefault()))
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Both lists refuse duplicates through contains() checks in the add methods. Notifications
     * walk them by index.
     */
    val callbackList: MutableList<ConnectCallback> = ArrayList()
    val reconnectCallbackList: MutableList<ReconnectCallback> = ArrayList()

    /**
     * A single HandlerThread named after the class, started on first use. Received data is posted
     * here, so listeners get chunks one at a time in read order.
     */
    private val handler: Handler by lazy {
        val thread = HandlerThread(javaClass.simpleName)
        thread.start()
        Handler(thread.looper)
    }

    private var connectJob: Job? = null

    /**
     * Changed only through setConnect(), so connect and disconnect callbacks fire once per real
     * transition.
     */
    var isConnect: Boolean = false
        private set

    /** 重连job */
    var reconnectJob: Job? = null

    /**
     * Set by disconnect() and cleared by connect(). While true, checkReconnect() and any pending
     * retry do nothing.
     */
    var isDisconnect = false
        private set

    /**
     * 暂停连接
     */
    var isPauseConnect = false
        private set

    /** 0: 未连接，1: 连接中，2: 已连接 */
    var connentState = 0

    /** 输出 */
    var outputStream: OutputStream? = null
        private set

    /** 输入管道 */
    var inputStream: InputStream? = null

    /** BluetoothSocket对象 */
    var socket: BluetoothSocket? = null

    private var connectStateJob: Job? = null

    private var mtuValue = -1

    /**
     * 添加重连回调
     */
    override fun addReconnectCallback(callback: ReconnectCallback) {
        if (!reconnectCallbackList.contains(callback)) {
            reconnectCallbackList.add(callback)
        }
    }

    override fun addCallback(callback: ConnectCallback) {
        if (!callbackList.contains(callback)) {
            callbackList.add(callback)
        }
    }

    /**
     * Schedules one delayed call to connect(). It returns early, logging every flag, when
     * reconnect is off, the link is up or connecting is blocked by pause or disconnect.
     */
    fun checkReconnect() {
        if (!reconnect
            || connentState == 2
            || isPauseConnect
            || isDisconnect
            || isConnect
        ) {
            alogB(reconnect, "reconnect")
            alogB(connentState, "connentState")
            alogB(isPauseConnect, "isPauseConnect")
            alogB(isDisconnect, "isDisconnect")
            alogB(isConnect, "isConnect")
            return
        }
        // 状态可以进入重连，检测蓝牙是否打开
        if (!isBluetoothEnabled()) {
            // Error code 1 means the adapter is off. No retry is scheduled in this case.
            val msg = "蓝牙未开启"
            alogB(msg)
            errorBack(msg, 1)
            return
        }
        // For example, reconnectDelay 3 gives 5, so startDelay receives 5 * 1000 = 5000.
        val delay = getRealReconnDelay()
        alogB(delay, "开始重连，间隔")
        reconnectCallback()
        val lastJob = reconnectJob
        // The flags are checked again when the delay has passed, because pause, disconnect or a
        // successful connect may happen while waiting.
        reconnectJob = GlobalScope.launch {
            runIo {
                if (!isPauseConnect && !isConnect && !isDisconnect) {
                    connect()
                }
            }.startDelay(delay * 1000).await()
        }
        // The older job is cancelled only after the new one is stored, so at most one pending
        // retry is kept in reconnectJob.
        lastJob?.cancel()
    }


    override fun cleanCallback() {
        if (callbackList.isNotEmpty()) {
            callbackList.clear()
        }
    }

    override fun cleanReconnectCallback() {
        if (reconnectCallbackList.isNotEmpty()) {
            reconnectCallbackList.clear()
        }
    }

    @SuppressLint("MissingPermission")
    override fun connect() {
        // 没有打开
        if (!isBluetoothEnabled()) {
            val msg = "蓝牙未开启"
            errorBack(msg, 1)
            return
        }
        if (connentState == 2 || isConnect) {
            return
        }
        val device = bluetoothDevice
        if (device == null) {
            // 设备无效
            val msg = "蓝牙设备无效，可能未搜索到或超出搜索范围"
            errorBack(msg, 2)
            return
        }
        // 判断设备是否配对
        if (!isBonded(device)) {
            val msg = "蓝牙设备未配对，无法链接SPP"
            errorBack(msg, 6)
            return
        }
        alogB(mac, "SppDevice.connect")
        // close() drops any previous socket and streams and resets state to 0 before the new
        // attempt.
        close()
        isDisconnect = false
        // A retry is scheduled before the attempt starts, as a fallback if it fails. It is
        // cancelled after a successful connect.
        checkReconnect()
        connectJob?.cancel()
        connectJob = aLifeScope.launch {
            try {
                runIo {
                    // Checked again on the IO thread because another path may have connected in
                    // the meantime.
                    if (isConnect) return@runIo
                    connentState = 1
                    socket = createSocket(device, serviceUuid)
                    alogB(serviceUuid.toString(), "ServiceUuid")
                    alogB(socket == null, "socket.isNull()")
                    val s = socket
                    if (s == null) {
                        if (!reconnect) {
                            errorBack("链接SPP失败", 0)
                        }
                    } else {
                        try {
                            alogB("connect.start")
                            // Blocking call; it runs inside runIo so the caller's thread is not
                            // held while the socket connects.
                            s.connect()
                            alogB(s.isConnected, "it.isConnected")
                            // 判断是否连接成功
                            if (s.isConnected) {
                                inputStream = s.inputStream
                                outputStream = s.outputStream
                                connentState = 2
                                // The streams are stored before setConnect(true) so that listeners
                                // reacting to connect() can already write.
                                setConnect(true)
                                checkInpoutStream()
                                reconnectJob?.cancel()
                            } else {
                                // 没连上成功
                                if (!reconnect) {
                                    errorBack("链接SPP失败", 0)
                                }
                            }
                        } catch (e: Throwable) {
                            // Only this catch resets connentState to 0. A null socket or an
                            // unconnected result leaves it at 1.
                            val eMsg = "socket报错，Message："
                            alogB(eMsg + e.message)
                            connentState = 0
                            if (!reconnect) {
                                errorBack(e, 0)
                            }
                        }
                    }
                }.await()
            } catch (e: Throwable) {
                alog(e)
            }
        }
    }

    /**
     * 继续重连
     */
    override fun continueReconnect() {
        // Has an effect only after pauseReconnect(). It clears the pause and schedules a retry
        // right away.
        if (isPauseConnect) {
            val msg = "SPP.continueReconnect"
            alogB(msg)
            isPauseConnect = false
            checkReconnect()
        }
    }

    override fun disconnect() {
        // The pending retry is cancelled even when idle. isDisconnect is only set when the state
        // is not 0.
        reconnectJob?.cancel()
        // 不在链接中，不进行断开处理
        if (connentState == 0) return
        // Set before close() so that a read loop failing during shutdown cannot schedule a new
        // retry.
        isDisconnect = true
        try {
            connectJob?.cancel()
            connectStateJob?.cancel()
            close()
        } catch (e: Throwable) {
            excepBack(e)
        }

        alogB(mac, "SppDevice.disconnect")
    }

    fun isBonded(): Boolean {
        return isBonded(bluetoothDevice)
    }

    override fun pauseReconnect() {
        val msg = "SPP.pauseReconnect"
        alogB(msg)
        // The flag also stops a retry whose delay has already started, because that retry checks
        // isPauseConnect before connecting.
        isPauseConnect = true
        reconnectJob?.cancel()
    }

    override fun removeCallback(callback: ConnectCallback) {
        if (callbackList.contains(callback)) {
            callbackList.remove(callback)
        }
    }

    override fun removeReconnectCallback(callback: ReconnectCallback) {
        if (reconnectCallbackList.contains(callback)) {
            reconnectCallbackList.remove(callback)
        }
    }

    @SuppressLint("MissingPermission")
    private fun isBonded(device: BluetoothDevice?): Boolean {
        val adapter = bluetoothAdapter
        var result = false
        if (adapter != null) {
            val bondedDevices = adapter.bondedDevices
            if (!bondedDevices.isNullOrEmpty()) {
                for (item in bondedDevices) {
                    if (item.address.equals(device?.address, true)) {
                        result = true
                        break
                    }
                }
            }
        }
        return result
    }

    // 输入流不为空时开始监听数据
    fun checkInpoutStream() {
        // Any earlier reader is cancelled first, so only one loop reads the stream.
        connectStateJob?.cancel()
        if (inputStream != null) {
            connectStateJob = aLifeScope.launch {
                runIo {
                    // The loop ends when close() sets isConnect to false.
                    while (isConnect) {
                        try {
                            inputStream?.also {
                                val size = mtu
                                val data = ByteArray(size)
                                // Reads up to mtu bytes. For example, with mtu 20 and 7 bytes
                                // available, len is 7 and a 7-byte copy is passed to the
                                // listeners.
                                val len = inputStream!!.read(data, 0, size)
                                // 返回-1就是断掉了
                                if (len != -1) {
                                    // A fresh array of exactly len bytes is copied, because data
                                    // is reused on the next pass. A read of 0 bytes gives an empty
                                    // array and is not forwarded.
                                    val sd = ByteArray(len)
                                    System.arraycopy(data, 0, sd, 0, len)
                                    if (sd.isNotEmpty()) {
                                        deviceSendData(serviceUuid, sd)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            alog(e)
                            alogI("socket发生错误" + e.message)
                            // close() ends this loop through isConnect, and checkReconnect() then
                            // schedules a new attempt if the flags allow one.
                            close()
                            checkReconnect()
                        }
                    }
                }.await()
            }
        }
    }


    /**
     * 关闭
     */
    fun close() {
        // State and isConnect are cleared before the socket closes, so the read loop stops and
        // disconnect listeners are told once.
        connentState = 0
        setConnect(false)
        // Each close is wrapped separately, so a failure on one resource still lets the others
        // close and be set to null.
        runCatching {
            socket?.close()
        }
        socket = null
        runCatching {
            inputStream?.close()
        }
        inputStream = null
        runCatching {
            outputStream?.close()
        }
        outputStream = null
        aLifeScope.close()
        reconnectJob?.cancel()
    }

    /**
     * 链接成功的回调
     */
    private fun connectCallback() {
        if (callbackList.isNotEmpty()) {
            aLifeScope.launch {
                runIo {
                    for (i in callbackList.indices) {
                        try {
                            callbackList[i].connect()
                        } catch (e: Throwable) {
                            excepBack(e)
                        }
                    }
                }.await()
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun createSocket(device: BluetoothDevice, uuid: UUID): BluetoothSocket? {
        return try {
            // Opens a secure RFCOMM socket that finds the channel through the service UUID.
            device.createRfcommSocketToServiceRecord(uuid)
        } catch (ignore: Throwable) {
            try {
                // If that fails, the hidden createRfcommSocket(int) method is called through
                // reflection on channel 1. Null is returned if both fail.
                val m: Method = device.javaClass.getMethod(
                    "createRfcommSocket",
                    *arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
                m(device, 1) as BluetoothSocket
            } catch (ignore: Throwable) {
                null
            }
        }
    }

    private fun isBluetoothEnabled(): Boolean {
        return bluetoothAdapter.isEnabled
    }

    fun deviceSendData(uuid: UUID, bs: ByteArray) {
        if (callbackList.isNotEmpty()) {
            // Runs on the handler thread, not a coroutine, unlike the other notifications.
            handler.post {
                for (i in callbackList.indices) {
                    try {
                        callbackList[i].deviceSendData(uuid, bs)
                    } catch (e: Throwable) {
                        excepBack(e)
                    }
                }
            }
        }
    }

    /**
     * 断开的回调
     */
    private fun disconnectCallback() {
        val tag = "disconnectCallback"
        AizoLog.info(tag)
        if (callbackList.isNotEmpty()) {
            aLifeScope.launch {
                runIo {
                    for (i in callbackList.indices) {
                        try {
                            callbackList[i].disconnect()
                        } catch (e: Throwable) {
                            excepBack(e)
                        }
                    }
                }.await()
            }
        }
    }

    /**
     * The message is wrapped in a ConnectException so that listeners always get a Throwable
     * together with the numeric state code.
     */
    private fun errorBack(msg: String, state: Int) {
        alogB(msg, "errorBack.msg")
        alogB(state, "errorBack.state")
        if (callbackList.isNotEmpty()) {
            aLifeScope.launch {
                runIo {
                    val e = ConnectException(msg)
                    for (i in callbackList.indices) {
                        try {
                            callbackList[i].connectError(e, state)
                        } catch (e: Throwable) {
                            excepBack(e)
                        }
                    }
                }.await()
            }
        }
    }

    private fun errorBack(thr: Throwable, state: Int) {
        if (callbackList.isNotEmpty()) {
            aLifeScope.launch {
                runIo {
                    for (i in callbackList.indices) {
                        try {
                            callbackList[i].connectError(thr, state)
                        } catch (e: Throwable) {
                            excepBack(e)
                        }
                    }
                }.await()
            }
        }
    }


    fun excepBack(throwable: Throwable) {
        alog(throwable)
    }

    // 设置连接状态
    fun setConnect(isConnect: Boolean) {
        // Repeated calls with the same value are ignored, so close() can run many times without
        // sending duplicate disconnect events.
        if (this.isConnect == isConnect) return
        this.isConnect = isConnect
        if (isConnect) {
            connectCallback()
        } else {
            // mtuValue is reset to -1 whenever the link drops.
            mtuValue = -1
            disconnectCallback()
        }
    }

    private fun onCharacteristicWrite(uuid: UUID, isSuccess: Boolean) {
        if (callbackList.isNotEmpty()) {
            aLifeScope.launch {
                runIo {
                    for (i in callbackList.indices) {
                        try {
                            callbackList[i].onCharacteristicWrite(uuid, isSuccess)
                        } catch (e: Throwable) {
                            excepBack(e)
                        }
                    }
                }.await()
            }
        }
    }


    /**
     * Runs each time checkReconnect() schedules a retry, before the delay starts.
     */
    private fun reconnectCallback() {
        if (reconnectCallbackList.isNotEmpty()) {
            aLifeScope.launch {
                runIo {
                    for (i in reconnectCallbackList.indices) {
                        try {
                            reconnectCallbackList[i].reconnect()
                        } catch (e: Throwable) {
                            excepBack(e)
                        }
                    }
                }.await()
            }
        }
    }

    /**
     * As a member, this takes precedence over the standard library runCatching inside this class,
     * so failures in close() are logged and not returned.
     */
    private fun runCatching(call: () -> Unit) {
        try {
            call()
        } catch (e: Throwable) {
            excepBack(e)
        }
    }

    /** 获取重连延时间隔，最小5秒 */
    private fun getRealReconnDelay(): Long {
        // For example, 2 becomes 5 and 8 stays 8. The result is in seconds.
        return if (reconnectDelay < 5) 5 else reconnectDelay.toLong()
    }
}
