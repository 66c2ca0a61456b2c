/*
 * All alarm settings arrive together as one list per call.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.AlarmModel

fun interface VibrateAlarmsCallback {
    fun onVibrateAlarms(list: List<AlarmModel>)
}
