/*
 * Turns a set-current-watch callback into a result for a suspended coroutine: success passes the
 * result through, and any failure becomes false.
 */
package com.obdevex.aizo.help

import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellableContinuation

/**
 * 设置当前表盘结果回调
 */
class SetCurrentWatchCallback(
    private val isResume: Ref.BooleanRef,
    private val continuation: CancellableContinuation<Boolean>
) : OnWatchOpCallback<Boolean> {

    override fun onFailed(error: BaseError?) {
        // The shared flag lets the continuation resume at most once, because resuming it a second
        // time would throw.
        if (!isResume.element) {
            isResume.element = true
            continuation.resume(false)
        }
    }

    override fun onSuccess(result: Boolean) {
        if (!isResume.element) {
            isResume.element = true
            continuation.resume(result)
        }
    }
}
