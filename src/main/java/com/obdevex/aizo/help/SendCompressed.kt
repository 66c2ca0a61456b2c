/*
 * Sends a dial through sendDial, with its boolean flag always set to true.
 */
package com.obdevex.aizo.help

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener

suspend fun WatchHelp.sendCompressed(doCompress: String, lis: OnFatFileProgressListener): Boolean =
    sendDial(doCompress, true, lis)
