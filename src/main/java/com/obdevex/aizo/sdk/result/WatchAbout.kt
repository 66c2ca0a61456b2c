/*
 * Mutable holder of watch capability flags, version strings and identifiers, filled in field by
 * field. The only derived values are the thumbnail width and height, which are parsed on demand
 * from dialThumb and kept once both are nonzero.
 */
package com.obdevex.aizo.sdk.result

class WatchAbout {

    var alarm = 0
    var audio = 0
    var bleVersion = 0

    var dialShape = 0
    var humidity = 0
    var location = 0



    var positioningMode = 0
    var presss = 0
    var screeen = 0
    var sensor = 0
    var tCard = 0
    var timerSwitch = 0
    var watchType = 0
    var weather = 0
    var wifiEnable = 0

    var targetedMarket = ""     //面向市场
    var terminalPlatform = ""   //平台类型
    var displayScreen = ""      //显示屏类型
    var sfVersion = "" //固件版本
    var hwVersion = "" //硬件版本
    var hwModel = "H02"     //硬件型号
    var resVersion = "" //资源版本
    var reserved = ""   //保留字段
    var uiSystemVer = ""//ui系统版本
    var customerCode = ""//客户代码
    var batteryModel = ""//电池型号
    var serialNumber = ""//sn号
    var bleType = 1     //蓝牙类型
    var chipType = 1    //MCU型号

    var beMac = ""      //蓝牙MAC地址

    var dialThumb = ""      //表盘缩略图

    //表盘宽高像素
    private var dialThumbPiex = intArrayOf(0,0)
        get() {
            // Parsing runs again on each read until both sizes are nonzero, e.g. "240X280" is
            // lowercased and split into width 240 and height 280.
            if (field[0] == 0 || field[1] == 0) {
                try {
                    val split = dialThumb.lowercase().split("x")
                    if (split.size >= 2) {
                        // A non-numeric part throws, the exception is swallowed below, and the
                        // zeros stay in place for the next attempt.
                        field = intArrayOf(split[0].toInt(), split[1].toInt())
                    }
                } catch (e: Throwable) {
                }
            }
            return field
        }
    //表盘缩略图高度
    val dialThumbHeight : Int
        get() = dialThumbPiex[1]
    //表盘缩略图宽度
    val dialThumbWidth:Int
        get() = dialThumbPiex[0]
}
