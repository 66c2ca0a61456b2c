/*
 * Suspending function object that returns WatchHelp.getCurrentWatch's result unchanged.
 */
package com.obdevex.aizo.help

private class CurrentWatchLambda(private val help: WatchHelp) {
    suspend operator fun invoke(): String? = help.getCurrentWatch()
}
