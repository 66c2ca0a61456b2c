/*
 * All step figures arrive bundled in one StepInfo object per call.
 */
package com.obdevex.aizo.sdk.callback

import com.obdevex.aizo.sdk.bean.StepInfo

/**
 * 步数数据回调
 */
fun interface AizoStepCallback {
    fun stepData(stepInfo: StepInfo)
}
