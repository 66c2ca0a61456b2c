/*
 * Sit-reminder settings for a mac fixed at construction: on/off switch, time window,
 * do-not-disturb flag.
 */
package com.obdevex.aizo.sdk.bean

data class SitRemind(val mac: String = "", var isOpen: Boolean = false, var startTime: Int = 0, var endTime: Int = 0, var isNotDisturb: Boolean = false)
