/*
 * Turns a contact-update task's callbacks into one Boolean result for a suspended coroutine:
 * finish resumes with true, and error or cancel resume with false. Begin and progress are only
 * logged. The shared BooleanRef blocks a second resume, so whichever end callback arrives first
 * decides the result.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.ble.ext.alogB
import com.jieli.jl_rcsp.task.SimpleTaskListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

private class ContactSendListener(private val isResume: Ref.BooleanRef, private val scop: CancellableContinuation<Boolean>) : SimpleTaskListener() {
    override fun onBegin() {
        super.onBegin()
        "开始".alogB("更新联系人")
    }

    override fun onError(code: Int, message: String?) {
        // The base handling runs before the resume check, as in every override here.
        super.onError(code, message)
        if (!isResume.element) {
            isResume.element = true
            scop.resumeWith(Result.success(false))
        }
        "失败".alogB("更新联系人")
    }

    override fun onProgress(process: Int) {
        super.onProgress(process)
        "进度 $process".alogB("更新联系人")
    }

    override fun onFinish() {
        super.onFinish()
        if (!isResume.element) {
            isResume.element = true
            scop.resumeWith(Result.success(true))
        }
        "成功".alogB("更新联系人")
    }

    override fun onCancel(code: Int) {
        super.onCancel(code)
        // A cancel counts as failure, the same as an error.
        if (!isResume.element) {
            isResume.element = true
            scop.resumeWith(Result.success(false))
        }
        "取消".alogB("更新联系人")
    }
}
