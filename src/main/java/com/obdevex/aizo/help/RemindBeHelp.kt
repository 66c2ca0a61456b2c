/*
 * Exchanges reminder settings and call notices with a watch through AizoBtCommend. Every entry
 * point first checks that the link is connected and that the matching watchConfig feature flag is
 * set. It then builds a command by concatenating ByteArray pieces with appendToBytes and sends it
 * with requestHex. Getters decode the reply with an extension parser, and setters report success
 * only when reply byte 8 equals 1. Alarm clocks and medication reminds share one flow: add picks
 * the lowest free id and sets status 1, update sets status 3, delete sets status 2, and a private
 * send method encodes the whole record.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.commend.AizoCmd
import com.obdevex.aizo.commend.AizoComHelp
import com.obdevex.aizo.ext.OtherWise
import com.obdevex.aizo.ext.Success
import com.obdevex.aizo.ext.alarmClock
import com.obdevex.aizo.ext.appendToBytes
import com.obdevex.aizo.ext.drinkWater
import com.obdevex.aizo.ext.medicationRemind
import com.obdevex.aizo.ext.sitRemind
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toBytesLength
import com.obdevex.aizo.ext.unicodeEncode
import com.obdevex.aizo.sdk.bean.AlarmClock
import com.obdevex.aizo.sdk.bean.DrinkRemind
import com.obdevex.aizo.sdk.bean.MedicationRemind
import com.obdevex.aizo.sdk.bean.SitRemind
import com.obdevex.aizo.util.AizoComUtil

class RemindBeHelp(val aizoBtCommend: AizoBtCommend) : BaseBeHelp(aizoBtCommend) {
    /**
     * Null when disconnected or when the sedentary feature is off; otherwise the reply to
     * getCommod(16, 22) is decoded by sitRemind together with the device mac.
     */
    val sitRemind: SitRemind?
        get() {
            if (!aizoBtCommend.isConnect || !aizoBtCommend.watchConfig.sedentary) {
                return null
            }
            return aizoBtCommend
                .requestHex(AizoComHelp.getCommod(16, 22), byteArrayOf(32, 38))
                .sitRemind(aizoBtCommend.mac)
        }

    /**
     * Start and end are minutes of the day split into hour and minute, so 570 is sent as hour 9,
     * minute 30. The payload order is command, start hour, start minute, end hour, end minute,
     * not-disturb flag, open flag.
     */
    fun setSitRemind(sitRemind: SitRemind): Boolean {
        if (!aizoBtCommend.isConnect || !aizoBtCommend.watchConfig.sedentary) {
            return false
        }
        val list = arrayListOf<ByteArray>()
        list += AizoCmd.SIT_REMIND_SET
        list += (sitRemind.startTime / 60).toByteBig()//小时
        list += (sitRemind.startTime % 60).toByteBig()//分钟
        list += (sitRemind.endTime / 60).toByteBig()//小时
        list += (sitRemind.endTime % 60).toByteBig()//分钟
        list += byteArrayOf(
            if (sitRemind.isNotDisturb) 1 else 0,
            if (sitRemind.isOpen) 1 else 0
        )
        val bytes = aizoBtCommend.requestHex(list.appendToBytes(), AizoCmd.SIT_REMIND_SET_REPLY)
        // A null reply, a reply of 8 bytes or fewer, or any value other than 1 at index 8 all
        // count as failure.
        if (bytes == null || bytes.size <= 8 || bytes[8].toInt() != 1) {
            return false
        }
        return true
    }

    /**
     * Same guard as sitRemind, but gated on the drinkWater flag and decoded by drinkWater.
     */
    val drinkRemind: DrinkRemind?
        get() {
            if (!aizoBtCommend.isConnect || !aizoBtCommend.watchConfig.drinkWater) {
                return null
            }
            return aizoBtCommend.requestHex(AizoComHelp.getCommod(16, 20), AizoCmd.DRINK_REMIND_REPLY).drinkWater(aizoBtCommend.mac)
        }

    /**
     * Same frame layout and reply check as setSitRemind, with the drink reminder command in front.
     */
    fun setDrinkRemind(drinkRemind: DrinkRemind): Boolean {
        if (!aizoBtCommend.isConnect || !aizoBtCommend.watchConfig.drinkWater) {
            return false
        }
        val list = arrayListOf<ByteArray>()
        list += AizoCmd.DRINK_REMIND_SET
        list += (drinkRemind.startTime / 60).toByteBig()//小时
        list += (drinkRemind.startTime % 60).toByteBig()//分钟
        list += (drinkRemind.endTime / 60).toByteBig()//小时
        list += (drinkRemind.endTime % 60).toByteBig()//分钟
        list += byteArrayOf(
            if (drinkRemind.isNotDisturb) 1 else 0,
            if (drinkRemind.isOpen) 1 else 0
        )
        val bytes = aizoBtCommend.requestHex(list.appendToBytes(), AizoCmd.DRINK_REMIND_SET_REPLY)
        if (bytes == null || bytes.size <= 8 || bytes[8].toInt() != 1) {
            return false
        }
        return true
    }

    /**
     * Gives an empty list instead of null when disconnected, when alarms are off, or when the
     * parser yields null. The list is mutable so that add can sort it in place.
     */
    val alarmClock: MutableList<AlarmClock>
        get() {
            if (!aizoBtCommend.isConnect || !aizoBtCommend.watchConfig.alarm) {
                return arrayListOf()
            }
            return aizoBtCommend.requestHex(AizoComHelp.getCommod(52, 53), byteArrayOf(52, 54))
                .alarmClock(aizoBtCommend.mac)?.toMutableList() ?: arrayListOf()
        }

    fun add(alarmClock: AlarmClock): Boolean {
        if (!aizoBtCommend.isConnect || !aizoBtCommend.watchConfig.alarm) {
            return false
        }
        // Costs a full round trip to the watch before the write, so the id is chosen against what
        // the watch currently holds.
        val alarmClocks = this.alarmClock
        // An empty list goes straight to id 1; otherwise the search below runs.
        val ext = if (alarmClocks.isNullOrEmpty()) Success(1) else OtherWise
        val data = when (ext) {
            is Success<*> -> ext.data as Int
            OtherWise -> {
                // After sorting, id advances while each item matches it. Ids 1, 2, 4 stop at 4 and
                // give 3, and ids 1, 2, 3 run out and give 4.
                alarmClocks.sortBy { it.alarmId }
                // first id not yet taken, counting up from 1
                var id = 1
                for (item in alarmClocks) {
                    if (item.alarmId != id) {
                        break
                    }
                    id++
                }
                id
            }
        }
        // The caller's object is changed in place, so after the call it carries the new status and
        // id.
        alarmClock.status = 1
        alarmClock.alarmId = data
        return sendAlarmClock(alarmClock)
    }

    fun update(alarmClock: AlarmClock): Boolean {
        if (!aizoBtCommend.isConnect || !aizoBtCommend.watchConfig.alarm) {
            return false
        }
        // Status 3 marks an edit; the existing alarmId is sent unchanged so the same entry is
        // targeted.
        alarmClock.status = 3
        return sendAlarmClock(alarmClock)
    }

    fun delete(alarmClock: AlarmClock): Boolean {
        if (!aizoBtCommend.isConnect || !aizoBtCommend.watchConfig.alarm) {
            return false
        }
        // Status 2 marks removal; the full record is still encoded, but only with the current
        // alarmId.
        alarmClock.status = 2
        return sendAlarmClock(alarmClock)
    }

    private fun sendAlarmClock(alarmClock: AlarmClock): Boolean {
        if (!aizoBtCommend.isConnect || !aizoBtCommend.watchConfig.alarm) {
            return false
        }
        // Frame: bytes 52, 52, the current time from getTimeByte, then id, constant 1, cycle,
        // hour, minute, open flag, a 32-byte name field and the status byte.
        val list = arrayListOf<ByteArray>()
        list += byteArrayOf(52, 52)
        list += AizoComUtil.getTimeByte()
        val hour = alarmClock.time / 60
        val minute = alarmClock.time % 60
        var cycle = alarmClock.cycle
        // A cycle of 0 is replaced by 128, which toByte stores as -128 (0x80). Any other cycle is
        // sent as its low 8 bits.
        if (cycle == 0) {
            cycle = 128
        }
        list += byteArrayOf(
            alarmClock.alarmId.toByte(),
            1,
            cycle.toByte(),
            hour.toByte(),
            minute.toByte(),
            if (alarmClock.isOpen) 1 else 0
        )
        // The name is encoded with unicodeEncode and then sized by toBytesLength(32).
        list += alarmClock.name.unicodeEncode().toBytesLength(32)
        list += byteArrayOf(alarmClock.status.toByte())
        val bytes = aizoBtCommend.requestHex(list.appendToBytes(), byteArrayOf(116, 116))
        if (bytes == null || bytes.size <= 8 || bytes[8].toInt() != 1) {
            return false
        }
        return true
    }

    /**
     * Empty list when disconnected, when the medicine feature is off, or when medicationRemind
     * returns null.
     */
    val medicationRemind: MutableList<MedicationRemind>
        get() {
            if (!aizoBtCommend.isConnect || !aizoBtCommend.watchConfig.medicine) {
                return arrayListOf()
            }
            return aizoBtCommend
                .requestHex(AizoComHelp.getCommod(16, 18), AizoCmd.MEDICATION_REMIND_REPLY)
                .medicationRemind(aizoBtCommend.mac)?.toMutableList()
                ?: arrayListOf()
        }

    fun add(medicationRemind: MedicationRemind): Boolean {
        if (!aizoBtCommend.isConnect || !aizoBtCommend.watchConfig.medicine) {
            return false
        }
        // Status is set before the existing reminds are fetched, so it is already 1 even if the
        // later send fails.
        medicationRemind.status = 1
        val reminds = this.medicationRemind
        val ext = if (reminds.isNullOrEmpty()) Success(1) else OtherWise
        val data = when (ext) {
            is Success<*> -> ext.data as Int
            OtherWise -> {
                // Same lowest-free-id search as for alarms, keyed on remianId.
                reminds.sortBy { it.remianId }
                // first id not yet taken, counting up from 1
                var id = 1
                for (item in reminds) {
                    if (item.remianId != id) {
                        break
                    }
                    id++
                }
                id
            }
        }
        medicationRemind.remianId = data
        return sendMedicationRemind(medicationRemind)
    }

    fun update(medicationRemind: MedicationRemind): Boolean {
        if (!aizoBtCommend.isConnect || !aizoBtCommend.watchConfig.medicine) {
            return false
        }
        medicationRemind.status = 3
        return sendMedicationRemind(medicationRemind)
    }

    fun delete(medicationRemind: MedicationRemind): Boolean {
        if (!aizoBtCommend.isConnect || !aizoBtCommend.watchConfig.medicine) {
            return false
        }
        medicationRemind.status = 2
        return sendMedicationRemind(medicationRemind)
    }


    private fun sendMedicationRemind(medicationRemind: MedicationRemind): Boolean {
        if (!aizoBtCommend.isConnect || !aizoBtCommend.watchConfig.medicine) {
            return false
        }
        // Frame: command, a one-byte id, five hour/minute time slots, cycle, a 32-byte name field
        // and the status byte.
        val list = arrayListOf<ByteArray>()
        list += AizoCmd.MEDICATION_REMIND_SET
        list += medicationRemind.remianId.toByteBig(1)
        val emptyTime = byteArrayOf(0xff.toByte(), 0xff.toByte())
        val remindTime = medicationRemind.remindTime
        (0..4).forEach {
            if (remindTime == null
                || remindTime.isEmpty()
                || remindTime.size <= it
            ) {
                list += emptyTime
            } else {
                list += (remindTime[it] / 60).toByteBig()// 小时
                list += (remindTime[it] % 60).toByteBig()// 分钟
            }
        }
        // Same zero-to-128 cycle substitution as sendAlarmClock.
        var cycle = medicationRemind.cycle
        if (cycle == 0) {
            cycle = 128
        }
        list += byteArrayOf(
            cycle.toByte()
        )
        list += medicationRemind.medicationName.unicodeEncode().toBytesLength(32)
        list += byteArrayOf(medicationRemind.status.toByte())
        val bytes = aizoBtCommend.requestHex(list.appendToBytes(), AizoCmd.MEDICATION_REMIND_SET_REPLY)
        if (bytes == null || bytes.size <= 8 || bytes[8].toInt() != 1) {
            return false
        }
        return true
    }


    /**
     * Each call helper only picks the state code (1 ringing, 2 answered, 3 hung up) and returns
     * nothing, so the caller cannot tell whether the notice was sent.
     */
    fun callRinging(name: String, phonenumber: String) {
        sendCallNitifi(1, name, phonenumber)
    }
    fun callOffhook(name: String, phonenumber: String) {
        sendCallNitifi(2, name, phonenumber)
    }

    fun callHangUp(name: String, phonenumber: String) {
        sendCallNitifi(3, name, phonenumber)
    }

    /**
     * 来电状态 1.响铃，2,接听，3,挂断
     */
    private fun sendCallNitifi(callType: Int, name: String, phonenumber: String) {
        // Returns silently when disconnected or when incoming-call support is off.
        if (!aizoBtCommend.isConnect || !aizoBtCommend.watchConfig.incomingCall) {
            return
        }
        val list = arrayListOf<ByteArray>()
        list += AizoCmd.CALL_STATE
        list += callType.toByteBig()
        // The number goes into a 20-byte field without unicodeEncode, while the name is encoded
        // into a 32-byte field.
        list += phonenumber.toBytesLength(20)
        list += name.unicodeEncode().toBytesLength(32)
        // Uses the one-argument requestHex, and its result is discarded.
        aizoBtCommend.requestHex(list.appendToBytes())
    }
}
