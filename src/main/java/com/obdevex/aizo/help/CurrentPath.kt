/*
 * Suspending shortcut that returns getCurrentWatch's result, which may be null.
 */
package com.obdevex.aizo.help

suspend fun WatchHelp.currentPath(): String? = getCurrentWatch()
