/*
 * Handles link events from the Bluetooth layer for one AizoBtCommend, over BLE or SPP. On connect
 * it registers write channels and sets the packet size. It then runs setup in a coroutine:
 * authentication (BLE only), version and serial reads, MTU request, device initialization when
 * needed, and user config. Incoming data, errors and disconnects are passed to the command object.
 * After each write completes, the finished characteristic is released and the next queue is
 * chosen, with the ECG queue first while it has items. connentState goes to 2 at link-up and to 4
 * after authentication.
 */
package com.obdevex.aizo.commend

import android.os.Build
import com.obdevex.aizo.bean.SppCharaHelp
import com.obdevex.aizo.ble.callback.ConnectCallback
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.ble.ext.onErrorReturn
import com.obdevex.aizo.ble.ext.startDelay
import com.obdevex.aizo.ble.util.Ktx
import java.util.UUID

/**
 * 描述: 连接回到
 **/
internal class AizoBtCommendConnectCallback(
    private val commend: AizoBtCommend
) : ConnectCallback {
    override fun connect() {
        commend.connentState = 2
        commend.apply {
            cleanWriteChar()
            if (isBle()) {
                // The 3 bytes are the BLE ATT write header, so each packet carries BLE_MTU minus 3
                // bytes of payload.
                btPackage.writeMaxMTU = BLE_MTU - 3
                // When no GATT object exists, no helpers are registered for this connection.
                bleDe.bluetoothGatt?.apply {
                    val service = getService(UUID_SERVICE)
                    // Each helper is later found by its UUID string through getCharaHelp in
                    // onCharacteristicWrite.
                    addGattHelper(this, service, HEX_WRITE)
                    addGattHelper(this, service, ACK_WRITE_NOTITY)
                    addGattHelper(this, service, HEX_WRITE_ECG)
                }
            } else if (isSpp()) {
                // SPP has no header to subtract, so the full SPP_MTU is used.
                btPackage.writeMaxMTU = SPP_MTU
                sppDe.outputStream?.apply {
                    writeSppChar = SppCharaHelp(this)
                }
            }
            isDestory = false
            "------>开始AizoBtCommand connect函数".alogB()
            // Authentication and setup run in aLifeScope, so connect() returns before they finish.
            aLifeScope.launch {
                var isAuthSuccess = false
                //第一步-->进行鉴权
                Ktx.runIo {
                    // SPP is not authenticated here, so its result is always true.
                    isAuthSuccess = if (isSpp()) {
                        true
                    } else {
                        deviceAuth()
                    }
                }.onErrorReturn {
                    // Any exception during authentication counts as a failed authentication.
                    isAuthSuccess = false
                }.startDelay(500L).await()
                isAuthSuccess.alogB("------鉴权结果------：")
                // When authRetryCnt is positive, the coroutine ends here without setup and without
                // reporting a state.
                if (authRetryCnt > 0) {
                    return@launch
                }

                //第二步-->连接和读取相关信息
                if (isAuthSuccess) {
                    Ktx.runIo {
                        "------>开始更新连接状态".alogB()
                        // State 4 is set before the version reads, so it is already in place if a
                        // later step throws.
                        connentState = 4
                        "------>开始读取固件版本".alogB()
                        watchVersion = readHardwareVersion()
                        "------>开始读取硬件版本".alogB()
                        firmVersion = readFirmwareVersion()
                        "------>开始读取手表序列号".alogB()
                        deviceSerial()
                        //得到固件的管理类
                        if (isSpp()) {
                            // Only SPP builds the firmware helper here, from the max and min
                            // fields of the version just read.
                            fireware = AizoFireware(
                                commend,
                                watchVersion.versionMax,
                                watchVersion.versionMin,
                                COMMEND_SIZE_MID_LITLE,
                                COMMEND_SLEEP_TIME,
                                COMMEND_SLEEP_TIME_MID
                            )
                        }
                        // isConnect is set before the MTU and init steps; only SPP reports
                        // onSuccess from this block.
                        isConnect = true
                        if (isSpp()) {
                            connectCallback?.onSuccess()
                        }
                        //如果是BLE,则查询MTU
                        if (isBle()) {
                            // requestMtu exists only from API 21, so on older devices isMtuChange
                            // keeps its previous value.
                            if (Build.VERSION.SDK_INT >= 21) {
                                isMtuChange = bleDe.setMtu(BLE_MTU)
                                isMtuChange.alogB("MTU Change 状态")
                                BLE_MTU.alogB("最大为")
                            }
                        }
                        //判断是否初始化
                        if (!isInitialDevice) {
                            //初始化手表数据
                            initialDevice()
                        }
                        // userConfig runs on every successful connect, while initialDevice runs
                        // only when isInitialDevice is false.
                        userConfig()
                    }.onErrorReturn {
                        // Any exception in the setup steps is reported as a failed connection.
                        setConnectState(false)
                    }.await()
                } else {
                    // isAuthSuccess is always false on this branch, so a failed state is reported.
                    setConnectState(isAuthSuccess)
                }
            }
        }
    }

    override fun connectError(throwable: Throwable, state: Int) {
        state.alogB("connectError")
        commend.apply {
            // Only state 1 is reset to 0; any other state is kept before the error is forwarded.
            if (connentState == 1) connentState = 0
            errorBack(throwable, state)
        }
    }

    override fun deviceSendData(uuid: UUID, data: ByteArray) {
        commend.apply {
            aLifeScope.launch {
                Ktx.runIo {
                    // The transport decides the target: SPP data goes to sppSendData and BLE data
                    // to deviceSendHexData.
                    if (isSpp()) {
                        sppSendData(uuid, data)
                    } else {
                        deviceSendHexData(uuid, data)
                    }
                }.await()
            }
        }
    }

    override fun disconnect() {
        "be.disconnect".alogB()
        commend.apply {
            close()
            // isConnect is checked after close(), and the callback fires only when it is false.
            if (!isConnect) disconnectCallback(false)
        }
    }

    override fun onCharacteristicWrite(uuid: UUID, isSuccess: Boolean) {
        "【AizoBtCommend】onCharacteristicWrite 开始..".alogB()
        commend.apply {
            aLifeScope.launch {
                Ktx.runMain {
                    // The helper of the characteristic whose write finished is released.
                    val queueHelp = getCharaHelp(uuid.toString())
                    queueHelp?.apply {
                        isWrite = false
                    }

                    // With no ECG helper, HEX_WRITE is chosen; with an ECG queue of, say, 3 items,
                    // HEX_WRITE_ECG is chosen even if HEX_WRITE has items waiting.
                    getCharaHelp(
                        (if (null == getCharaHelp(HEX_WRITE_ECG.toString())) {
                            HEX_WRITE
                        } else if (getCharaHelp(HEX_WRITE_ECG.toString())?.queueSize!! > 0) {
                            HEX_WRITE_ECG
                        } else {
                            HEX_WRITE
                        }).toString()
                    )?.let { queueHelp2 ->
                        "【AizoBtCommend】-onCharacteristicWrite-选择的是往:${queueHelp2.characteristicWrite.uuid}下发下一个报文,isWrite:${queueHelp2.isWrite} ,isSuccess:$isSuccess,开始发送下一份数据".alogB()
                        if (isSuccess) {
                            queueHelp2.isWrite = false
                            queueHelp2.postRequest()
                        } else {
                            // On failure, postPoll(false) is called before the next request is
                            // posted.
                            queueHelp2.postPoll(false)
                            queueHelp2.postRequest()
                            uuid.toString().alogB("发送数据失败UUID")
                        }
                    }
                }.startDelay(100L).await()
            }
        }
    }
}
