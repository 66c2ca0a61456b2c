package com.obdevex.be.algorithm

import com.obdevex.ringsdk.bean.HealthRecord
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.score.HealthScoreAlgorithm

/**
 * The score engine under the name the ring SDK calls: the work is done by [HealthScoreAlgorithm].
 */
object Algorithm {

    /** HealthScoreAlgorithm reads the user's age, height and weight from UserManager itself, so there is nothing to hand over. */
    @Suppress("UNUSED_PARAMETER")
    fun userInfoToAlgorithmCore(age: Int, height: Int, weight: Float) {
    }

    /** A day without sleep records is scored as a night with no sleep. */
    fun calculateHealthScore(
        date: Long,
        sleepData: List<SleepRecord>?,
        healthData: List<HealthRecord>,
        sportData: List<SportRecord>,
        healthScore: List<HealthScore>
    ): HealthScore = HealthScoreAlgorithm.calculateHealthScore(date, sleepData ?: emptyList(), healthData, sportData, healthScore)
}
