/*
 * Toggle states arrive together as a list of VibrateToggleModel.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.VibrateToggleModel

fun interface VibrateToggleCallback {
    fun onVibrateToggle(list: List<VibrateToggleModel>)
}
