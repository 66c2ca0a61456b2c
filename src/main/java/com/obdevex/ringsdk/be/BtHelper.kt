/*
 * Holds one current AizoBtCommend for a device addressed by MAC, which connect creates or reuses
 * and which every request method forwards to, returning null, false or nothing when there is none.
 * One shared oldConnectCallback and reconnectCallback, plus proxy listeners, are attached through
 * addOldLis to whichever commend is current and detached before it is replaced. oldConnectCallback
 * turns connection events into connectStatus and connectLive posts and passes them on to
 * callbackList. Each commend that is created or swapped in is also stored in mapAizoBtCommend
 * under its normalized MAC, where currentBtCommend looks it up. userIntercept blocks both connect
 * and reConnect.
 */
package com.obdevex.ringsdk.be

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.MutableLiveData
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.commend.callback.OnBtAuthListener
import com.obdevex.aizo.commend.callback.OnBtSynchListener
import com.obdevex.aizo.commend.callback.OnDeviceOtherHexListener
import com.obdevex.aizo.commend.callback.OnOriginalHexListener
import com.obdevex.aizo.ext.OtherWise
import com.obdevex.aizo.ext.Success
import com.obdevex.aizo.ext.macToDevice
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.sdk.callback.AizoDeviceConnectCallback
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.ext.logIx
import kotlinx.coroutines.delay

object BtHelper {
    /**
     * Passed as the fifth constructor argument when workMode is not 2; RECONNECT_LONG_MIN_SPP is
     * passed when workMode is 2.
     */
    const val RECONNECT_LONG_MIN = 15
    val RECONNECT_LONG_MIN_SPP = 15
    private const val VENDOR_ID = "A1013D00CN1218HE"
    private var aizoBtCommend: AizoBtCommend? = null

    val BT_RESPONSE_WAIT_TIME = 15000L
    /**
     * Set by connect before the already-connected check, so it is updated even when the existing
     * connection is kept.
     */
    private var connectDev: BluetoothDevice? = null
    val connectedDevice
        get() = connectDev

    /**
     * 连接状态
     */
    val connectStatus = MutableLiveData<ConnectStatus>()

    val bondStatus = MutableLiveData<Any>()

    /**
     * 连接状态
     */
    val connectLive = MutableLiveData<Boolean>()



    /**
     * Notified by index in oldConnectCallback; addCallback keeps it free of duplicates.
     */
    internal val callbackList = mutableListOf<AizoDeviceConnectCallback>()

    fun addCallback(callback: AizoDeviceConnectCallback) {
        callback.let {
            if (!callbackList.contains(it))
                callbackList.add(it)
        }
    }

    /**
     * Besides emptying callbackList, it calls cleanCallback on the current commend, if there is
     * one.
     */
    fun cleanCallback() {
        if (callbackList.isNotEmpty())
            callbackList.clear()
        aizoBtCommend?.apply {
            cleanCallback()
        }
    }

    fun removeCallback(callback: AizoDeviceConnectCallback) {
        callback.let {
            if (callbackList.contains(it))
                callbackList.remove(callback)
        }
    }

    /**
     * oldConnectCallback.disconnect runs first, so DisConnected is posted and reconState is reset
     * even if the commend's own disconnect throws; runCatching swallows errors from both calls.
     */
    fun disconnect() {
        runCatching {
            oldConnectCallback.disconnect()
            aizoBtCommend?.disconnect()
        }
    }

    fun connect(mac: String, workMode: Int) {
        connect(mac, workMode, null, true)
    }

    fun connect(mac: String, workMode: Int, device: BluetoothDevice?) {
        connect(mac, workMode, device, true)
    }

    fun connect(mac: String) {
        connect(mac, 1, null, true)
    }

    /**
     * Reuses the existing commend instead of creating one: it returns when userIntercept is set,
     * when there is no commend or when it is connected, and otherwise re-attaches the shared
     * listeners and calls connect again.
     */
    @Synchronized
    fun reConnect() {
        if (userIntercept || aizoBtCommend == null || (aizoBtCommend?.isConnect() == true)) {
            return
        }
        "reConnect".logIx("")
        aizoBtCommend?.apply {
            addOldLis(this)
            connect()
        }
    }

    var userIntercept = false

    @Synchronized
    fun connect(mac: String, workMode: Int, bluetoothDevice: BluetoothDevice?, reconnect: Boolean) {

        // A MAC needs at least one colon, as in "AA:BB:CC:DD:EE:FF"; rejected input returns
        // without posting any status.
        if (mac.isBlank() || !mac.contains(":") || userIntercept) {
            "---------->connect mac:$mac,userIntercept:${userIntercept}".logIx()
            return
        }
        connectDev = if (bluetoothDevice == null) mac.macToDevice() else bluetoothDevice

        // The MAC check is case-sensitive here, unlike isEquals, so "aa:bb:.." and "AA:BB:.." lead
        // to a new commend.
        if (aizoBtCommend?.mac == mac && isConnect()) {
            "---------->connect mac:${aizoBtCommend}?.isConnect():${isConnect()}".logIx()
            return
        }

        //重连前回收状态
        cleanReconnectState()

        // Same MAC but not connected: only oldConnectCallback is added before the reconnect, and
        // the method returns so that the commend is reused.
        aizoBtCommend?.apply {
            if (this.mac == mac) {
                aizoBtCommend?.addCallback(oldConnectCallback)
                if (aizoBtCommend?.isConnect() == true) {
                    connectStatus.postValue(ConnectStatus.Connected)
                    "---------->已连接".logIx("")
                } else {
                    connectStatus.postValue(ConnectStatus.Connecting)
                    aizoBtCommend?.connect()
                    "---------->正在连接".logIx("")
                }
                return
            }
        }

        "继续执行创建连接".logIx("")

        connectStatus.postValue(ConnectStatus.Connecting)

        // Listeners are detached before pauseReconnect and disconnect, so the old commend's
        // disconnect no longer reaches the shared callbacks.
        aizoBtCommend?.apply {
            addOldLis(this, true)
            this.pauseReconnect()
            this.disconnect()
        }

        aizoBtCommend = null

        // Only workMode 2 selects mode 2; any other value, such as 0 or 3, becomes mode 1.
        aizoBtCommend = AizoBtCommend(
            mac, bluetoothDevice, if (workMode == 2) 2 else 1,
            reconnect, if (workMode == 2) RECONNECT_LONG_MIN_SPP else RECONNECT_LONG_MIN,
            VENDOR_ID, false
        )
        // Key example: "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF". Entries are never removed in
        // this object, so older commends stay in the map.
        aizoBtCommend?.let { mapAizoBtCommend[it.mac.replace(":", "").uppercase()] = it }

        "********** 设置AIZO SDK的APP初始化参数 **********".logIx()
        // Must follow the assignment above, because initBtSdk only acts when aizoBtCommend is
        // non-null.
        initBtSdk(
            LocalSave.appName, LocalSave.appPackageName,
            LocalSave.country, LocalSave.language, LocalSave.btConnectId
        )

        aizoBtCommend?.apply {
            addOldLis(this)
        }
        "开始链接".logIx("")

        // Called last, so the listeners attached above are in place before the first connection
        // event.
        aizoBtCommend?.connect()
    }

    /**
     * Disconnects and waits 200 ms, detaches from the old commend and installs the replacement,
     * which may be null. It then replays connect or disconnect through oldConnectCallback so that
     * observers match the new commend's state. With null, disconnect is replayed.
     */
    suspend fun replaceBtDevice(replaceAizoBtCommend: AizoBtCommend? = null) {

        disconnect()
        delay(200)

        aizoBtCommend?.apply {
            "清除监听器".logIx("")
            addOldLis(this, true)
        }

        aizoBtCommend = replaceAizoBtCommend
        aizoBtCommend?.let { mapAizoBtCommend[it.mac.replace(":", "").uppercase()] = it }
        aizoBtCommend?.continueReconnect()

        aizoBtCommend?.apply {
            "添加监听器".logIx("")
            addOldLis(this)
        }

        if (aizoBtCommend?.isConnect() == true) {
            "连接了重走监听器".logIx("")
            oldConnectCallback.connect()
        } else {
            "断开了重走监听器".logIx("")
            oldConnectCallback.disconnect()
        }
    }

    /**
     * Only drops the reference; mapAizoBtCommend still holds the commend, so currentBtCommend can
     * still return it.
     */
    fun destroy() {
        disconnect()
        aizoBtCommend = null
    }

    /**
     * Passes hex data from the commend to BeDataReceive.cmdCommand with an empty first argument.
     */
    private val otherHexLis =
            object : OnDeviceOtherHexListener {
                override fun sendHex(data: ByteArray) {
                    "otherHexLis sendHex".logIx("")
                    BeDataReceive.cmdCommand("", data)
                }
            }

    /**
     * Fixed proxy installed on every commend, so onBtAuthListener can be swapped at any time
     * without re-attaching; while it is null, events are dropped.
     */
    private val onRealBtAuthListener = object : OnBtAuthListener {
        override fun authResult(result: Int) {
            onBtAuthListener?.authResult(result)
        }

        override fun authStart() {
            onBtAuthListener?.authStart()
        }
    }
    var onBtAuthListener: OnBtAuthListener? = null
    /**
     * Proxy for onBtSynchListener, handled the same way as the auth proxy.
     */
    private val onRealBtSynchListener = object : OnBtSynchListener {

        override fun synchResult(isSuccess: Boolean) {
            onBtSynchListener?.synchResult(isSuccess)
        }
    }
    var onBtSynchListener: OnBtSynchListener? = null

    /**
     * Never changed in this object except by cleanReconnectState, which resets it to 0.
     */
    var reconState = 0

    // isClean removes the listeners from the commend, otherwise they are attached
    private fun addOldLis(aizo: AizoBtCommend, isClean: Boolean = false) {
        // Removal and attachment use the same oldConnectCallback and reconnectCallback instances,
        // so a clean undoes an earlier attach. The three listener properties below are set to null
        // on clean and to the shared proxies otherwise.
        when (val ext = if (isClean) {
            aizo.apply {
                removeCallback(oldConnectCallback)
                removeReconnectCallback(reconnectCallback)
            }
            Success(Unit)
        } else OtherWise) {
            is Success -> ext.data
            OtherWise -> aizo.apply {
                addCallback(oldConnectCallback)
                addReconnectCallback(reconnectCallback)
            }
        }

        aizo.otherHexLis = (
            when (val ext = if (isClean) Success(null) else OtherWise) {
                is Success -> ext.data
                OtherWise -> otherHexLis
            }
        )

        aizo.onBtAuthListener = (
            when (val ext = if (isClean) Success(null) else OtherWise) {
                is Success -> ext.data
                OtherWise -> onRealBtAuthListener
            }
        )

        aizo.onBtSynchListener = (
            when (val ext = if (isClean) Success(null) else OtherWise) {
                is Success -> ext.data
                OtherWise -> onRealBtSynchListener
            }
        )
    }

    fun cleanReconnectState() {
        reconState = 0
        "cleanReconnectState".logIx("")
    }

    /**
     * Lazily built once and shared by every commend this object attaches it to.
     */
    private val reconnectCallback by lazy { AizoReconnectCallback() }

    /**
     * Each handler posts LiveData first and then loops over callbackList inside runCatching. A
     * listener that throws ends the loop for that event, and the rest are skipped.
     */
    private val oldConnectCallback by lazy {
        object : AizoDeviceConnectCallback {
            override fun connect() {
                "AizoDeviceConnectCallback conneted".logIx("")
                connectLive.postValue(true)
                connectStatus.postValue(ConnectStatus.Connected)
                runCatching {
                    for (i in 0 until callbackList.size) {
                        callbackList[i].connect()
                    }
                }
            }

            /**
             * The state code is carried into ConnectStatus.Fail.
             */
            override fun connectError(throwable: Throwable, state: Int) {
                connectStatus.postValue(ConnectStatus.Fail(state))
                connectLive.postValue(false)
                "AizoDeviceConnectCallback error".logIx("")
                cleanReconnectState()
                runCatching {
                    for (i in 0 until callbackList.size) {
                        callbackList[i].connectError(throwable, state)
                    }
                }
            }

            override fun disconnect() {
                connectLive.postValue(false)
                "AizoDeviceConnectCallback disconnet".logIx("")
                cleanReconnectState()
                connectStatus.postValue(ConnectStatus.DisConnected)
                runCatching {
                    for (i in 0 until callbackList.size) {
                        callbackList[i].disconnect()
                    }
                }
            }
        }
    }

    /**
     * Keyed by MAC with colons removed and in upper case.
     */
    private val mapAizoBtCommend = mutableMapOf<String, AizoBtCommend>()

    val currentBtCommend: AizoBtCommend?
        get() {
            // Normalized the same way as the map keys, so its case and colons do not affect the
            // lookup; it returns null when there is no entry.
            val mac = currentMac.replace(":", "").uppercase()
            return if (mapAizoBtCommend.contains(mac)) {
                mapAizoBtCommend[mac]
            } else {
                null
            }
        }

    //是否为空
    val isNull: Boolean
        get() = aizoBtCommend == null

    //是否已连接
    fun isConnect() = aizoBtCommend?.isConnect() == true

    //同一个
    fun isEquals(mac: String) = aizoBtCommend?.mac.equals(mac, true)

    fun mac(): String? = aizoBtCommend?.mac

    /**
     * False both when there is no commend and when the commend returns false.
     */
    fun requestOriginalHex(requestParam: ByteArray): Boolean =
            aizoBtCommend?.run {
                requestOriginalHex(requestParam)
            } == true

    fun requestHex(requestParam: ByteArray) {
        aizoBtCommend?.apply {
            requestHex(requestParam)
        }
    }

    fun requestVoid(requestParam: ByteArray) {
        aizoBtCommend?.apply {
            requestHex(requestParam)
        }
    }

    /**
     * Set only on the current commend; addOldLis never sets it, so a commend created by a later
     * connect starts without it.
     */
    fun setOnOriginalHexListener(onOriginalHexListener: OnOriginalHexListener?) {
        aizoBtCommend?.apply {
            originalHexLis = onOriginalHexListener
        }
    }

    fun continueReconnect() {
        aizoBtCommend?.apply {
            continueReconnect()
        }
    }

    //停止连接重连任务
    fun pauseReconnect() {
        aizoBtCommend?.apply {
            pauseReconnect()
        }
    }

    /**
     * Null when there is no commend.
     */
    fun requestHex(requestParam: ByteArray, callBackCmd: ByteArray): ByteArray? {
        return aizoBtCommend?.run {
            requestHex(requestParam, callBackCmd)
        }
    }

    fun requestHex(requestParam: ByteArray, callBackCmd: ByteArray, timeout: Long): ByteArray? {
        return aizoBtCommend?.run {
            requestHex(requestParam, callBackCmd, timeout)
        }
    }

    // the channel argument is not evaluated, the ECG write channel is always used
    fun requestHex(requestParam: ByteArray, channel: String) {
        aizoBtCommend?.apply {
            requestHex(requestParam, HEX_WRITE_STR_ECG)
        }
    }

    /**
     * Like the other channel overloads, it passes HEX_WRITE_STR_ECG whatever the channel argument
     * holds.
     */
    fun requestHex(requestParam: ByteArray, callBackCmd: ByteArray, timeout: Long, channel: String): ByteArray? {
        return aizoBtCommend?.run {
            requestHex(requestParam, callBackCmd, timeout, HEX_WRITE_STR_ECG)
        }
    }

    fun requestHex(requestParam: ByteArray, callBackCmd: ByteArray, channel: String): ByteArray? {
        return aizoBtCommend?.run {
            requestHex(requestParam, callBackCmd, HEX_WRITE_STR_ECG)
        }
    }

    fun requestConnectionPriority() {
        aizoBtCommend?.apply {
            requestConnectionPriority()
        }
    }

    /**
     * The Int command is turned into bytes with toByteBig before it is forwarded.
     */
    fun requestHex(requestParam: ByteArray, callBackCmd: Int): ByteArray? {
        return aizoBtCommend?.run {
            requestHex(requestParam, callBackCmd.toByteBig())
        }
    }

    /**
     * Without a commend it only logs, so the parameters are lost and connect must run first.
     */
    fun initBtSdk(appName: String, appPackId: String, country: String, language: String, btConnectId: String) {
        aizoBtCommend?.apply {
            "********** 有aizoBtCommend对象,设置AIZO SDK参数: appName=$appName, appPackageName=$appPackId, country=$country, language=$language, btConnectId=${btConnectId} **********".logIx()
            initSdk(appName, appPackId, country, language, btConnectId)
        } ?: "********** 没有aizoBtCommend对象 **********".logIx()
    }
}
