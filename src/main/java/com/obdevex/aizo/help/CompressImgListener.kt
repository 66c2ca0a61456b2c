/*
 * Bridges a BmpConvert conversion to a suspended coroutine. When the conversion stops, the
 * listener releases the converter and resumes the continuation with the converted path. The shared
 * BooleanRef lets only the first stop resume, since a continuation may be resumed only once.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.ble.ext.alogB
import com.jieli.bmp_convert.BmpConvert
import com.jieli.bmp_convert.OnConvertListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

private class CompressImgListener(private val isResume: Ref.BooleanRef, private val bmpConvert: BmpConvert, private val cancellableContinuation: CancellableContinuation<String?>) : OnConvertListener {
    override fun onStart(watchBgPath: String) {
        watchBgPath.alogB("转换前的路径")
    }

    override fun onStop(result: Boolean, watchBgPath: String) {
        if (!isResume.element) {
            isResume.element = true
            bmpConvert.release()
            if (result) {
                watchBgPath.alogB("转换后的路径")
                cancellableContinuation.resumeWith(Result.success(watchBgPath))
            } else {
                // A failed conversion resumes with an empty string, not null or an exception.
                cancellableContinuation.resumeWith(Result.success(""))
            }
        }
    }
}
