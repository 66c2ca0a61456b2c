/*
 * Keeps one SPP connection to a device chosen by MAC address and relays its connection events to
 * every registered ConnectCallback. connect() stores the command and the resolved BluetoothDevice.
 * It then either reuses the current SppDevice when the MAC matches or disconnects it and builds a
 * new one. Both paths register the shared forwarding callback before calling connect(). The
 * callback list, the current SppDevice and the command are shared state for all callers, and
 * outgoing bytes go straight to the device's output stream.
 */
package com.obdevex.aizo.watch

import android.bluetooth.BluetoothDevice
import com.obdevex.aizo.base.AizoConfig
import com.obdevex.aizo.ble.callback.ConnectCallback
import com.obdevex.aizo.ble.ext.alogE
import com.obdevex.aizo.ble.lib.SppDevice
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.ext.macToDevice
import com.obdevex.aizo.ext.toHex
import java.util.UUID

/**
 * 蓝牙连接工具类
 */
object JlBtConnecter {

    /**
     * Registered listeners, kept free of duplicates by addCallback and read by index in the
     * forwarder.
     */
    private val callbackList: MutableList<ConnectCallback> = ArrayList()

    /**
     * 需要连接的设备对象
     */
    var connectDevice: BluetoothDevice? = null
        private set

    /**
     * 是否连接了设备
     */
    private var isConnect: Boolean = false

    /**
     * 添加回调
     */
    fun addCallback(callback: ConnectCallback) {
        if (!callbackList.contains(callback)) {
            callbackList.add(callback)
        }
    }

    /**
     * 清除回调
     */
    fun cleanCallback() {
        if (callbackList.isNotEmpty()) {
            callbackList.clear()
        }
        // Also asks the current SppDevice to drop its callbacks; connect() registers the forwarder
        // again each time it is called.
        sppDevice?.cleanCallback()
    }

    /**
     * 当前连接的SPP设备
     */
    private var sppDevice: SppDevice? = null

    /**
     * 连接使用的指令
     */
    var commend: AizoBtCommend? = null
        private set

    /**
     * 移除回调
     */
    fun removeCallback(callback: ConnectCallback) {
        if (callbackList.contains(callback)) {
            callbackList.remove(callback)
        }
    }

    /**
     * 设备连接回调，转发给所有已注册的回调
     */
    private val mConnectCallBack by lazy {
        // One forwarding instance is created lazily, so the same object is passed to every
        // SppDevice. Each method reads the size once and calls listeners by index inside
        // runCatching. A listener that throws stops delivery to the listeners after it, and the
        // error is swallowed.
        object : ConnectCallback {

            override fun connect() {
                runCatching {
                    val size = callbackList.size
                    for (i in 0 until size) {
                        callbackList[i].connect()
                    }
                }
            }

            override fun disconnect() {
                runCatching {
                    val size = callbackList.size
                    for (i in 0 until size) {
                        callbackList[i].disconnect()
                    }
                }
            }

            override fun connectError(throwable: Throwable, state: Int) {
                runCatching {
                    val size = callbackList.size
                    for (i in 0 until size) {
                        callbackList[i].connectError(throwable, state)
                    }
                }
            }

            override fun onCharacteristicWrite(uuid: UUID, isSuccess: Boolean) {
                runCatching {
                    val size = callbackList.size
                    for (i in 0 until size) {
                        callbackList[i].onCharacteristicWrite(uuid, isSuccess)
                    }
                }
            }

            override fun deviceSendData(uuid: UUID, data: ByteArray) {
                runCatching {
                    val size = callbackList.size
                    for (i in 0 until size) {
                        callbackList[i].deviceSendData(uuid, data)
                    }
                }
            }
        }
    }

    /**
     * 连接设备
     */
    fun connect(aizoBtCommend: AizoBtCommend) {

        // Returns without changing any state for a blank MAC or one with no colon, e.g.
        // "AABBCCDDEEFF".
        if (aizoBtCommend.mac.isBlank() || !aizoBtCommend.mac.contains(":")) return
        commend = aizoBtCommend
        connectDevice = aizoBtCommend.mac.macToDevice()

        // A MAC that matches ignoring case, e.g. "aa:bb:cc:dd:ee:ff" against "AA:BB:CC:DD:EE:FF",
        // reuses the existing device and only re-registers the forwarder and reconnects.
        sppDevice?.let {
            if (it.mac.equals(aizoBtCommend.mac, ignoreCase = true)) {
                it.addCallback(mConnectCallBack)
                it.connect()
                return
            }
        }
        // For a different MAC the old device is disconnected before it is replaced, so at most one
        // link is kept by this object.
        disconnect()
        sppDevice = null

        sppDevice = SppDevice(
                aizoBtCommend.mac, connectDevice, AizoConfig.Jl_SPP, 4096, aizoBtCommend.reconnect, 15
        )
        // The forwarder is added before connect() so events raised by the connection attempt reach
        // the listeners.
        sppDevice?.addCallback(mConnectCallBack)
        sppDevice?.connect()
    }

    /**
     * Both reconnect controls pass straight to the current device and do nothing when none has
     * been created yet.
     */
    fun pauseReconnect() {
        sppDevice?.pauseReconnect()
    }

    fun continueReconnect() {
        sppDevice?.continueReconnect()
    }


    /**
     * 重连设备
     */
    fun reConnect() {
        // Calls connect() only when the device reports it is not connected; with no device the
        // safe call does nothing.
        val connected = sppDevice?.isConnect == true
        if (!connected) {
            sppDevice?.connect()
        }
    }

    /**
     * 断开连接
     */
    fun disconnect() {
        sppDevice?.disconnect()
    }

    /**
     * 是否连接设备
     */
    fun isConnect() = sppDevice?.isConnect == true

    /**
     * Returns true even when there is no device or stream, because the safe calls skip the write.
     * A write that throws is logged with the data's hex and reported as false.
     */
    fun sendDataToDevice(data: ByteArray?): Boolean {
        return try {
            sppDevice?.outputStream?.write(data)
            true
        } catch (throwable: Throwable) {
            alogE("${throwable.message} hex:${data?.toHex()}", "spp传输失败")
            false
        }
    }
}
