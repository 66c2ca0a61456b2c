/*
 * Tests the daily sync calls against a ring filled with known data. Health samples for today plus
 * one from yesterday must come back as exactly today's 20 samples, followed by onFinish with the
 * requested date. One sleep night must come back as an identical SleepRecord from getSleepData,
 * getSleepTotal and getSleepDetail. Today's steps, calories and distance must come back scaled.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.bean.HealthDataBean
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.callback.HealthDataCallback
import com.obdevex.ringsdk.callback.SleepDataCallback
import com.obdevex.ringsdk.callback.SleepDetailCallback
import com.obdevex.ringsdk.callback.SleepTotalCallback
import com.obdevex.ringsdk.callback.StepDataCallback
import com.obdevex.ringsdk.util.TimeUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.ring.HealthSample
import standin.ring.SleepNight

/** A day's health samples, sleep and steps. */
class SyncJobsTest : RingSdkTestBase() {
    /**
     * Start of today in milliseconds, the date passed to each sync call.
     */
    private val today = TimeUtil.cleanDay(System.currentTimeMillis())
    private val hour = 3600_000L

    @Test
    fun healthSamplesOfADayArriveThenTheDayEnds() {
        // 20 samples ten minutes apart from midnight. The heart rate is 60 + i and the steps are
        // 100 * i, so the last one (i = 19) has hr 79 and 1900 steps.
        repeat(20) { data.health += HealthSample(today + it * 600_000L, 60 + it, 40, 97, 25, 100 * it, 36.5f, 25f) }
        // Two hours before midnight, so it must not be among today's samples; the count stays 20.
        data.health += HealthSample(today - 2 * hour, 99, 40, 97, 25, 0, 36.5f, 25f) // yesterday's
        connectAndBind()
        val samples = mutableListOf<HealthDataBean>()
        var finished = -1L
        ServiceSdkCommandV2.getHealthData(today, object : HealthDataCallback {
            override fun onReceive(data: List<HealthDataBean>) { samples += data }
            override fun onFinish(time: Long) { finished = time }
        })
        // onFinish must report the date that was requested.
        waitFor { finished == today }
        assertEquals(20, samples.size)
        // The latest sample is the one with i = 19.
        val last = samples.maxBy { it.time }
        assertEquals(79, last.hr)
        assertEquals(97, last.bo)
        assertEquals(1900L, last.step)
        assertEquals(36.5f, last.temp, 0.01f)
        assertEquals(25f, last.envtp, 0.01f)
    }

    @Test
    fun aNightComesBackAsSleepRecordsFromEachSleepCall() {
        val start = today - 2 * hour
        // Four stage changes from 22:00 the day before, ending eight hours after start; each
        // record is expected to hold five sleep details.
        data.sleep += SleepNight(listOf(start to 1, start + hour to 2, start + 3 * hour to 5, start + 5 * hour to 1), start + 8 * hour)
        connectAndBind()
        val records = mutableListOf<SleepRecord>()
        // The SleepDataCallback passed here receives the records of all three calls in this test.
        ServiceSdkCommandV2.getSleepData(today, SleepDataCallback { records += it })
        waitFor { records.size == 1 }
        // the summary, then the details: each ends with the night through the sleep listener
        ServiceSdkCommandV2.getSleepTotal(today, object : SleepTotalCallback {})
        waitFor { records.size == 2 }
        ServiceSdkCommandV2.getSleepDetail(today, object : SleepDetailCallback {})
        waitFor { records.size == 3 }
        // All three calls must give the same night: same start, end and detail count.
        records.forEach {
            assertEquals(start, it.startTime)
            assertEquals(start + 8 * hour, it.endTime)
            assertEquals(5, it.sleepDetails.size)
        }
    }

    @Test
    fun stepsOfToday() {
        data.stepsToday = 4321
        // Calories are kept in tenths: 1234 comes back as 123.4.
        data.calorieTenthsToday = 1234
        data.metresToday = 3000
        connectAndBind()
        var steps = Triple(0, 0f, 0)
        ServiceSdkCommandV2.getStepData(StepDataCallback { step, kcal, dist -> steps = Triple(step, kcal, dist) })
        // Waits on the step count only; calories and distance are asserted once steps have
        // arrived.
        waitFor { steps.first == 4321 }
        assertEquals(123.4f, steps.second, 0.01f)
        assertEquals(3000, steps.third)
    }
}
