/*
 * Wraps a plain function as a suspend function that simply calls it.
 */
package com.obdevex.aizo.commend

class RunMainAction(private val action: () -> Unit) : suspend () -> Unit {
    override suspend fun invoke() {
        action()
    }
}
