/*
 * Decodes device response frames into status, capability, about and switch-setting beans by
 * reading fixed byte offsets, starting at index 3; none of these parsers reads bytes 0–2. Where a
 * bean has a mac field, it is stamped with currentMac. On success, each result is stored in a
 * DeviceManager field so later code can read it without parsing again, and watchConfigBean also
 * sends the monitoring flags through ServiceSdkCommandV2.sendDeviceConfig. Required fields are
 * read with plain indexing inside a try, and trailing fields have their own defaults, so shorter
 * frames still produce a bean.
 */
package com.obdevex.ringsdk.ext

import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toBoolean
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toIntDefault
import com.obdevex.aizo.ext.toMac
import com.obdevex.aizo.ext.tryParse
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.be.DeviceConfig
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.bean.DeviceSwitchConfig
import com.obdevex.ringsdk.bean.WatchAboutBean
import com.obdevex.ringsdk.bean.WatchConfigBean
import com.obdevex.ringsdk.bean.WatchStatusBean

/**
 * Byte 3 becomes electricity and byte 4 becomes workingMode through Byte.toInt, so raw values
 * above 127 come out negative. The bean is stored in DeviceManager.wachStatus before it is
 * returned.
 */
fun ByteArray?.watchStatusBean(): WatchStatusBean? = tryParse {
    val watchStatusBean = WatchStatusBean()
    watchStatusBean.electricity = it[3].toInt()
    watchStatusBean.workingMode = it[4].toInt()
    DeviceManager.wachStatus = watchStatusBean
    watchStatusBean
}

// Maps the byte at [index] through [success], falling back to [defalt] when it cannot be read.
private fun <T> getByte(byteArray: ByteArray, index: Int, defalt: T, success: (Byte) -> T): T = try {
    success(byteArray[index])
} catch (t: Throwable) {
    defalt
}

/**
 * Never returns null: a null frame gives a bean holding only mac. Bytes 3–29 are required. If the
 * frame is shorter, the index error jumps to the catch, which leaves the remaining fields at their
 * bean defaults and skips sendDeviceConfig, but the partly filled bean is still returned.
 */
fun ByteArray?.watchConfigBean(): WatchConfigBean {
    val watchConfigBean = WatchConfigBean()
    watchConfigBean.mac = currentMac
    if (this == null) return watchConfigBean
    try {
        watchConfigBean.alarm = this[3].toBoolean()
        watchConfigBean.sedentary = this[4].toBoolean()
        watchConfigBean.drinkWater = this[5].toBoolean()
        watchConfigBean.medicine = this[6].toBoolean()
        watchConfigBean.incomingCall = this[7].toBoolean()
        watchConfigBean.isNotifyMsg = this[8].toBoolean()
        watchConfigBean.findWatch = this[9].toBoolean()
        watchConfigBean.findPhone = this[10].toBoolean()
        watchConfigBean.ota = this[11].toBoolean()
        watchConfigBean.dial = this[12].toBoolean()
        watchConfigBean.customDial = this[13].toBoolean()
        watchConfigBean.customCard = this[14].toBoolean()
        watchConfigBean.heart = this[15].toBoolean()  //15
        watchConfigBean.sleep = this[16].toBoolean()  //16
        watchConfigBean.dayActivityTarget = this[17].toBoolean()  //17
        watchConfigBean.daySportTarget = this[18].toBoolean()  //18
        watchConfigBean.sportSynchronize = this[19].toBoolean()  //19
        watchConfigBean.timeSet = this[20].toBoolean()  //20
        watchConfigBean.tempSet = this[21].toBoolean()  //21
        watchConfigBean.language = this[22].toBoolean()  //22
        watchConfigBean.music = this[23].toBoolean()  //23
        watchConfigBean.musicControl = this[24].toBoolean()  //24
        watchConfigBean.takePhoto = this[25].toBoolean()  //25
        watchConfigBean.alexa = this[26].toBoolean()
        watchConfigBean.weather = this[27].toBoolean()
        watchConfigBean.contact = this[28].toBoolean()
        watchConfigBean.dialNumber = this[29].toBoolean()
        // This fallback can only apply to a frame exactly 30 bytes long, since a shorter frame
        // already failed at byte 29. In that case dialType becomes 1.
        watchConfigBean.dialType = try {
            this[30]
        } catch (t: Throwable) {
            1
        }
        // Only 1..3 are valid OTA types; anything else falls back to 3
        watchConfigBean.otaType = try {
            val type = this[31]
            if (type <= 0 || type > 3) {
                3
            } else {
                type
            }
        } catch (t: Throwable) {
            3
        }
        watchConfigBean.isHeartRateSupport = try {
            this[32].toBoolean()
        } catch (t: Throwable) {
            false
        }
        // From here on every flag is read through getByte, so none of these reads can abort the
        // parse. A frame cut off at byte 40 keeps what it has and fills the rest with defaults: 1
        // for sleep, pressure, sosTriggerMode, supportTouchSleep and sportVersion, and 0 for the
        // others.
        watchConfigBean.isTouchSet = getByte(this, 33, 0) { it.toInt() }
        watchConfigBean.heartRateMonitoring = getByte(this, 34, 0) { it.toInt() }
        watchConfigBean.sleepMonitoring = getByte(this, 35, 1) { it.toInt() }
        watchConfigBean.pressureMonitoring = getByte(this, 36, 1) { it.toInt() }
        watchConfigBean.bloodOxygenMonitoring = getByte(this, 37, 0) { it.toInt() }
        watchConfigBean.bloodSugarMonitoring = getByte(this, 38, 0) { it.toInt() }
        watchConfigBean.bloodPressureMonitoring = getByte(this, 39, 0) { it.toInt() }
        watchConfigBean.temperatureMonitoring = getByte(this, 40, 0) { it.toInt() }
        watchConfigBean.ecgMonitoring = getByte(this, 41, 0) { it.toInt() }
        watchConfigBean.menstrualMonitoring = getByte(this, 42, 0) { it.toInt() }
        watchConfigBean.breatheMonitoring = getByte(this, 43, 0) { it.toInt() }
        watchConfigBean.supportSos = getByte(this, 44, 0) { it.toInt() }
        watchConfigBean.supportNoDisturbInSleepSet = getByte(this, 45, 0) { it.toInt() }
        watchConfigBean.supportAutoMeasureIntervalSet = getByte(this, 46, 0) { it.toInt() }
        watchConfigBean.supportWakeupByGesture = getByte(this, 47, 0) { it.toInt() }
        watchConfigBean.sosTriggerMode = getByte(this, 48, 1) { it.toInt() }
        watchConfigBean.configTouchSleepDelay = getByte(this, 49, 0) { it.toInt() }
        watchConfigBean.configTouchVideoMode = getByte(this, 50, 0) { it.toInt() }
        watchConfigBean.myCare = getByte(this, 51, 0) { it.toInt() }
        watchConfigBean.supportTouchBrowsingMode = getByte(this, 52, 0) { it.toInt() }
        watchConfigBean.boayFatMonitoring = getByte(this, 53, 0) { it.toInt() }
        watchConfigBean.vibrate = getByte(this, 56, 0) { it.toInt() }
        watchConfigBean.moodMonitoring = getByte(this, 57, 0) { it.toInt() }
        watchConfigBean.lanterns = getByte(this, 58, 0) { it.toInt() }
        watchConfigBean.supportTouchSleep = getByte(this, 59, 1) { it.toInt() }
        watchConfigBean.supportPhilipsSleep = getByte(this, 60, 0) { it.toInt() }
        watchConfigBean.supportGestureControl = getByte(this, 61, 0) { it.toInt() }
        watchConfigBean.sportVersion = getByte(this, 62, 1) { it.toInt() }

        logIx("设备配置信息=$watchConfigBean")
        // The arguments are positional, so their order must match the parameters of
        // DeviceConfig.copy. isNotifyMsg is turned into 1 or 0 here. This call runs only when
        // every required read above succeeded.
        ServiceSdkCommandV2.sendDeviceConfig(DeviceConfig().copy(
                watchConfigBean.heartRateMonitoring,
                watchConfigBean.bloodOxygenMonitoring,
                watchConfigBean.temperatureMonitoring,
                watchConfigBean.sleepMonitoring,
                watchConfigBean.pressureMonitoring,
                watchConfigBean.bloodSugarMonitoring,
                watchConfigBean.bloodPressureMonitoring,
                watchConfigBean.ecgMonitoring,
                watchConfigBean.breatheMonitoring,
                watchConfigBean.moodMonitoring,
                watchConfigBean.isHeartRateSupport,
                watchConfigBean.isTouchSet,
                watchConfigBean.supportWakeupByGesture,
                watchConfigBean.supportSos,
                watchConfigBean.sosTriggerMode,
                watchConfigBean.vibrate,
                if (watchConfigBean.isNotifyMsg) 1 else 0, watchConfigBean.sportVersion
        ))



    } catch (t: Throwable) {
        // The failure is only logged, and the caller still receives the bean.
        logIx("手表配置失败")
        t.printStackTrace()
    }

    return watchConfigBean
}



/**
 * Unlike watchConfigBean, any failure here returns null and leaves DeviceManager.watchAbout
 * unchanged.
 */
fun ByteArray?.watchAboutBean(): WatchAboutBean? {
    if (this == null) return null
    val watchAboutBean = WatchAboutBean()
    watchAboutBean.mac = currentMac
    try {
        // Bytes 3 to 17 are stored as raw Byte values, one field each.
        watchAboutBean.bleVersion = this[3]
        watchAboutBean.dialShape = this[4]
        watchAboutBean.wifiEnable = this[5]
        watchAboutBean.watchType = this[6]
        watchAboutBean.location = this[7]
        watchAboutBean.sensor = this[8]
        watchAboutBean.presss = this[9]
        watchAboutBean.humidity = this[10]
        watchAboutBean.weather = this[11]
        watchAboutBean.screeen = this[12]
        watchAboutBean.tCard = this[13]
        watchAboutBean.alarm = this[14]
        watchAboutBean.timerSwitch = this[15]
        watchAboutBean.audio = this[16]
        watchAboutBean.positioningMode = this[17]
        // Everything from byte 18 on is decoded as UTF-8 and split on ';'. The first five pieces
        // are required. For example, the text "M;P;D;1.0;2.0" fills targetedMarket through
        // hwVersion, hwModel falls back to "H02", and later fields take their defaults. A text
        // with only four pieces throws and the parser returns null. A frame of exactly 18 bytes
        // gives a single empty piece, so it fails too.
        val split = String(this.copyOfRange(18, this.size), 0, this.size - 18,
                Charsets.UTF_8).split(";")
        watchAboutBean.targetedMarket = split[0]
        watchAboutBean.terminalPlatform = split[1]
        watchAboutBean.displayScreen = split[2]
        watchAboutBean.sfVersion = split[3]
        watchAboutBean.hwVersion = split[4]
        if (split.size < 6) {
            watchAboutBean.hwModel = "H02"
        } else {
            watchAboutBean.hwModel = split[5]
        }
        // From piece 5 onward each value is optional and read through getListStringByIndex with
        // its default. bleType and chipType then pass through toIntDefault with 1, and beMac
        // passes through toMac.
        watchAboutBean.hwModel = split.getListStringByIndex(5, "H02")
        watchAboutBean.resVersion = split.getListStringByIndex(6, "")
        watchAboutBean.reserved = split.getListStringByIndex(7, "")
        watchAboutBean.uiSystemVer = split.getListStringByIndex(8, "")
        watchAboutBean.customerCode = split.getListStringByIndex(9, "")
        watchAboutBean.batteryModel = split.getListStringByIndex(10, "")
        watchAboutBean.serialNumber = split.getListStringByIndex(11, "")
        watchAboutBean.bleType = split.getListStringByIndex(12, "").toIntDefault(1)
        watchAboutBean.chipType = split.getListStringByIndex(13, "").toIntDefault(1)
        watchAboutBean.beMac = split.getListStringByIndex(14, "").toMac()
        watchAboutBean.dialThumb = split.getListStringByIndex(15, "180X180")

        logIx("手表信息=$watchAboutBean")

        DeviceManager.watchAbout = watchAboutBean
    } catch (t: Throwable) {
        logIx("手表详情失败")
        t.printStackTrace()
        return null
    }
    return watchAboutBean
}

/**
 * Returns defalt for any index outside the list, including negative ones. For example, index 12 on
 * a 6-element list gives defalt.
 */
fun List<String>.getListStringByIndex(index: Int, defalt: String): String = try {
    this[index]
} catch (t: Throwable) {
    defalt
}

/**
 * Frames under 17 bytes are rejected before parsing. The widths 3,3,4,1,6 add up to 17, so an
 * exactly 17-byte frame uses the short layout. The nine-width layout covers 21 bytes. list[0]
 * holds bytes 0–2 and is never read.
 */
fun ByteArray?.switch(): DeviceSwitchConfig? {
    if (this == null) return null
    if (this.size < 17) return null
    var deviceSwitchConfig: DeviceSwitchConfig? = null
    try {
        val list = if (this.size == 17) { this.split(intArrayOf(3, 3, 4, 1, 6)) }
        else this.split(intArrayOf(3, 3, 4, 1, 6, 1, 1, 1, 1))

        // Returns null before DeviceManager.watchSwitchLive is touched.
        if (list.size < 5) return null
        deviceSwitchConfig = DeviceSwitchConfig()
        deviceSwitchConfig.mac = currentMac
        // list[1] holds bytes 3–5, one setting per byte, each read as a signed value.
        deviceSwitchConfig.volume = list[1][0].toInt() // 音量
        deviceSwitchConfig.brightness = list[1][1].toInt() // 亮度
        deviceSwitchConfig.screenOfftime = list[1][2].toInt() // 息屏时间
        // list[2] is bytes 6–9 and list[3] is byte 10, both passed to toIntBig.
        deviceSwitchConfig.switchConfig = list[2].toIntBig() // 开关配置
        deviceSwitchConfig.heartRateWarning = list[3].toIntBig() // 心率报警
        // list[4] is the six bytes 11–16, passed whole to AizoComUtil.getTimeLong.
        deviceSwitchConfig.timeStamp = AizoComUtil.getTimeLong(list[4]) // 时间戳

        // The fields from list[5] to list[8] are optional. When an element is absent, its fallback
        // applies: 10 for contactCount and 0 for the other three.
        deviceSwitchConfig.contactCount = try {
            list[5].toIntBig()
        } catch (t: Throwable) {
            10
        }
        deviceSwitchConfig.heartRateInterval = try {
            list[6].toIntBig()
        } catch (t: Throwable) {
            0
        }
        deviceSwitchConfig.internalDialNum = try {
            list[7].toIntBig()
        } catch (t: Throwable) {
            0
        }
        deviceSwitchConfig.installDialNum = try {
            list[8].toIntBig()
        } catch (t: Throwable) {
            0
        }
        // Bytes 21 and 22 are read straight from the frame, past the 21 bytes the long layout
        // covers. A 21-byte frame therefore gets targetService 0 and dataStorageDays 1.
        deviceSwitchConfig.targetService = try {
            this[21].toInt()
        } catch (t: Throwable) {
            0
        }
        deviceSwitchConfig.dataStorageDays = try {
            this[22].toInt()
        } catch (t: Throwable) {
            1
        }
        // Stored only after every field above has been set.
        DeviceManager.watchSwitchLive = deviceSwitchConfig
        logIx("手表config:$deviceSwitchConfig")
    } catch (t: Throwable) {
        // Any failure discards the partly built config, so the caller gets null and
        // watchSwitchLive keeps its previous value.
        deviceSwitchConfig = null
        logIx("解析手表开关配置失败")
        logIx(t)
    }
    return deviceSwitchConfig
}
