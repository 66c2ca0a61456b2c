/*
 * Resumes a coroutine once with whether deleting a watch file stopped with code 0; start and
 * progress events are ignored.
 */
package com.obdevex.aizo.help

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

private class DeleteWatchFileListener(private val isResume: Ref.BooleanRef, private val continuation: CancellableContinuation<Boolean>) : OnFatFileProgressListener {
    override fun onStart(path: String) {
    }

    override fun onStop(code: Int) {
        if (!isResume.element) {
            isResume.element = true
            // Any nonzero stop code, such as 1, maps to false.
            continuation.resumeWith(Result.success(code == 0))
        }
    }

    override fun onProgress(progress: Float) {
    }
}
