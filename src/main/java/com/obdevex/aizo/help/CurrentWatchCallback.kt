/*
 * Adapts the current-watch query to a coroutine. Success resumes with the reported name, which may
 * be null. Failure also resumes with null rather than throwing, so a caller cannot tell a failure
 * from a null name. The BooleanRef flag lets only the first callback resume.
 */
package com.obdevex.aizo.help

import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

private class CurrentWatchCallback(private val isResume: Ref.BooleanRef, private val continuation: CancellableContinuation<String?>) : OnWatchOpCallback<String?> {
    override fun onSuccess(name: String?) {
        if (!isResume.element) {
            isResume.element = true
            continuation.resumeWith(Result.success(name))
        }
    }

    override fun onFailed(error: BaseError?) {
        if (!isResume.element) {
            isResume.element = true
            continuation.resumeWith(Result.success(null))
        }
    }
}
