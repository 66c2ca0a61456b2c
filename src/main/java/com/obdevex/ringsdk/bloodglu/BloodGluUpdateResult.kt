/*
 * Passes the update's success flag to the callback, with a missing update or status counting as
 * false.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.bean.UserUpdate
import com.obdevex.ringsdk.callback.BCallback

internal class BloodGluUpdateResult(
    private val callback: BCallback,
    private val update: UserUpdate?
) : () -> Unit {
    override fun invoke() {
        val success = update?.status?.let { it.success } == true
        callback.result(success)
    }
}
