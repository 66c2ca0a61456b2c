/*
 * Queues outgoing packets, each holding its own queue of byte fragments, and writes them to one
 * GATT characteristic, one fragment per postRequest call. offer adds a packet. postRequest peeks
 * the head packet, moves on to the next packet when the head has no fragments left, and hands the
 * fragment to writeCharacteristic. The isWrite flag gates every write: a successful write leaves
 * it true, so later postRequest calls return early until reset runs or a caller clears the flag.
 * Success removes the fragment and notifies the head packet through postPoll; failure reports an
 * error and leaves the fragment in place.
 */
package com.obdevex.aizo.bean

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.ble.ext.alogI
import com.obdevex.aizo.ext.toHex
import java.util.concurrent.ConcurrentLinkedQueue

/**
 *封装蓝牙数据发送的帮助类
 * @property bluetoothGatt BluetoothGatt 蓝牙主类
 * @property characteristicWrite BluetoothGattCharacteristic
 */
@SuppressLint("MissingPermission")
class BluetoothCharaHelp(val bluetoothGatt: BluetoothGatt,
                         val characteristicWrite: BluetoothGattCharacteristic) {
    /**
     * 属性是否已经写入了,有则不往下执行下一个，等回调了再去执行
     */
    var isWrite = false

    var queue: ConcurrentLinkedQueue<SendPackage> = ConcurrentLinkedQueue<SendPackage>()

    var queueSize: Int = -1
        get() = queue.size

    /**
     * 写出的最近时间
     */
    private var writeSucTime: Long = -1L


    val mDeviceBusyLock = java.lang.Object()


    private fun canSend(): Boolean {
        return !isWrite
    }

    /**
     * True when the characteristic's properties include the write-without-response bit.
     */
    private fun deviceSupportsNoResponse(characteristic: BluetoothGattCharacteristic): Boolean {
        return characteristic.properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE != 0
    }

    @SuppressLint("MissingPermission")
    private fun writeCharacteristic(data: ByteArray): Boolean {
        if (!canSend()) {
            alogI("1", "writeCharacteristic")
            return false
        }
        try {
            if (characteristicWrite.setValue(data)) {
                val supportsNoWrite = deviceSupportsNoResponse(characteristicWrite)
                alogB("【BluetoothCharaHelp】writeCharacteristic:UUID:" + characteristicWrite.uuid
                        + "特征属性是否支持WRITE_NO_RESPONSE:" + supportsNoWrite)
                // Uses unacknowledged writes when the characteristic allows them, and otherwise
                // the default acknowledged write type.
                characteristicWrite.writeType =
                        if (supportsNoWrite) BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE else BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                // Holds whether the platform accepted the write; a false result returns false
                // without updating writeSucTime.
                isWrite = bluetoothGatt.writeCharacteristic(characteristicWrite)
                alogB("【BluetoothCharaHelp】writeCharacteristic开始往蓝牙底层写入.." +
                        " UUID:" + characteristicWrite.uuid + ",数据内容:" + data.toHex() + ", isWrite:" + isWrite)
                if (!isWrite) {
                    alogB("【BluetoothCharaHelp】writeCharacteristic 写入返回失败!请检查是否写入失败或者被系统回调清除..")
                    alogI("4", "writeCharacteristic")
                } else {
                    alogB("【BluetoothCharaHelp】writeCharacteristic 写入返回成功!继续下一步处理..")
                    writeSucTime = System.currentTimeMillis()
                }
                alogB("【BluetoothCharaHelp】writeCharacteristic 已完成所有操作! 是否能写入:" + isWrite + "..")
                return isWrite
            } else {
                alogI("2", "writeCharacteristic")
            }
        } catch (t: Throwable) {
            alogB("【BluetoothCharaHelp】writeCharacteristic 发生异常:$t" +
                    ",UUID:" + characteristicWrite.uuid + ",isWrite:" + isWrite)
            alog(t)
            // Clears the gate after an exception so that a later postRequest can try again.
            isWrite = false
            alogI("3", "writeCharacteristic")
        }
        return false
    }

    /**
     * 封装命令
     */
    @Synchronized
    fun offer(sendPackage: SendPackage) {
        queue.offer(sendPackage)
    }

    /**
     * 把发送的包移除掉
     */
    fun postPoll(isSuccess: Boolean) {
        // Invokes the head packet's callback with the result, then removes that packet from the
        // queue; an empty queue does nothing.
        if (queue.size > 0) {
            val pkg = queue.peek()
            pkg?.callBack(isSuccess)
            queue.poll()
        }
    }

    /**
     * 发送缓存的包
     */
    fun postRequest() {
        alogB("【postRequest】 start!")
        if (!canSend()) {
            alogB("【postRequest】不再往下发送，原因:canSend()" + canSend() + ",可能其他报文正在写入但系统还未回调回来")
            return
        }
        val sendPackage = queue.peek()
        if (sendPackage != null) {
            // Uses the same monitor as the synchronized offer, so enqueueing cannot interleave
            // with choosing and writing a fragment.
            synchronized(this) {
                var readByte: ByteArray? = sendPackage.read()
                var sp: SendPackage? = sendPackage
                // A null fragment means the head packet is used up. That packet is dropped and the
                // next packet's first fragment is tried; if there is no next packet, the call
                // ends.
                if (readByte == null) {
                    queue.poll()
                    sp = queue.peek()
                    if (sp == null) {
                        alogB("->postRequest 取下一包内容为空。直接返回")
                        return
                    }
                    readByte = sp.read()
                }

                if (readByte != null) {
                    //开始发送
                    alogB("【postRequest】 start writeCharacteristic..")
                    this@BluetoothCharaHelp.isWrite = writeCharacteristic(readByte!!)
                    if (sp != null) {
                        if (this@BluetoothCharaHelp.isWrite) {
                            sp.poll()
                            postPoll(true)
                        } else {
                            // On failure the fragment stays queued, so the next postRequest
                            // resends it. State 7 and the characteristic UUID go to the packet's
                            // error callback.
                            sp.error(7, RuntimeException("BLE读写失败"), characteristicWrite.uuid.toString())
                        }
                    }
                } else {
                    alogB("【postRequest】sendPackage read byte return null")
                }
            }
        } else {
            alogB("->postRequest sendPackage.isNull()")
        }
    }

    /**
     * Drops every pending packet without calling its callback and reopens the write gate.
     */
    fun reset() {
        queue.clear()
        isWrite = false
    }
}
