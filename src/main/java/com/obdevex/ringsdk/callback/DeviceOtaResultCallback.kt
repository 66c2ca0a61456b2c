/*
 * Progress arrives as an Int; failure carries an Int code, and success carries nothing.
 */
package com.obdevex.ringsdk.callback

interface DeviceOtaResultCallback {
    fun onProgress(progress: Int)
    fun onFail(code: Int)
    fun onSuccess()
}
