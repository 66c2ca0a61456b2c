/*
 * Decodes byte-array replies from a watch into result beans, one extension function per kind of
 * reply. Most parsers skip a short header and read fixed byte offsets or fixed-width pieces.
 * Variable text tails are UTF-8 strings split on semicolons. Optional trailing fields fall back to
 * defaults through getListStringByIndex, getByte or local try/catch blocks. Failures are logged
 * with alog and give null, except config, which always returns a WatchConfig. No state is shared
 * between the functions, so they can be called in any order.
 */
package com.obdevex.aizo.ext

import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.result.AuthBtResult
import com.obdevex.aizo.sdk.bean.AlarmClock
import com.obdevex.aizo.sdk.bean.CurrentDials
import com.obdevex.aizo.sdk.bean.DrinkRemind
import com.obdevex.aizo.sdk.bean.MedicationRemind
import com.obdevex.aizo.sdk.bean.SitRemind
import com.obdevex.aizo.sdk.bean.SleepDetail
import com.obdevex.aizo.sdk.bean.StepInfo
import com.obdevex.aizo.sdk.result.DeviceStatus
import com.obdevex.aizo.sdk.result.SwitchConfig
import com.obdevex.aizo.sdk.result.WatchAbout
import com.obdevex.aizo.sdk.result.WatchConfig
import com.obdevex.aizo.util.AizoComUtil
import java.util.Calendar
import java.util.Locale

/**
 * Bytes from index 3 onward are read as UTF-8 text split on ';'. The first two fields are
 * required: a missing second field throws, is logged, and gives null. For example, text "x;ab;1"
 * yields "x", then "AB" (uppercased in the default locale), then wifiEnable 1. Byte 2 is the flag.
 */
internal fun ByteArray?.authBean(): AuthBtResult? {
    if (this == null) return null
    if (size < 3) return null
    return try {
        // A 3-byte array gives empty text here, so the split has one element and arrays[1] throws.
        val hwVersion = String(copyOfRange(3, size), 0, size - 3, charset = Charsets.UTF_8)
        val flag = this[2]
        val arrays = hwVersion.split(";")
        val macStr = arrays[0]
        val yzmStr = arrays[1]
        // A missing or non-numeric third field becomes -1 rather than failing the whole parse.
        val wifiEnable = try {
            arrays[2].toInt()
        } catch (e: Throwable) {
            -1
        }
        AuthBtResult(macStr, yzmStr.uppercase(Locale.getDefault()), 0, flag.toInt(), wifiEnable)
    } catch (e: Throwable) {
        e.alog()
        null
    }
}

/**
 * Bytes 3 to 17 are single-byte capability values. From byte 18 a ';'-separated UTF-8 tail
 * follows. Its first five fields must exist or the whole result is null, while fields 5 to 15 are
 * optional.
 */
internal fun ByteArray?.about(): WatchAbout? {
    if (this == null) return null
    return try {
        val out = WatchAbout()
        out.bleVersion = this[3].toInt()
        out.dialShape = this[4].toInt()
        out.wifiEnable = this[5].toInt()
        out.watchType = this[6].toInt()
        out.location = this[7].toInt()
        out.sensor = this[8].toInt()
        out.presss = this[9].toInt()
        out.humidity = this[10].toInt()
        out.weather = this[11].toInt()
        out.screeen = this[12].toInt()
        out.tCard = this[13].toInt()
        out.alarm = this[14].toInt()
        out.timerSwitch = this[15].toInt()
        out.audio = this[16].toInt()
        out.positioningMode = this[17].toInt()
        // The length passed, size - 18, equals the copied range, so the whole tail is decoded.
        val ss = String(copyOfRange(18, size), 0, size - 18, charset = Charsets.UTF_8).split(";")
        out.targetedMarket = ss[0]
        out.terminalPlatform = ss[1]
        out.displayScreen = ss[2]
        out.sfVersion = ss[3]
        out.hwVersion = ss[4]
        if (ss.size < 6) {
            out.hwModel = "H02"
        } else {
            out.hwModel = ss[5]
        }
        // Each later field reads its index only if present, so older firmware with fewer fields
        // still parses.
        out.hwModel = getListStringByIndex(ss, 5, "H02")
        out.resVersion = getListStringByIndex(ss, 6, "")
        out.reserved = getListStringByIndex(ss, 7, "")
        out.uiSystemVer = getListStringByIndex(ss, 8, "")
        out.customerCode = getListStringByIndex(ss, 9, "")
        out.batteryModel = getListStringByIndex(ss, 10, "")
        out.serialNumber = getListStringByIndex(ss, 11, "")
        out.bleType = getListStringByIndex(ss, 12, "").toIntDefault(1)
        out.chipType = getListStringByIndex(ss, 13, "").toIntDefault(1)
        out.beMac = getListStringByIndex(ss, 14, "").toMac()
        out.dialThumb = getListStringByIndex(ss, 15, "180x180")
        out
    } catch (e: Throwable) {
        e.alog()
        null
    }
}

/**
 * Any exception, whether from an index past the end or a negative index, returns the given default
 * instead of propagating.
 */
fun getListStringByIndex(stringList: List<String>, index: Int, defalt: String): String {
    return try {
        stringList[index]
    } catch (e: Throwable) {
        defalt
    }
}

/**
 * Generic form of the same fallback for a single byte: the default is returned if the index is out
 * of range or if the conversion lambda throws.
 */
private fun <T> getByte(byteArray: ByteArray, index: Int, defalt: T, success: (Byte) -> T): T {
    return try {
        success(byteArray[index])
    } catch (e: Throwable) {
        defalt
    }
}

/**
 * Never returns null: a null input or a failure returns a WatchConfig holding whatever fields were
 * set before the failure.
 */
internal fun ByteArray?.config(): WatchConfig {
    val out = WatchConfig()
    if (this == null) return out
    try {
        //从索引3开始解析
        out.alarm = this[3].toBoolean()
        out.sedentary = this[4].toBoolean()
        out.drinkWater = this[5].toBoolean()
        out.medicine = this[6].toBoolean()
        out.incomingCall = this[7].toBoolean()
        out.notifyMsg = this[8].toBoolean()
        out.findWatch = this[9].toBoolean()
        out.findPhone = this[10].toBoolean()
        out.ota = this[11].toBoolean()
        out.dial = this[12].toBoolean()
        out.customDial = this[13].toBoolean()
        out.customCard = this[14].toBoolean()
        out.heart = this[15].toBoolean()
        out.sleep = this[16].toBoolean()
        out.dayActivityTarget = this[17].toBoolean()
        out.daySportTarget = this[18].toBoolean()
        out.sportSynchronize = this[19].toBoolean()
        out.timeSet = this[20].toBoolean()
        out.tempSet = this[21].toBoolean()
        out.language = this[22].toBoolean()
        out.music = this[23].toBoolean()
        out.musicControl = this[24].toBoolean()
        out.takePhoto = this[25].toBoolean()
        out.alexa = this[26].toBoolean()
        out.weather = this[27].toBoolean()
        out.contact = this[28].toBoolean()
        out.dialNumber = this[29].toBoolean()
        // From index 30 on, every field has its own default, so shorter arrays from older devices
        // keep the values read so far: dialType 1, otaType 3, heartRateSupport false.
        out.dialType = try {
            this[30]
        } catch (e: Throwable) {
            1
        }
        out.otaType = try {
            this[31]
        } catch (e: Throwable) {
            3
        }
        out.heartRateSupport = try {
            this[32].toBoolean()
        } catch (e: Throwable) {
            false
        }
        // Defaults differ per monitor: sleep and pressure default to 1, the others to 0.
        out.touchSet = getByte(this, 33, false) { it.toBoolean() }
        out.heartRateMonitoring = getByte(this, 34, 0) { it.toInt() }
        out.sleepMonitoring = getByte(this, 35, 1) { it.toInt() }
        out.pressureMonitoring = getByte(this, 36, 1) { it.toInt() }
        out.bloodOxygenMonitoring = getByte(this, 37, 0) { it.toInt() }
        out.bloodSugarMonitoring = getByte(this, 38, 0) { it.toInt() }
        out.bloodPressureMonitoring = getByte(this, 39, 0) { it.toInt() }
        out.temperatureMonitoring = getByte(this, 40, 0) { it.toInt() }
        out.ecgMonitoring = getByte(this, 41, 0) { it.toInt() }
        out.menstrualMonitoring = getByte(this, 42, 0) { it.toInt() }
        out.breatheMonitoring = getByte(this, 43, 0) { it.toInt() }
    }catch (e:Throwable){
        e.alog()
    }
    return out
}


/**
 * Two layouts are accepted. A 17-byte reply splits into 3+3+4+1+6 = 17 bytes. Any longer reply
 * adds four one-byte pieces, 21 bytes in all. Piece 0 is not read.
 */
internal fun ByteArray?.switch(): SwitchConfig? {
    if (this == null) return null
    if (size < 17) return null
    return try {
        val ss = if (size == 17) split(3, 3, 4, 1, 6) else split(
            3, 3, 4, 1, 6, 1, 1,
            1, 1
        )
        if (ss.size < 5) return null
        SwitchConfig().apply {
            // Piece 1 holds three single bytes: volume, brightness and screen-off time.
            volume = ss[1][0].toInt()
            brightness = ss[1][1].toInt()
            screenOfftime = ss[1][2].toInt()
            switchConfig = ss[2].toIntBig()
            heartRateWarning = ss[3].toIntBig()
            timeStamp = AizoComUtil.getTimeLong(ss[4])
            // Pieces 5 to 8 exist only in the longer layout. On a 17-byte reply these indexes
            // throw and take the fallbacks 10, 0, 0 and 0.
            contactCount = try {
                ss[5].toIntBig()
            } catch (e: Throwable) {
                10
            }
            heartRateInterval = try {
                ss[6].toIntBig()
            } catch (e: Throwable) {
                0
            }
            internalDialNum = try {
                ss[7].toIntBig()
            } catch (e: Throwable) {
                0
            }
            installDialNum = try {
                ss[8].toIntBig()
            } catch (e: Throwable) {
                0
            }
        }
    } catch (e: Throwable) {
        "解析手表开关配置失败".alogB()
        e.alog()
        null
    }
}

internal fun ByteArray?.status(): DeviceStatus? {
    return tryParse {
        val out = DeviceStatus()
        out.electricity = it[3].toInt()
        out.workingMode = it[4].toInt()
        out
    }
}

/**
 * Needs at least 8 bytes, read as two 4-byte pieces and handled as bit strings.
 */
internal fun ByteArray?.sleepDetail(mac: String): SleepDetail? {
    if (this == null) return null
    if (size < 8) return null
    val s = split(
        4,
        4
    )
    if (s.size < 2) return null
    return try {
        val arrays = s[0].toBinaryString()
        val arrays2 = s[1].toBinaryString()
        val calendar = Calendar.getInstance()
        // In the first piece, bits 1 to 6 are the year offset from 2000, bits 7 to 10 the month
        // and bits 11 to 15 the day. The month is reduced by 1 because Calendar months are
        // zero-based, so a month value of 3 becomes Calendar.MONTH 2.
        calendar[Calendar.YEAR] = arrays.substring(1, 7).binaryToBytes().toIntBig() + 2000
        calendar[Calendar.MONTH] = arrays.substring(7, 11).binaryToBytes().toIntBig() - 1
        calendar[Calendar.DAY_OF_MONTH] = arrays.substring(11, 16).binaryToBytes().toIntBig()
        // Time fields are cleared to local midnight before the offset is added, so the fields left
        // over from getInstance do not leak into the result.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        // The first 16 bits of the second piece are minutes after midnight. For example, 90 gives
        // 01:30 local time.
        calendar.add(Calendar.MINUTE,arrays2.substring(0,16).binaryToBytes().toIntBig())
        SleepDetail().apply {
            timeMillis = calendar.timeInMillis
            this.mac = mac
            // Bits 28 to 31 of the second piece give the mode and bit 27 the flag.
            this.mode = arrays2.substring(28,32).binaryToBytes().toIntBig()
            this.flag = arrays2.substring(27,28).binaryToBytes().toIntBig()
        }
    } catch (e: Throwable) {
        e.alog()
        null
    }
}

/**
 * The layout is 2+6+4+4+4 = 20 bytes. Piece 1 is the timestamp and piece 2 is used as read. Piece
 * 3 is multiplied by 100, and piece 4 is integer-divided by 100, so 250 becomes 2.
 */
internal fun ByteArray?.stepInfo() : StepInfo?{
    val ss = split(2,6,4,4,4)
    if (ss.size < 5) return null
    return StepInfo(AizoComUtil.getTimeLong(ss[1]),ss[2].toIntBig(),ss[3].toIntBig() * 100, ss[4].toIntBig() / 100)
}

/**
 * Byte 0 equal to 1 marks the current dial. All remaining bytes are the UTF-8 dial id.
 */
internal fun ByteArray?.currentDialsBean(mac: String): CurrentDials? {
    return tryParse {
        val out = CurrentDials(mac)
        out.isCurrent = it[0].toInt() == 1
        out.dialId = String(this!!.copyOfRange(1,size),0,size -1, charset = Charsets.UTF_8)
        out
    }
}

/**
 * Each record needs at least 18 bytes: a 16-byte UTF-8 id, then byte 16 as the local flag and byte
 * 17 as the current flag, each true only when equal to 1.
 */
internal fun ByteArray?.allDialsBean(mac: String): CurrentDials? {
    return tryParse {
        val out = CurrentDials(mac)
        out.dialId = String(this!!.copyOfRange(0,16),0,16, charset = Charsets.UTF_8)
        out.watchLocal = it[16].toInt() == 1
        out.isCurrent  = it[17].toInt() == 1
        out
    }
}

/**
 * Uses the layout 2+1+1+1+1+1+1. Times are minutes of the day from hour and minute bytes, so 8 and
 * 30 give 510. Piece 5 is the do-not-disturb flag and piece 6 the open flag.
 */
internal fun ByteArray?.sitRemind(mac: String): SitRemind?  {
    return tryParse { data ->
        if (data.size > 2) {
            SitRemind(mac).apply {
                val ss = split(2, 1, 1, 1, 1, 1, 1)
                startTime = ss[1].toIntBig() * 60 + ss[2].toIntBig()
                endTime = ss[3].toIntBig() * 60 + ss[4].toIntBig()
                isOpen = ss[6].toIntBig() == 1
                isNotDisturb = ss[5].toIntBig() == 1
            }
        } else {
            null
        }
    }
}

/**
 * Same byte layout and time arithmetic as sitRemind, with mac set inside the apply block.
 */
internal fun ByteArray?.drinkWater(mac: String): DrinkRemind?  {
    return tryParse { data ->
        if (data.size > 2) {
            DrinkRemind().apply {
                val ss = split(2, 1, 1, 1, 1, 1, 1)
                this.mac = mac
                startTime = ss[1].toIntBig() * 60 + ss[2].toIntBig()
                endTime = ss[3].toIntBig() * 60 + ss[4].toIntBig()
                isOpen = ss[6].toIntBig() == 1
                isNotDisturb = ss[5].toIntBig() == 1
            }
        } else {
            null
        }
    }
}

// Adds hour * 60 + minute unless either byte is 0xff (unset slot)
private fun getRmainMin(listInt: MutableList<Int>, array1: ByteArray, array2: ByteArray) {
    val t1 = array1.toIntBig()
    val t2 = array2.toIntBig()
    if (t1 != 0xff && t2 != 0xff) {
        listInt.add(t1 * 60 + t2)
    }
}

/**
 * After a 2-byte header the body holds 44-byte records: id, five hour/minute byte pairs, a cycle
 * byte and a 32-byte name (1+10+1+32 = 44). Integer division drops any partial record, so a
 * 90-byte body yields two records.
 */
internal fun ByteArray?.medicationRemind(mac: String): List<MedicationRemind>?   {
    return tryParse { data ->
        val out = mutableListOf<MedicationRemind>()
        if (data.size > 2) {
            val id = split(2, data.size - 2)[1]
            // A body shorter than 44 bytes gives an empty list, not null.
            for (i in 0 until id.size / 44) {
                val medicationData = ByteArray(44)
                System.arraycopy(id, i * 44, medicationData, 0, medicationData.size)
                out.add(MedicationRemind().apply {
                    val s = medicationData.split(1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 32)
                    remianId = s[0].toIntBig()
                    val remindTime = mutableListOf<Int>()
                    getRmainMin(remindTime, s[1], s[2])
                    getRmainMin(remindTime, s[3], s[4])
                    getRmainMin(remindTime, s[5], s[6])
                    getRmainMin(remindTime, s[7], s[8])
                    getRmainMin(remindTime, s[9], s[10])
                    // Slots are sorted ascending, so the result does not keep the device's slot
                    // order.
                    if (remindTime.isNotEmpty()) {
                        remindTime.sort()
                    }
                    this.remindTime = remindTime
                    val cycle = s[11].toIntBig()
                    // A cycle whose binary form has 8 digits, meaning values 128 to 255, is stored
                    // as 0. For example, 0x80 becomes 0, while 0x7F stays 127.
                    this.cycle = if (Integer.toBinaryString(cycle).length == 8) {
                        0
                    } else {
                        cycle
                    }
                    medicationName = s[12].unicodeDecodeBig()
                    this.mac = mac
                })
            }
        }
        out
    }

}

/**
 * Skips an 8-byte header (2+6), then reads 38-byte records: id, duration, cycle, hour, minute,
 * open flag and a 32-byte name. Leftover bytes short of a full record are ignored.
 */
internal fun ByteArray?.alarmClock(mac: String): List<AlarmClock>? {
    return tryParse { data ->
        val out = mutableListOf<AlarmClock>()
        if (data.size > 8) {
            val b = split(2, 6, data.size - 8)[2]
            for (i in 0 until b.size / 38) {
                val newByte = ByteArray(38)
                System.arraycopy(
                    b, i * 38, newByte, 0, 38
                )
                val a = AlarmClock()
                val s = newByte.split(1, 1, 1, 1, 1, 1, 32)
                a.alarmId = s[0].toIntBig()
                a.duration = s[1].toIntBig()
                val cycle = s[2].toIntBig()
                // Same 8-digit cycle rule as medicationRemind: values 128 to 255 become 0.
                a.cycle = if (Integer.toBinaryString(cycle).length == 8) {
                    0
                } else {
                    cycle
                }
                // The alarm time is stored as minutes of the day, so hour 7 and minute 15 give
                // 435.
                a.time = s[3].toIntBig() * 60 + s[4].toIntBig()
                a.isOpen = s[5].toIntBig() == 1
                a.name = s[6].unicodeDecodeBig()
                a.mac = mac
                out.add(a)
            }
        }
        out
    }
}
