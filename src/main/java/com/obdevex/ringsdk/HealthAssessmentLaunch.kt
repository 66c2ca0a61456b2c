/*
 * Coroutine block that passes its six arguments unchanged to HealthAssessmentCompute, runs it
 * through runIo and suspends until it finishes. The scope parameter is not used. The callback is
 * never called here: HealthAssessmentCompute delivers the score through ReportHealthScore.
 */
package com.obdevex.ringsdk

import com.obdevex.be.algorithm.HealthScore
import com.obdevex.ringsdk.bean.HealthRecord
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.callback.HealthScoreCallback
import com.brinobex.product.util.runIo
import kotlinx.coroutines.CoroutineScope

internal class HealthAssessmentLaunch (
    private val date: Long,
    private val sleepData: List<SleepRecord>?,
    private val healthData: List<HealthRecord>,
    private val sportData: List<SportRecord>,
    private val healthScore: List<HealthScore>,
    private val callback: HealthScoreCallback
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runIo(HealthAssessmentCompute(date,sleepData,healthData,sportData,healthScore,callback)).await()
    }

}
