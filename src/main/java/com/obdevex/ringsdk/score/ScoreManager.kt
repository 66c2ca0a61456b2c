/*
 * Holds the activity goals in memory for the life of the process and starts the health assessment.
 * Goals are copied on the way in and on the way out, so changing a caller's object never touches
 * the stored one. Until setActivityGoals is called, the ActivityGoals defaults apply.
 */
package com.obdevex.ringsdk.score

import com.obdevex.be.algorithm.HealthScore
import com.obdevex.ringsdk.bean.HealthRecord
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.callback.HealthScoreCallback
import com.obdevex.ringsdk.HealthAssessmentLaunch
import kotlinx.coroutines.coroutineScope

/**
 * Health assessment and the activity goals it is weighed against.
 */
object ScoreManager {

    private var activityGoals = ActivityGoals()

    suspend fun calcuHealthAssessment(
        date: Long,
        sleepData: List<SleepRecord>?,
        healthData: List<HealthRecord>,
        sportData: List<SportRecord>,
        healthScore: List<HealthScore>,
        callback: HealthScoreCallback
    ) = coroutineScope {
        // coroutineScope makes this call suspend until every coroutine the launch starts in this
        // scope has finished, and it rethrows their failure.
        HealthAssessmentLaunch(date, sleepData, healthData, sportData, healthScore, callback).invoke(this)
    }

    fun setActivityGoals(data: ActivityGoals, callback: BCallback) {
        activityGoals = data.copy()
        // Always reports success, since the goals are only kept in memory.
        callback.result(true)
    }

    fun getCurrentActivityGoals(callback: ActivityGoalsCallback) {
        callback.activityGoals(activityGoals.copy())
    }
}
