/*
 * Suspends on VibrateManager.getAllAlarm and returns its result as is.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.vibrate.VibrateManager

suspend inline fun vibrateAlarmsResult() = VibrateManager.getAllAlarm()
