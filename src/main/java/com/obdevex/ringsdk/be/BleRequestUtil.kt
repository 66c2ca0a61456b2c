/*
 * Each call appends the type and operation to BeCmd.MEASURE in a new array: type 2 gives 31 51 02
 * 00 to start and 31 51 02 01 to stop.
 */
package com.obdevex.ringsdk.be

/**
 * Measurement start and stop: the instant measurement command with operation 0 (start) or 1 (stop).
 */
object BleRequestUtil {
    fun getMesurementStart(measureType: Byte) = BeCmd.MEASURE + byteArrayOf(measureType, 0)

    fun getMesurementStop(measureType: Byte) = BeCmd.MEASURE + byteArrayOf(measureType, 1)
}
