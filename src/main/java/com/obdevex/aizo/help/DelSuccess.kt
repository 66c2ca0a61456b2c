/*
 * Deletes the dial with this ID through deleteWatchFile and returns its success flag.
 */
package com.obdevex.aizo.help

suspend fun WatchHelp.delSuccess(delDialId: String): Boolean = deleteWatchFile(delDialId)
