/*
 * Receives an OTA run's start, progress, error code, success and connection state.
 */
package com.obdevex.ringsdk.ota

interface OtaListener {
    fun otaStart()
    fun onProgress(progress: Int, msg: String? = null)
    fun onError(errorInt: Int)
    fun otaSuccess()
    fun connectStatus(connect: Int)
}
