/*
 * Function object that tells the given find-phone callback to stop.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.sdk.callback.AizoFindPhoneCallback

/**
 * 停止接收手机查找
 */
internal object StopFindPhoneAction : (AizoFindPhoneCallback) -> Unit {
    override fun invoke(it: AizoFindPhoneCallback) {
        it.stopFindPhone()
    }
}
