/*
 * Mutable drink-reminder settings for one mac: on/off switch, time window, do-not-disturb flag.
 */
package com.obdevex.aizo.sdk.bean

data class DrinkRemind(
    var mac: String = "",
    var isOpen: Boolean = false,
    var startTime: Int = 0,
    var endTime: Int = 0,
    var isNotDisturb: Boolean = false
)
