/*
 * Resumes a coroutine with whether enabling a watch succeeded; the shared BooleanRef lets only the
 * first callback resume.
 */
package com.obdevex.aizo.help

import com.jieli.jl_fatfs.model.FatFile
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

private class EnableWatchCallback(private val isResume: Ref.BooleanRef, private val cancellableContinuation: CancellableContinuation<Boolean>) : OnWatchOpCallback<FatFile> {
    override fun onSuccess(fat: FatFile?) {
        if (!isResume.element) {
            isResume.element = true
            // A success with a null file, or a path that contains "null" in any letter case (for
            // example "/NULL"), still resumes with false.
            cancellableContinuation.resumeWith(Result.success(!(fat == null || fat.path.contains("null", true))))
        }
    }

    override fun onFailed(error: BaseError?) {
        if (!isResume.element) {
            isResume.element = true
            cancellableContinuation.resumeWith(Result.success(false))
        }
    }
}
