/*
 * Adapts a FatFile callback to a Boolean one: failures pass through unchanged, and success reports
 * whether the file's path maps to a non-empty dial id.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.util.DialUtil
import com.jieli.jl_fatfs.model.FatFile
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError

class SetCurrentWatchInfoCallback(val callback: OnWatchOpCallback<Boolean>) : OnWatchOpCallback<FatFile> {
    override fun onFailed(error: BaseError?) {
        callback.onFailed(error)
    }

    override fun onSuccess(fatFile: FatFile?) {
        callback.onSuccess(!DialUtil.pathorName2DialId(fatFile?.path).isNullOrEmpty())
    }
}
