/*
 * Holds one device reading: current, firmware default and selectable intervals.
 */
package com.obdevex.ringsdk.heartrate

data class MeasureTimeData (
    var currentInterval: Int = 0,         //当前设备测量间隔
    var defaultInterval: Int = 0,         //固件默认的测量间隔
    var intervalList: MutableList<Int> = ArrayList()     //可设置的间隔列表
)
