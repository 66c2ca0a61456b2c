/*
 * Computes a health score for the given date from optional sleep records, health records, sport
 * records and earlier scores. The result is passed to ServiceSdkCommandV2.runMain wrapped in
 * ReportHealthScore, so the callback is not called directly from this code.
 */
package com.obdevex.ringsdk

import com.obdevex.be.algorithm.Algorithm
import com.obdevex.be.algorithm.HealthScore
import com.obdevex.ringsdk.bean.HealthRecord
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.callback.HealthScoreCallback
import com.obdevex.ringsdk.userinfo.UserManager

internal class HealthAssessmentCompute (
    private val date: Long,
    private val sleepData: List<SleepRecord>?,
    private val healthData: List<HealthRecord>,
    private val sportData: List<SportRecord>,
    private val healthScore: List<HealthScore>,
    private val callback: HealthScoreCallback
) : suspend () -> Unit {

    override suspend fun invoke() {
        // User info goes to the algorithm core before the calculation, so the score uses the
        // current user data.
        UserManager.userInfoToAlgorithmCore()
        val res = Algorithm.calculateHealthScore(date,sleepData,healthData,sportData,healthScore)
        ServiceSdkCommandV2.runMain(ReportHealthScore(callback,res))
    }

}
