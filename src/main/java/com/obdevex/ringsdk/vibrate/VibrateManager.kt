/*
 * Builds vibration command frames for the ring and turns its Bluetooth replies into models. Each
 * suspend method assembles a byte array, sends it with BtHelper.requestHex inside Ktx.runIo, waits
 * with tryAwait, and treats a null reply as failure or as an empty result. Setters report success
 * only when reply byte 2 equals 1. Queries drop the first three reply bytes and slice the rest
 * into fixed-size records. Alarm calls go straight to AlarmHelper, and the only shared value is
 * the vibration timeout.
 */
package com.obdevex.ringsdk.vibrate

import com.obdevex.aizo.ble.ext.tryAwait
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.bean.AlarmModel
import com.obdevex.ringsdk.bean.VibrateToggleModel
import com.obdevex.ringsdk.bean.VibrateWainingModel
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.ext.toByteArray

object VibrateManager {


    /***
     * 设置闹钟
     * [alarm]
     * @return Boolean
     */
    suspend fun setAlarm(alarm: AlarmModel) = AlarmHelper.setAlarm(alarm)

    /***
     * 获取所有闹钟
     * @return List<AlarmModel>
     */
    suspend fun getAllAlarm() = AlarmHelper.getAllAlarm()

    /***
     * 设置预警
     * @param model 震动预警的model
     */
    suspend fun warningSet(model: VibrateWainingModel): Boolean {
        // The frame is 0x16 0x13, type, high toggle, high value, low toggle, low value, then a
        // trailing 0xff. The second array, 0x16 0x23, is the result data, following the same 0x1N
        // to 0x2N pairing used by the other setters.
        val result = Ktx.runIo {
            BtHelper.requestHex(
                ByteUtil.concatAll(
                    byteArrayOf(0x16, 0x13, model.type.toByte()), /***类型*/

                    byteArrayOf(model.tooHighToggle.toByte()), /***过高 开关*/

                    if (model.tooHighToggle == 1) { /***过高 值*/
                        // Only a toggle of exactly 1 sends the value through toByteArray. Any
                        // other toggle sends 0xff 0xff in the value slot, so the frame keeps its
                        // layout.
                        model.tooHighValue.toByteArray()
                    } else {
                        byteArrayOf(
                            0xff.toByte(),
                            0xff.toByte()
                        )
                    },

                    byteArrayOf(model.tooLowToggle.toByte()), /***过低 开关*/

                    if (model.tooLowToggle == 1) { /***过低 值*/
                        model.tooLowValue.toByteArray()
                    } else {
                        byteArrayOf(
                            0xff.toByte(),
                            0xff.toByte()
                        )
                    }, /***缺省值*/

                    byteArrayOf(0xff.toByte())
                ), byteArrayOf(
                    0x16,
                    0x23
                )
            )
        }.tryAwait()
        ("当前健康预警类型 =" + model.type + "  结果code " + result?.get(2)).logBx()
        val ret = result
                ?.let {
                    // Index 2 is the byte after the two-byte reply header. A 1 gives true; any
                    // other byte, or a null reply, gives false.
                    it[2].toInt() == 1
                } ?: false
        return ret
    }


    /***
     * 来电事件
     */
    suspend fun callEvent(type: Int) {
        // toByte keeps only the low 8 bits of type, so 260 is sent as 4.
        val data = byteArrayOf(0x10.toByte(), 0x08.toByte(), type.toByte())
        val resultData = byteArrayOf(0x11.toByte(), 0x08.toByte())
        val result = Ktx.runIo {
            BtHelper.requestHex(data, resultData)
        }.tryAwait()
        // The outcome is only logged, so callers cannot tell whether the send succeeded.
        if (result != null) {
            "来电事件发送成功".logBx()
        } else {
            "来电事件发送失败".logBx()
        }
    }


    /***
     * 获取预警
     * @param type 类型
     */
    suspend fun getWaining(type: Int): List<VibrateWainingModel> {
        val result = ArrayList<VibrateWainingModel>()
        Ktx.runIo {
            BtHelper.requestHex(byteArrayOf(0x16, 0x14, type.toByte()), byteArrayOf(0x16, 0x24))
        }
                .tryAwait()
                ?.let {
                    // A reply of three bytes or fewer leaves the list empty. Otherwise it is split
                    // into a 2-byte header, one byte, and the record area.
                    if (it.size > 3) {
                        val bytesArray =
                                it.split(intArrayOf(2, 1, it.size - 3))
                        // Each record is 8 bytes, and integer division drops a partial tail. For
                        // example, a 20-byte area gives 2 records and ignores the last 4 bytes.
                        val len = bytesArray[2].size / 8
                        "查询的预警类型 =$type, 结果个数= $len".logBx()
                        for (i in 0 until len) {
                            val itemByteArray = ByteArray(8)
                            System.arraycopy(bytesArray[2], i * 8, itemByteArray, 0, itemByteArray.size)
                            // The field widths 1, 1, 2, 1, 2, 1 add up to the 8-byte record. The
                            // first five fields are converted with toIntBig and passed to the
                            // model in this order.
                            val itemByteArraySplit = itemByteArray.split(
                                intArrayOf(1, 1, 2, 1, 2, 1)
                            )
                            val typeItem = itemByteArraySplit[0].toIntBig()
                            val dateType = itemByteArraySplit[1].toIntBig()
                            val overTooHighToggle = itemByteArraySplit[2].toIntBig()
                            val overTooHighValue = itemByteArraySplit[3].toIntBig()
                            val overTooLowToggle = itemByteArraySplit[4].toIntBig()
                            "${type}预警数据  类型 =$dateType 过高开关 = 过高值 =$overTooHighToggle 过低开关 =$overTooHighValue 过低值 =$overTooLowToggle".logBx()
                            result.add(
                                VibrateWainingModel(
                                    typeItem,
                                    dateType,
                                    overTooHighToggle,
                                    overTooHighValue,
                                    overTooLowToggle
                                )
                            )
                        }
                    }
                }
        return result
    }


    /***
     * 震动开关设置
     */
    suspend fun insert(list: List<VibrateToggleModel>): Boolean {
        // Each model adds two bytes, type then status, and each is truncated to its low 8 bits.
        val arrs = arrayListOf<Byte>()
        list.forEach { model ->
            arrs.addAll(listOf(model.type.toByte(), model.status.toByte()))
        }

        val vibratesByteArray = arrs.toByteArray()
        val ret = Ktx.runIo {
            // The count byte is list.size truncated to 8 bits, so 256 entries would be announced
            // as 0. An empty list sends only 0x16 0x11 0x00.
            BtHelper.requestHex(
                ByteUtil.concatAll(byteArrayOf(0x16, 0x11, list.size.toByte()), vibratesByteArray),
                byteArrayOf(0x16, 0x21)
            )
        }.tryAwait()
                ?.let {
                    it[2].toInt() == 1
                } ?: false
        return ret
    }

    /***
     * 开关查询
     */
    suspend fun query(type: Int): List<VibrateToggleModel> {
        val result = ArrayList<VibrateToggleModel>()
        Ktx.runIo {
            BtHelper.requestHex(byteArrayOf(0x16, 0x12, type.toByte()), byteArrayOf(0x16, 0x22))
        }
                .tryAwait()
                ?.let {
                    if (it.size > 3) {
                        val bytesArray =
                                it.split(intArrayOf(2, 1, it.size - 3))
                        // Records are 2 bytes each, type then status, so an odd trailing byte is
                        // ignored.
                        val len = bytesArray[2].size / 2
                        StringBuilder().apply {
                            append("当前查询类型 ")
                            append(type)
                            append(" , 一共多少个 = ")
                            append(len)
                        }.toString().logIx()
                        for (i in 0 until len) {
                            val itemByteArray = ByteArray(2)
                            System.arraycopy(bytesArray[2], i * 2, itemByteArray, 0, itemByteArray.size)
                            itemByteArray[0].toInt().logBx(
                                "----------->类型"
                            )
                            itemByteArray[1].toInt().logBx("----------->开关")
                            // Byte.toInt is signed, so a reply byte of 0xff becomes -1 in the
                            // model.
                            result.add(VibrateToggleModel(itemByteArray[0].toInt(), itemByteArray[1].toInt()))
                        }
                    }
                }
        return result
    }


    /***
     * 震动体验
     */
    suspend fun sendExperience(type: Int): Boolean {
        val ret = Ktx.runIo {
            // The command ends with a fixed 0xff. Passing maxVibrateTimeout as the third argument
            // lets this request wait for the full vibration rather than a default wait.
            BtHelper.requestHex(
                byteArrayOf(
                    0x16.toByte(),
                    0x10.toByte(),
                    type.toByte(),
                    0xff.toByte()
                ), byteArrayOf(0x16.toByte(), 0x20), maxVibrateTimeout
            )
        }.tryAwait()
                ?.let {
                    it[2].toInt() == 1
                } ?: false
        return ret
    }


    /**
     * 20 * 1000 gives 20000 milliseconds, which is 20 seconds.
     */
    val maxVibrateTimeout = 20 * 1000L


}
