/*
 * The level arrives as an Int percentage, for example 85 for 85 percent.
 */
package com.obdevex.aizo.sdk.callback

/**
 * 电量回调，百分比
 */
fun interface AizoBatteryCallback {
    fun battery(batteryPercentage: Int)
}
