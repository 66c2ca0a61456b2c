/*
 * Exposes WatchHelp's listWatchList result as a suspending list of strings.
 */
package com.obdevex.aizo.help

suspend fun WatchHelp.watchList(): List<String> = listWatchList()
