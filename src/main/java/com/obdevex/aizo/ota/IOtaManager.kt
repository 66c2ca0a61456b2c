/*
 * The listener may be set to null, and startOta takes one file description per call.
 */
package com.obdevex.aizo.ota

import com.obdevex.aizo.sdk.bean.OtaFileBean
import com.obdevex.aizo.sdk.listener.OtaListener

/**
 * OTA升级管理
 */
interface IOtaManager {
    fun setOtaCallBack(otaListener: OtaListener?)

    fun startOta(otaFileBean: OtaFileBean)

    fun release()
}
