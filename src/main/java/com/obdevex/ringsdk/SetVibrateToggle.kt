/*
 * Inserts the given vibration toggle settings through VibrateManager inside runIo, suspending
 * until the insert returns.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.bean.VibrateToggleModel
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.vibrate.VibrateManager
import com.brinobex.product.util.runIo

/**
 * @Desc 设置震动开关
 */
internal suspend fun setVibrateToggle(
    callback: BCallback,
    list: List<VibrateToggleModel>,
) {
    val await = runIo {
        VibrateManager.insert(list)
    }.await()
    // Runs only after await returns, so the callback receives the finished insert's result.
    callback.result(await)
}
