/*
 * Resumes a coroutine with the watch name list, which is never null. A null list and a failure
 * both yield an empty list, so an empty result may mean either. Only the first callback resumes,
 * as tracked by the shared BooleanRef.
 */
package com.obdevex.aizo.help

import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

private class ListWatchCallback(private val isResume: Ref.BooleanRef, private val continuation: CancellableContinuation<List<String>>) : OnWatchOpCallback<List<String>> {
    override fun onSuccess(list: List<String>?) {
        if (!isResume.element) {
            isResume.element = true
            continuation.resumeWith(Result.success(list ?: ArrayList()))
        }
    }

    override fun onFailed(error: BaseError?) {
        if (!isResume.element) {
            isResume.element = true
            continuation.resumeWith(Result.success(ArrayList()))
        }
    }
}
