/*
 * Plain Int constants: one OTA file type, and error codes numbered 1 to 15 without gaps, so a code
 * compares with == and no two failures share a value.
 */
package com.obdevex.aizo.sdk.constant

/**
 * OTA常量：文件类型与错误码
 */
object OtaConstant {
    const val OTA_TYPE_RESOURCE = 2

    /**
     * Codes 1 and 2 cover connecting, and the CHECK_STATUS group runs from 5 to 11.
     */
    const val OTA_ERROR_CONNECT_TIME = 1
    const val OTA_ERROR_CONNECT_ERROR = 2
    const val OTA_ERROR_NO_FILE = 3
    const val OTA_ERROR_NO_FILE_PERMISSION = 4
    const val OTA_ERROR_CHECK_STATUS_TIME_OUT = 5
    const val OTA_ERROR_CHECK_STATUS_REJECT = 6
    const val OTA_ERROR_CHECK_STATUS_LOWPOWER = 7
    const val OTA_ERROR_CHECK_STATUS_CHARGING = 8
    const val OTA_ERROR_CHECK_STATUS_BUSY = 9
    const val OTA_ERROR_CHECK_STATUS_CALLING = 10
    const val OTA_ERROR_CHECK_STATUS_FILE_NO_MATCH = 11
    const val OTA_ERROR_CHECK_SUM_SEND_ERROR = 12
    const val OTA_ERROR_CHECK_SUM_ERROR = 13
    const val OTA_ERROR_PKG_TIME_OUT = 14
    const val OTA_ERROR_PKG_ERROR = 15
}
