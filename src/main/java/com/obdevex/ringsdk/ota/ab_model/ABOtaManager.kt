/*
 * Drives a firmware update of the device at currentMac over Bluetooth LE using the ABOta engine.
 * startOta runs an install check and drops the regular connection. It then builds an ABOta plus a
 * BleManager for that device and hands ABOta the file bytes. When the link reports ready, ABOta is
 * prepared, and its ready status starts the transfer. Each completed send asks for the next chunk,
 * and incoming channel data is fed back to ABOta. Status events become OtaListener start,
 * progress, success and error calls, and otaRelease clears the three fields.
 */
package com.obdevex.ringsdk.ota.ab_model

import android.content.Context
import com.bluetrum.fota.abota.ABOta
import com.obdevex.aizo.ext.macToDevice
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.context
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.ota.IOtaManager
import com.obdevex.ringsdk.ota.OtaListener
import com.obdevex.ringsdk.ota.ab_model.bluetooth.BleManager
import com.obdevex.ringsdk.ota.ab_model.bluetooth.BluetoothEventListener
import com.obdevex.ringsdk.ota.ab_model.bluetooth.BluetoothManager
import com.brinobex.product.util.runIo
import kotlinx.coroutines.delay
import java.io.File
import java.util.Locale

class ABOtaManager : BaseManager(), IOtaManager {
    private var otaListener: OtaListener? = null
    private var abOta: ABOta? = null
    private var bluetoothManager: BluetoothManager? = null

    private val abOtaEventListener: ABOta.EventListener = (object : ABOta.EventListener {
        override fun onStatusChanged(status: Int, value: Int) {
            when (status) {
                // Status 0 is where the transfer is actually started; otaStart is reported here,
                // not in status 1.
                0 -> {
                    logBx("OTA_STATUS_READY =>>>>>>>>>>>>>>>>>>>>>>>>")
                    //准备好，调用开始升级
                    abOta?.startOTA()
                    otaListener?.otaStart()
                }
                1 -> {
                    logBx("OTA_STATUS_START =>>>>>>>>>>>>>>>>>>>>>>>>")
                    //开始升级
                }
                2 -> {
                    logBx("OTA_STATUS_UPDATING =>>>>>>>>>>>>>>>>>>>>>>>>  $value")
                    //升级中，value是进度
                    otaListener?.onProgress(value, null)
                }
                3 -> {
                    logBx("OTA_STATUS_PAUSE =>>>>>>>>>>>>>>>>>>>>>>>>")
                    //暂停升级
                }
                4 -> {
                    logBx("OTA_STATUS_CONTINUE =>>>>>>>>>>>>>>>>>>>>>>>>")
                    //继续升级
                }
                5 -> {
                    logBx("OTA_STATUS_SUCCESS =>>>>>>>>>>>>>>>>>>>>>>>>")
                    //升级成功
                }
                // Status 6, not 5, closes the BLE link and reports success to the listener; status
                // 5 only logs.
                6 -> {
                    bluetoothManager?.close()
                    otaListener?.otaSuccess()
                }
                // The listener gets the raw device value (for example 4099), not the text chosen
                // below, which only goes to the log.
                7 -> {
                    val sb = when (value) {
                        1 -> {
                            "固件相同"
                        }
                        2 -> {
                            "Key不对应"
                        }
                        11 -> {
                            "CRC错误"
                        }
                        4099 -> {
                            "接收超时"
                        }
                        4100 -> {
                            "TWS已断开，停止升级"
                        }
                        4097 -> {
                            "设备拒绝升级"
                        }
                        else -> {
                            "未知错误"
                        }
                    }
                    logBx("中科蓝讯芯片OTA失败原因=>>>>>>>>>>>>>>>>>>>>>>>>> $sb", "OTA")
                    //升级失败
                    otaListener?.onError(value)
                }
                else -> {
                }
            }
        }

        override fun onReceiveVersion(version: Int) {
            val sb = String.format(Locale.getDefault(),
                "版本号：%d.%d.%d.%d",
                version shr 12 and 0xF,
                version shr 8 and 0xF,
                version shr 4 and 0xF,
                version and 0xF)
            logBx("获取到固件版本号=>>>>>>>>>>>>>>>>>>>>>>>>> $sb", "OTA")
        }

        override fun onReceiveChannel(channel: Boolean) {
        }

        override fun onReceiveTwsInfo(leftConnected: Boolean, rightConnected: Boolean) {
        }
    })

    private val blueEventListener = object : BluetoothEventListener {
        override fun onBluetoothReady() {
            // Runs once the BLE manager reports the link usable; initABOta creates abOta before
            // the manager is opened, so it is expected to be set here.
            abOta!!.prepareToUpdate()
        }

        override fun onBluetoothDisconnect() {}
        override fun onReceive(data: ByteArray) {
            //接收到了通道的数据，data为相应升级通道的数据
            abOta!!.handleData(data)
        }

        override fun onSend(data: ByteArray) {
            // 需要下一笔数据了
            if (null != abOta) {
                // Each finished write pulls the next chunk; the null check makes late callbacks
                // after otaRelease do nothing.
                abOta!!.nextRun()
            }
        }
    }

    private fun initABOta(context: Context) {
        // If currentMac resolves to no device, error 10 is reported and no engine or manager is
        // created.
        val bluetoothDevice = currentMac.macToDevice()
        if (null != bluetoothDevice){
            val sb = "init ota current device mac ${bluetoothDevice.address}"
            logBx(sb)
            abOta = ABOta()
            abOta!!.setEventListener(abOtaEventListener)
            bluetoothManager = BleManager(context, bluetoothDevice)
            // The BLE manager doubles as ABOta's send path, so chunk writes and their completions
            // both flow through it.
            abOta!!.setSendCallback(bluetoothManager!!)
            bluetoothManager!!.setEventListener(blueEventListener)
        } else{
            otaListener?.onError(10)
        }
    }

    override fun otaRelease() {
        // Closing before dropping the references shuts the link down; clearing the listener keeps
        // later events from reaching the caller.
        bluetoothManager?.close()
        abOta = null
        bluetoothManager = null
        otaListener = null
    }

    override fun startOta(filePath: String, otaType: Int, listener: OtaListener) {
        otaListener = listener
        aLifeScope.launch({
            // A result of 0 proceeds, -1 and 1 to 6 are passed to the listener as the error code,
            // and any other value ends the launch without a callback.
            val validate = runIo { installCheck() }.await()
            when(validate){
                -1, 1, 2, 3, 4, 5, 6 -> {
                    otaListener?.onError(validate)
                    return@launch
                }
                0 -> {
                    // The regular connection is dropped, flagged as user-initiated, and given two
                    // seconds to release before the OTA link opens.
                    BtHelper.userIntercept = true
                    BtHelper.disconnect()
                    // 给个延时2.0s
                    delay(2000)
                }
                else -> {
                    return@launch
                }
            }

            // The engine and manager must exist before open, and the firmware bytes are read
            // through runIo and handed to ABOta after the link has been asked to open.
            initABOta(context)
            bluetoothManager?.open()
            val apkBytes = runIo {
                File(filePath).readBytes()
            }.await()
            abOta!!.setOtaData(apkBytes)
        }, {
            // Failures inside the block above end here as error 1, with the throwable logged.
            otaListener?.onError(1)
            logIx(it, "------->startDeviceOtaUpdate catch error")
        })
    }
}
