/*
 * Maps a failure to onStop with a DialThrowable's own errorCode, or else the fixed code 199.
 */
package com.obdevex.aizo.help

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener

fun sendWatchToDeviceErrorHandler(callback:OnFatFileProgressListener): (Throwable) -> Unit = { e ->
    if (e is DialThrowable)
        callback.onStop(e.errorCode)
    else
        callback.onStop(199)
}
