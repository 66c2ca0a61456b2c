/*
 * Groups the glucose result codes in a nested object; SUCCESS is 0, and each error code from 1 to
 * 6 names one failure.
 */
package com.obdevex.ringsdk.bloodglu

object BleConstants {
    /** Codes a glucose measurement reports through BloodGluMeasureCallback. */
    object BloodGluCode {
        const val SUCCESS = 0
        const val ERROR_NOT_AUTHORIZED = 1
        const val ERROR_NO_USER = 2
        const val ERROR_NO_RESPONSE = 3
        const val ERROR_MEASURE_FAILED = 4
        const val ERROR_INVALID_DATA = 5
        const val ERROR_COMPUTE_RISK_LEVEL = 6
    }
}
