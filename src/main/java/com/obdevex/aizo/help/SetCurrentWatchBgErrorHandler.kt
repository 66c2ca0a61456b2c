/*
 * Maps a failure to a stop code: a DialThrowable's own errorCode, or 199 for any other throwable.
 */
package com.obdevex.aizo.help

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener

class SetCurrentWatchBgErrorHandler(private val listener: OnFatFileProgressListener) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        (throwable as? DialThrowable)?.run {
            listener.onStop(errorCode)
        } ?: listener.onStop(199)
    }
}
