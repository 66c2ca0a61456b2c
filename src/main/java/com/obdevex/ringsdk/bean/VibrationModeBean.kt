/*
 * Holds a mutable vibration pattern of mode number, repeat count, duration and interval, all
 * defaulting to zero.
 */
package com.obdevex.ringsdk.bean

data class VibrationModeBean(
    var modeNo: Int = 0,
    var times: Int = 0,
    var duration: Int = 0,
    var interval: Int = 0
) {

    override fun toString(): String {
        return "VibrationModeBean(modeNo=$modeNo, times=$times, duration=$duration, interval=$interval)"
    }

    /**
     * Two beans are equal only when all four fields match, the same test a data class generates.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VibrationModeBean) return false

        if (modeNo != other.modeNo) return false
        if (times != other.times) return false
        if (duration != other.duration) return false
        if (interval != other.interval) return false

        return true
    }

    /**
     * Folds fields with multiplier 31; for example (1,2,3,4) gives ((1*31+2)*31+3)*31+4 = 31810.
     */
    override fun hashCode(): Int {
        var result = modeNo
        result = 31 * result + times
        result = 31 * result + duration
        result = 31 * result + interval
        return result
    }
}
