/*
 * Reports dial transfer progress to the wrapped listener and resumes a coroutine once with whether
 * the transfer stopped with code 0. The wrapped listener's onStart and onStop are never called
 * from here.
 */
package com.obdevex.aizo.help

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

private class SendDialListener(private val callback: OnFatFileProgressListener, private val isResume: Ref.BooleanRef, private val continuation: CancellableContinuation<Boolean>) : OnFatFileProgressListener {
    override fun onStart(path: String) {
    }

    override fun onProgress(progress: Float) {
        callback.onProgress(progress)
    }

    override fun onStop(code: Int) {
        if (!isResume.element) {
            isResume.element = true
            continuation.resumeWith(Result.success(code == 0))
        }
    }
}
