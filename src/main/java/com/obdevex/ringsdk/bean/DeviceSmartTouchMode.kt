/*
 * Holds two touch settings; touchAppSwitch defaults to 0, touchMode to -1.
 */
package com.obdevex.ringsdk.bean

data class DeviceSmartTouchMode (
        /**
         * 是否开启触摸模式
         */
        var touchAppSwitch: Int = 0,

        /**
         * 触摸模式
         */
        var touchMode: Int = -1
)
