/*
 * Converts a FatFile result into a dial id by passing its path to DialUtil.pathorName2DialId, and
 * forwards failures unchanged. A null file hands a null path on.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.util.DialUtil
import com.jieli.jl_fatfs.model.FatFile
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError

private class DialIdCallback(private val callback: OnWatchOpCallback<String?>) : OnWatchOpCallback<FatFile?> {
    override fun onSuccess(fat: FatFile?) {
        callback.onSuccess(
            DialUtil.pathorName2DialId(fat?.path)
        )
    }

    override fun onFailed(error: BaseError?) {
        callback.onFailed(error)
    }
}
