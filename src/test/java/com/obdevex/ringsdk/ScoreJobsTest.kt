/*
 * Tests the SDK's health assessment, a callback-based function that scores a day from sleep,
 * health and sport records plus earlier scores. The first two tests feed hand-built records and
 * need no ring. The first checks that all three scores land in 1..100. The second checks the
 * recovery score from resting rates and what a night without any rates scores. The third connects
 * a ring, sets and reads activity goals and the user profile, and checks that the profile packet
 * reaches the ring.
 */
package com.obdevex.ringsdk

import com.obdevex.be.algorithm.HealthScore
import com.obdevex.ringsdk.bean.HealthRecord
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.score.ActivityGoals
import com.obdevex.ringsdk.userinfo.UserInfo
import com.obdevex.ringsdk.util.TimeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The health assessment of a day, the activity goals, the user's profile. */
class ScoreJobsTest : RingSdkTestBase() {

    @Test
    fun aDayIsAssessed() {
        // Yesterday's start of day, the day that is assessed.
        val date = TimeUtil.cleanDay(System.currentTimeMillis()) - 86_400_000L
        // The night runs from 2 hours before date to 6.5 hours after it (23,400,000 ms); its
        // stages add up to 500 minutes.
        val night = SleepRecord(date = date, sleepType = 0, startTime = date - 7_200_000L, endTime = date + 23_400_000L,
            deepDuration = 120, lightDuration = 260, remDuration = 90, awakeDuration = 30, awakeTimes = 1, totalDuration = 500)
        // 96 records 15 minutes apart cover the whole day. The heart rate is 150 for records 40 to
        // 44 (10:00 to 11:00) and 70 otherwise. Calories and steps rise with the index.
        val health = List(96) { HealthRecord(date = date, time = date + it * 900_000L, hr = if (it in 40..44) 150 else 70, hrv = 45, calorie = it * 5f, step = it * 100L) }
        // One sport record of 400 calories over 1800 seconds.
        val sport = listOf(SportRecord(date = date, calorie = 400f, duration = 1800))
        var score: HealthScore? = null
        // The last argument is history: one earlier score, dated the day before.
        ServiceSdkCommandV2.calcuHealthAssessment(date, listOf(night), health, sport, listOf(HealthScore(date - 86_400_000L)), { score = it })
        waitFor { score != null }
        val s = score!!
        assertEquals(date, s.date)
        // Only ranges are checked; each score must be present and at least 1.
        assertTrue(s.sleepScore!!.sleepScore in 1..100)
        assertTrue(s.activityScore!!.activityScore in 1..100)
        assertTrue(s.readinessScore!!.readinessScore in 1..100)
    }

    @Test
    fun recoveryCountsFromTheLowestRateAndANightWithoutRatesScoresNone() {
        val date = TimeUtil.cleanDay(System.currentTimeMillis()) - 86_400_000L
        // A 4-hour night (14,400,000 ms) whose stages add up to 240 minutes.
        val night = SleepRecord(date = date, sleepType = 0, startTime = date, endTime = date + 14_400_000L,
            deepDuration = 60, lightDuration = 150, remDuration = 30, awakeDuration = 0, awakeTimes = 0, totalDuration = 240)
        // the first rate of the night is its lowest, four hours before waking
        val health = List(17) { HealthRecord(date = date, time = date + it * 900_000L, hr = 60 + it, hrv = 45) }
        // Collects every assessment, so the two calls below can be told apart by count.
        val scores = mutableListOf<HealthScore>()
        ServiceSdkCommandV2.calcuHealthAssessment(date, listOf(night), health, emptyList(), listOf(HealthScore(date - 86_400_000L)), { scores += it })
        waitFor { scores.size == 1 }
        // With the 17 rates from 60 to 76 spaced over the night, the lowest comes first, and
        // recovery scores 86.
        assertEquals(86, scores[0].readinessScore!!.recoveryIndexScore)
        // The same night with no health records, so there are no rates at all.
        ServiceSdkCommandV2.calcuHealthAssessment(date, listOf(night), emptyList(), emptyList(), listOf(HealthScore(date - 86_400_000L)), { scores += it })
        waitFor { scores.size == 2 }
        assertEquals(0, scores[1].readinessScore!!.recoveryIndexScore)
        assertEquals(0, scores[1].readinessScore!!.rhrScore)
    }

    @Test
    fun activityGoalsAndTheUserProfile() {
        connectAndBind()
        var set = false
        // The goals are set and then read back without any waitFor in between.
        ServiceSdkCommandV2.setActivityGoals(ActivityGoals(45, 400, 6000, 9000)) { set = it }
        var goals: ActivityGoals? = null
        ServiceSdkCommandV2.getCurrentActivityGoals { goals = it }
        // Asserted with no wait, so the test relies on both goal calls running their callbacks
        // before they return.
        assertTrue(set)
        assertEquals(ActivityGoals(45, 400, 6000, 9000), goals)
        // The weight 58.5 is expected to reach the ring as the byte 58, while the SDK returns 58.5
        // unchanged.
        ServiceSdkCommandV2.setUserInfo(UserInfo(0, "1990-05", 165, 58.5f)) {}
        var info: UserInfo? = null
        ServiceSdkCommandV2.getUserInfo { info = it }
        assertEquals(UserInfo(0, "1990-05", 165, 58.5f), info)
        // and the profile goes to the ring: height, weight, gender, age
        waitFor { ring.received.any { it[0] == 0x80.toByte() && it[1] == 0x83.toByte() && it[2] == 165.toByte() && it[3] == 58.toByte() } }
    }
}
