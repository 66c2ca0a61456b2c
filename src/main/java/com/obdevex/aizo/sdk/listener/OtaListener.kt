/*
 * Per-file events name their OtaFileBean; allSuccess takes none, as it covers every file.
 */
package com.obdevex.aizo.sdk.listener

import com.obdevex.aizo.sdk.bean.OtaFileBean

/**
 * OTA升级回调
 */
interface OtaListener {
    fun otaProgress(otaFileBean: OtaFileBean, progress: Float)

    fun success(otaFileBean: OtaFileBean)

    fun allSuccess()

    fun error(otaFileBean: OtaFileBean, errorCode: Int)
}
