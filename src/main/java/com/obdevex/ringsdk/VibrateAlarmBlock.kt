/*
 * Fetches all vibrate alarms inside runIo, awaits them, then hands the result to
 * callback.onVibrateAlarms.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.callback.VibrateAlarmsCallback
import com.brinobex.product.util.runIo

suspend fun vibrateAlarmBlock(callback: VibrateAlarmsCallback) = callback.onVibrateAlarms(runIo { vibrateAlarmsResult() }.await())
