/*
 * Holds one StepInfo and passes it to stepData on the callback each time it is invoked.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.sdk.bean.StepInfo
import com.obdevex.aizo.sdk.callback.AizoStepCallback

class StepAction(private val stepInfo: StepInfo) : (AizoStepCallback) -> Unit {
    override fun invoke(callback: AizoStepCallback) {
        callback.stepData(stepInfo)
    }
}
