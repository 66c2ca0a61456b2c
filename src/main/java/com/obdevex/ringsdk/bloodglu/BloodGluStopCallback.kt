/*
 * Tells the callback whether a stop returned bytes: any non-null array, even an empty one, counts
 * as success.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.callback.BCallback

internal class BloodGluStopCallback(
    private val callback: BCallback,
    private val result: ByteArray?
) : () -> Unit {
    override fun invoke() {
        val isEmpty = result == null
        callback.result(!isEmpty)
    }
}
