/*
 * Holds two integer status values; equality and hashing compare exactly those two fields.
 */
package com.obdevex.aizo.sdk.result

/**
 *
 * 设备状态 电量，工作模式
 */
data class DeviceStatus(var electricity: Int = 0, var workingMode: Int = 0) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceStatus) return false

        if (electricity != other.electricity) return false
        return workingMode == other.workingMode
    }

    override fun hashCode(): Int {
        var result = electricity
        // Folds with the multiplier 31, e.g. electricity 80 and workingMode 2 give 31*80+2 = 2482.
        result = 31 * result + workingMode
        return result
    }
}
