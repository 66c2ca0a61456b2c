/*
 * Saves one vibration alarm through VibrateManager inside runIo, suspends until it completes, then
 * passes the outcome to the callback.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.bean.AlarmModel
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.vibrate.VibrateManager
import com.brinobex.product.util.runIo

/**
 * 设置震动闹钟
 */
internal suspend fun setVibrateAlarm(
    callback: BCallback,
    alarm: AlarmModel,
) {
    val await = runIo {
        VibrateManager.setAlarm(alarm)
    }.await()
    callback.result(await)
}
