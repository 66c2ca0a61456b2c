/*
 * Reports a single Int state; a lambda can implement it.
 */
package com.obdevex.ringsdk.callback

fun interface ICallback {
    fun result(state: Int)
}
