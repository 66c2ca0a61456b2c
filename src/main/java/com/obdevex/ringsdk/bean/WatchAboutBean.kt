package com.obdevex.ringsdk.bean

/**
 * The ring's description (watch info type 3): fixed feature bytes, then the ';'-separated text
 * fields, with the mac of the ring it came from.
 */
data class WatchAboutBean(
    var mac: String = "",
    var bleVersion: Byte = 0,
    var dialShape: Byte = 0,
    var wifiEnable: Byte = 0,
    var watchType: Byte = 0,
    var location: Byte = 0,
    var sensor: Byte = 0,
    var presss: Byte = 0,
    var humidity: Byte = 0,
    var weather: Byte = 0,
    var screeen: Byte = 0,
    var tCard: Byte = 0,
    var alarm: Byte = 0,
    var timerSwitch: Byte = 0,
    var audio: Byte = 0,
    var positioningMode: Byte = 0,
    var targetedMarket: String = "",
    var terminalPlatform: String = "",
    var displayScreen: String = "",
    var sfVersion: String = "",
    var hwVersion: String = "",
    var hwModel: String = "H02",
    var resVersion: String = "",
    var reserved: String = "",
    var uiSystemVer: String = "",
    var customerCode: String = "",
    var batteryModel: String = "",
    var serialNumber: String = "",
    var bleType: Int = 1,
    var chipType: Int = 1,
    var beMac: String = "",
    var dialThumb: String = ""
)
