/*
 * All entries arrive together as a list in a single call.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.VibrateWainingModel

fun interface VibrateWainingDataCallback {
    fun onVibrateWainingData(list: List<VibrateWainingModel>)
}
