package com.obdevex.ringsdk.ota

interface IOtaManager {
    fun startOta(filePath: String, @OtaType otaType: Int, listener: OtaListener)
    fun otaRelease()

    /**
     * Failure codes: 7 to 13 cover an empty file, Bluetooth disabled and DFU
     * connect/start/disconnect errors. 800 to 803 cover packet and checksum errors. 888 is the
     * general error.
     */
    companion object{
        val NORMAL_ERROR_CODE=888;
        /**
         * ota 错误信息：包错误
         */
        val CHECK_SUM_SEND_ERROR = 800;

        /**
         * ota 错误信息:包交换时超时
         */
        val PKG_ONE_TIME_OUT = 802

        /**
         * ota 错误信息:checksum 包错误
         */
        val CHECK_SUM_ERROR = 801

        /**
         * ota 错误信息：包错误
         */
        val PKG_ONE_ERROR = 803

        /**
         * ota 错误信息：文件为空
         */
        val OTA_ERROR_FILE_EMPTY = 7;

        /**
         * ota 错误信息：系统通过断掉
         */
        val OTA_ERROR_SYSTEM_BLE_DISABLE = 8;
        /**
         * DFU ota 错误信息：连接失败
         */
        val DFU_OTA_ERROR_CONNECT_FAILED = 9;
        /**
         * DFU ota 错误信息：
         * 开始ota 错误
         */
        var DFU_OTA_ERROR_STATE_START_FAILED = 10;
        var DFU_OTA_ERROR_STATE_CONNECT_FAILED = 11;
        var DFU_OTA_ERROR_STATE_DISCONNECTED = 12
        var DFU_OTA_ERROR = 13
    }

}
