/*
 * Runs VibrateManager.warningSet through runIo, waits for it to finish, then passes its result to
 * the callback.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.bean.VibrateWainingModel
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.vibrate.VibrateManager
import com.brinobex.product.util.runIo

/**
 * 设置震动提醒
 * callback 成功失败回调
 */
suspend fun setVibrateWarningBlock(callback: BCallback, model: VibrateWainingModel) {
    runIo { VibrateManager.warningSet(model) }.await().apply {
        callback.result(this)
    }
}
