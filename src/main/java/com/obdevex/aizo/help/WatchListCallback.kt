/*
 * Filters a FAT file listing down to watch files and passes their ids on as uppercase names. A
 * null listing yields an empty list, and failures are forwarded unchanged.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.base.AizoConfig
import com.jieli.jl_fatfs.model.FatFile
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError
import java.util.Locale

private class WatchListCallback(private val callback: OnWatchOpCallback<List<String>>) : OnWatchOpCallback<ArrayList<FatFile>> {
    override fun onSuccess(files: ArrayList<FatFile>?) {
        if (files == null) {
            callback.onSuccess(ArrayList())
            return
        }
        // Keeps only files whose names start with "watch" in any case. Each kept name gets
        // AizoConfig.JL_DIAL_ID_AFT appended and is uppercased in the default locale. A folder
        // named "watch1" is dropped.
        val watchIdList = files.filter {
            it.isFile && it.name.startsWith("watch", true)
        }.map { it.name + AizoConfig.JL_DIAL_ID_AFT }.map { it.uppercase(Locale.getDefault()) }
        callback.onSuccess(watchIdList)
    }

    override fun onFailed(error: BaseError?) {
        callback.onFailed(error)
    }
}
