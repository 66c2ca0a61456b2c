/*
 * Reads and writes alarms over Bluetooth through BtHelper.requestHex, packing each alarm into
 * fixed byte fields. Repeat days move between a seven-character '0'/'1' array and a seven-bit mask
 * in which array index i maps to bit i. getRepeats unpacks the mask from replies, and
 * getRepeatByArray packs it into requests.
 */
package com.obdevex.ringsdk.vibrate

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.unicodeEncode
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.bean.AlarmModel
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.toBytesLength
import com.obdevex.ringsdk.ext.unicodeDecode
import com.obdevex.ringsdk.util.TimeUtil

object AlarmHelper {

    private fun getRepeatByArray(repeats: CharArray): Int {
        var i = 0
        var cycleNum = 0
        var flag = 0         //周期值
        repeats.forEach { char ->
            if (char == '1') {
                if (i >= 0) {
                    // Sets bit i for each '1' at index i, e.g. "1010000" gives 1 + 4 = 5.
                    flag = Math.pow(2.0, i.toDouble()).toInt()
                    cycleNum += flag
                }
            }
            i++
        }
        "cycleNum =$cycleNum".logBx()
        return cycleNum
    }

    private fun getRepeats(repeat: Int): CharArray {
        return when (repeat) {
            0 -> charArrayOf('0', '0', '0', '0', '0', '0', '0')
            127 -> charArrayOf('1', '1', '1', '1', '1', '1', '1')
            else -> {
                val newBits = charArrayOf('0', '0', '0', '0', '0', '0', '0')
                val oldBits = Integer.toBinaryString(repeat).toCharArray()
                // Right-aligns the binary digits in seven slots, then reverses them so that index
                // i holds bit i; e.g. 5 gives "0000101" and then "1010000". The mask must stay
                // within 0 to 127 to fit.
                System.arraycopy(oldBits, 0, newBits, 7 - oldBits.size, oldBits.size)
                return newBits.reversed().toCharArray()
            }
        }
    }

    suspend fun getAllAlarm(): List<AlarmModel> {
        val data: ByteArray? = Ktx.runIo {
            val data = ByteUtil.concatAll(byteArrayOf(0x34, 0x35), AizoComUtil.getTimeByte(System.currentTimeMillis()))
            BtHelper.requestHex(data, 0x3436)
        }.await()
        val alarmModels = mutableListOf<AlarmModel>()
        // A reply of 8 bytes or fewer yields an empty list; otherwise, the bytes after the 2-byte
        // and 6-byte leading fields hold the alarm records.
        if (null != data && data.size > 8) {
            val datas = data.split(2, 6, data.size - 8)
            // Each record is 38 bytes, and any remainder shorter than that is dropped by the
            // integer division.
            val count = datas[2].size / 38
            for (i in 0 until count) { //每一个单独的闹钟
                val ds = ByteArray(38)
                System.arraycopy(datas[2], i * 38, ds, 0, ds.size)
                // Record layout: one byte each for id, type, repeat mask, hour, minute and
                // duration, then a 32-byte name.
                val remindData = ds.split(1, 1, 1, 1, 1, 1, 32)
                val id = remindData[0].toIntBig()          //id
                val type = remindData[1].toIntBig()        //类型
                val repeats = getRepeats(remindData[2].toIntBig())     //循环
                // Time is kept as minutes since midnight, e.g. hour 7 and minute 30 give 450.
                val time = remindData[3].toIntBig() * 60 + remindData[4].toIntBig()
                val duration = remindData[5].toIntBig()    //闹钟时间
                val name = remindData[6].unicodeDecode()      //闹钟提示语
                val alarmModel = AlarmModel(id, type, repeats, time.toLong(), duration, name)
                "data item $alarmModel".logBx()
                alarmModels.add(alarmModel)
            }
        }
        return alarmModels
    }

    suspend fun setAlarm(alarm: AlarmModel): Boolean {
        val head = byteArrayOf(0x34, 0x34)
        val timeByteArray = AizoComUtil.getTimeByte(System.currentTimeMillis())
        val hourAndMin = TimeUtil.getHourAndMin(alarm.time)
        // The six bytes are written in the order id, duration, repeat mask, hour, minute, open
        // flag.
        val alarmByteArray = byteArrayOf(alarm.id.toByte(), alarm.duration.toByte(), getRepeatByArray(alarm.repeats).toByte(), hourAndMin.first.toByte(), hourAndMin.second.toByte(), alarm.isOpen.toByte())
        // The name is sized to the 32-byte name field.
        val nameByteArray = alarm.name.unicodeEncode().toBytesLength(32)
        val opByteArray = byteArrayOf(alarm.opType.toByte())
        val ret = Ktx.runIo {
            BtHelper.requestHex(ByteUtil.concatAll(head, timeByteArray, alarmByteArray, nameByteArray, opByteArray), 0x7474);
        }.await()
        // A null reply counts as failure; otherwise, the byte after the 2-byte and 6-byte leading
        // fields must equal 1.
        return if (ret != null) {
            val resultArray = ret.split(2, 6, 1)
            resultArray[2].toIntBig() == 1
        } else false
    }
}
