/*
 * A mutable holder whose fields keep fixed defaults until something sets them: every feature flag
 * starts false, and the monitoring entries are Int switches.
 */
package com.obdevex.aizo.sdk.result

/**
 * 手环功能配置：每项是否支持，及监测项的默认状态
 */
class WatchConfig {
    var alarm = false
    var sedentary = false
    var drinkWater = false
    var medicine = false
    var incomingCall = false
    var notifyMsg = false
    var findWatch = false
    var findPhone = false
    var ota = false
    var dial = false
    var customDial = false
    var customCard = false
    var heart = false
    var sleep = false
    var dayActivityTarget = false
    var daySportTarget = false
    var sportSynchronize = false
    var timeSet = false
    var tempSet = false
    var language = false
    var music = false
    var musicControl = false
    var takePhoto = false
    var alexa = false
    var weather = false
    var contact = false
    var dialNumber = false
    /**
     * dialType and otaType are Bytes with non-zero defaults, 1 and 3, unlike the Boolean flags.
     */
    var dialType: Byte = 1
    var otaType: Byte = 3
    var heartRateSupport = false
    var touchSet = false
    /**
     * The monitoring states are Ints, not Booleans; sleep and pressure default to 1, the others to
     * 0.
     */
    var heartRateMonitoring = 0
    var sleepMonitoring = 1
    var pressureMonitoring = 1
    var bloodOxygenMonitoring = 0
    var bloodSugarMonitoring = 0
    var bloodPressureMonitoring = 0
    var temperatureMonitoring = 0
    var ecgMonitoring = 0
    var menstrualMonitoring = 0
    var breatheMonitoring = 0
}
