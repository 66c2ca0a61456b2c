package com.obdevex.ringsdk.score

/**
 * Time of one day, in milliseconds, by heart-rate zone, at rest and not worn.
 */
data class ActiveTimeBean(
    var inactiveTime: Long = 0,
    var lowActivityTime: Long = 0,
    var mediumActivityTime: Long = 0,
    var highActivityTime: Long = 0,
    var restTime: Long = 0,
    var noWearTime: Long = 0
)
