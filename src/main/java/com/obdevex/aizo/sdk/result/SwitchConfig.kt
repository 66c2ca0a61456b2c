/*
 * Mutable holder of ten device settings. Equality is the data-class default over all ten
 * constructor properties, and the hand-written hash covers the same ten.
 */
package com.obdevex.aizo.sdk.result

// 设备参数 音量,亮度,息屏时间,开关配置,心率预警值,时间戳,最大联系人个数,心率测量间隔,内置表盘数量,已安装表盘数量
data class SwitchConfig(var volume: Int = 0, var brightness: Int = 0, var screenOfftime: Int = 0,
                        var switchConfig: Int = 0, var heartRateWarning:Int = 0, var timeStamp: Long = 0
                        , var contactCount:Int=10, var heartRateInterval:Int = 0, var internalDialNum :Int = 0,
                        var installDialNum :Int =  0) {


    override fun hashCode(): Int {
        var result = volume
        result = 31 * result + brightness
        result = 31 * result + screenOfftime
        result = 31 * result + switchConfig
        result = 31 * result + heartRateWarning
        // The Long is folded into the Int result through its own hashCode.
        result = 31 * result + timeStamp.hashCode()
        result = 31 * result + contactCount
        result = 31 * result + heartRateInterval
        result = 31 * result + internalDialNum
        result = 31 * result + installDialNum
        return result
    }
    /**
     * The total dial count is installed plus internal, e.g. 3 internal and 2 installed give 5.
     */
    fun getMaxDialNum() : Int {
        return installDialNum + internalDialNum
    }

}
