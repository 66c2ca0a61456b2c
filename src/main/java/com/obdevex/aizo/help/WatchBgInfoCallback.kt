/*
 * Resumes a coroutine with the watch background info as a non-null string; the shared BooleanRef
 * lets only the first callback resume.
 */
package com.obdevex.aizo.help

import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

private class WatchBgInfoCallback(private val isResume: Ref.BooleanRef, private val cancellableContinuation: CancellableContinuation<String?>) : OnWatchOpCallback<String?> {
    override fun onSuccess(info: String?) {
        if (!isResume.element) {
            isResume.element = true
            // Null, empty and the literal "null" in any case all become an empty string, so
            // callers see "" for "no info".
            val newInfo = (if (info.isNullOrEmpty() || info.equals("null", true)) "" else info)
            cancellableContinuation.resumeWith(Result.success(newInfo))
        }
    }

    override fun onFailed(error: BaseError?) {
        if (!isResume.element) {
            isResume.element = true
            // A failure also yields an empty string, which makes it look the same as having no
            // info.
            cancellableContinuation.resumeWith(Result.success(""))
        }
    }
}
