/*
 * Holds one device's monitoring switches and feature settings as mutable fields, each with a
 * default. It also defines text output, equality and hashing by hand, and all three cover the same
 * 18 constructor properties. Equality and the hash both read the mutable fields. So an instance
 * stored as a HashMap key or in a HashSet can no longer be found there once any field changes.
 */
package com.obdevex.ringsdk.be

/**
 * The Int flags are stored as given with no range check, so any value, not only 0 or 1, is kept
 * and compared. The explicit overrides below replace the data-class versions, so a new property
 * must also be added to all three methods by hand.
 */
data class DeviceConfig constructor(

    var heartRateMonitoring: Int = 0,//开启心率监测 1表示监测，0表示不监测 默认为0
    var bloodOxygenMonitoring: Int = 0,//开启血氧检测 1表示检测，0表示不检测 默认为0
    var temperatureMonitoring: Int = 0,//开启体温检测 1表示检测，0表示不检测 默认为0
    var sleepMonitoring: Int = 1,//开启睡眠检测 默认是1开启
    var pressureMonitoring: Int = 1,//开启压力检测,默认开启
    var bloodSugarMonitoring: Int = 0,//开启血糖检测 1表示检测，0表示不检测 默认为0
    var bloodPressureMonitoring: Int = 0,// 开启血压检测 1表示检测，0表示不检测 默认为0
    var ecgMonitoring: Int = 0,//开启ECG检测 1表示检测，0表示不检测 默认为0
    var breatheMonitoring: Int = 0,//开启呼吸率检测 1表示检测，0表示不检测 默认为0
    var moodMonitoring: Int = 0,//开启情绪检测 1表示检测，0表示不检测 默认为0

    var isHeartRateSupport: Boolean = false,//设备是否支持心率，默认false
    var isTouchSet: Int = 0,//双击屏幕设置型号，默认为0
    var supportWakeupByGesture: Int = 0,//设备是否支持手势亮屏，默认为0
    var supportSos: Int = 0,//设备是否支持SOS，默认为0
    var sosTriggerMode: Int = 1,//sos触发方式，默认为1
    var vibrate: Int = 0,//震动强度，默认为0
    var msgNotify: Int = 0,//是否开启APP消息通知设备，默认为0
    var sportVersion: Int = 1

) {
    override fun toString(): String {
        // Lists every property in constructor order, using the same name=value form as the
        // generated data-class string.
        return "DeviceConfig(heartRateMonitoring=$heartRateMonitoring, bloodOxygenMonitoring=$bloodOxygenMonitoring, temperatureMonitoring=$temperatureMonitoring, sleepMonitoring=$sleepMonitoring, pressureMonitoring=$pressureMonitoring, bloodSugarMonitoring=$bloodSugarMonitoring, bloodPressureMonitoring=$bloodPressureMonitoring, ecgMonitoring=$ecgMonitoring, breatheMonitoring=$breatheMonitoring, moodMonitoring=$moodMonitoring, isHeartRateSupport=$isHeartRateSupport, isTouchSet=$isTouchSet, supportWakeupByGesture=$supportWakeupByGesture, supportSos=$supportSos, sosTriggerMode=$sosTriggerMode, vibrate=$vibrate, msgNotify=$msgNotify, sportVersion=$sportVersion)"
    }

    override fun equals(other: Any?): Boolean {
        // The identity check is a shortcut. The `is` check then rejects null and any other type
        // before the fields are compared.
        if (this === other) return true
        if (other !is DeviceConfig) return false

        // Compares fields one by one and returns false at the first mismatch, so two configs are
        // equal only when all 18 values match.
        if (heartRateMonitoring != other.heartRateMonitoring) return false
        if (bloodOxygenMonitoring != other.bloodOxygenMonitoring) return false
        if (temperatureMonitoring != other.temperatureMonitoring) return false
        if (sleepMonitoring != other.sleepMonitoring) return false
        if (pressureMonitoring != other.pressureMonitoring) return false
        if (bloodSugarMonitoring != other.bloodSugarMonitoring) return false
        if (bloodPressureMonitoring != other.bloodPressureMonitoring) return false
        if (ecgMonitoring != other.ecgMonitoring) return false
        if (breatheMonitoring != other.breatheMonitoring) return false
        if (moodMonitoring != other.moodMonitoring) return false
        if (isHeartRateSupport != other.isHeartRateSupport) return false
        if (isTouchSet != other.isTouchSet) return false
        if (supportWakeupByGesture != other.supportWakeupByGesture) return false
        if (supportSos != other.supportSos) return false
        if (sosTriggerMode != other.sosTriggerMode) return false
        if (vibrate != other.vibrate) return false
        if (msgNotify != other.msgNotify) return false
        if (sportVersion != other.sportVersion) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in order as result = 31 * result + field, and Int overflow wraps
        // silently. With defaults, the value is 0 through temperatureMonitoring. Then
        // sleepMonitoring 1 gives 1, pressureMonitoring 1 gives 32, and bloodSugarMonitoring 0
        // gives 992.
        var result = heartRateMonitoring
        result = 31 * result + bloodOxygenMonitoring
        result = 31 * result + temperatureMonitoring
        result = 31 * result + sleepMonitoring
        result = 31 * result + pressureMonitoring
        result = 31 * result + bloodSugarMonitoring
        result = 31 * result + bloodPressureMonitoring
        result = 31 * result + ecgMonitoring
        result = 31 * result + breatheMonitoring
        result = 31 * result + moodMonitoring
        // The Boolean enters as 1 or 0, so it counts toward the hash the same way the Int fields
        // do.
        result = 31 * result + (if (isHeartRateSupport) 1 else 0)
        result = 31 * result + isTouchSet
        result = 31 * result + supportWakeupByGesture
        result = 31 * result + supportSos
        result = 31 * result + sosTriggerMode
        result = 31 * result + vibrate
        result = 31 * result + msgNotify
        result = 31 * result + sportVersion
        return result
    }

}
