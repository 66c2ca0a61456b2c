/*
 * Feeds hand-built byte frames straight into the SDK's parsers and score functions, with no ring
 * or connection. record builds one 16-byte health record. The tests check several rules: decoding
 * and the dropping of empty or old records; the checks on sleep packets; the scaling of sport
 * minutes; and a few sleep and activity score results. Some parsers keep what they accept, for
 * example sleep data read back by date, so later calls in a test see earlier ones.
 */
package com.obdevex.ringsdk

import com.obdevex.aizo.ext.toByteArray
import com.obdevex.ringsdk.be.BeCmd
import com.obdevex.ringsdk.be.BeDataReceive
import com.obdevex.ringsdk.be.BeSleepDataTwoUtil
import com.obdevex.ringsdk.bean.HealthDataBean
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.callback.HealthDataCallback
import com.obdevex.ringsdk.score.HealthScoreAlgorithm
import com.obdevex.ringsdk.sport.BeSportDataUtil
import com.obdevex.ringsdk.util.TimeUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ring.RingCommands.Companion.cmd
import standin.ring.RingCommands.Companion.packed

/** The ring's packet parsers and the score rules. */
@RunWith(RobolectricTestRunner::class)
class ParserRulesTest {
    /**
     * Truncated to whole seconds so a time that goes through the byte encoding and back can be
     * compared with plain equality.
     */
    private val now = System.currentTimeMillis() / 1000 * 1000

    /** 16 bytes: packed time, hr, hrv, SpO2, stress, 64 bits with steps at 23, env. temp at 41, body temp at 52, SOS last. */
    private fun record(time: Long, hr: Int, steps: Long, env: Int, body: Int, sos: Int) =
        packed(time) + cmd(hr, 50, 98, 33) +
            ((steps shl 23) or (env.toLong() shl 12) or (body.toLong() shl 1) or sos.toLong()).let { bits -> ByteArray(8) { (bits shr (56 - 8 * it)).toByte() } }

    @Test
    fun healthRecordsAreDecodedAndEmptyOrStaleOnesDropped() {
        val received = mutableListOf<HealthDataBean>()
        // Constant.healthDataCallback is a shared list; clearing it leaves this listener as the
        // only one that receives the frame.
        Constant.healthDataCallback.clear()
        Constant.healthDataCallback += object : HealthDataCallback {
            override fun onReceive(data: List<HealthDataBean>) { received += data }
            override fun onFinish(time: Long) {}
        }
        // Header, then three 16-byte records: a valid one (hr 71, 1234 steps, env 251, body 366,
        // SOS 1), an all-zero one, and one dated 40 days ago. Only the first may come through.
        val frame = cmd(0xCC, 0x62) + record(now, 71, 1234, 251, 366, 1) + ByteArray(16) + record(now - 40 * 86_400_000L, 80, 1, 1, 1, 0)
        // cmdCommandRel is a suspend function, so runBlocking waits for it; its results arrive
        // through the listener, not as a return value.
        runBlocking { BeDataReceive.cmdCommandRel(BeCmd.HEALTH_DATA, frame) }
        assertEquals(1, received.size)
        val r = received[0]
        assertEquals(now, r.time)
        assertEquals(1234L, r.step)
        // hrv 50, SpO2 98 and stress 33 are the fixed bytes that record always writes after the
        // heart rate.
        assertEquals(listOf(71, 50, 98, 33, 1), listOf(r.hr, r.hrv, r.bo, r.stress, r.sos))
        // The body temperature travels in tenths of a degree: 366 becomes 36.6, and the
        // environment value 251 likewise becomes 25.1.
        assertEquals(36.6f, r.temp, 0.01f)
        assertEquals(25.1f, r.envtp, 0.01f)
    }

    @Test
    fun sleepPacketsRejectBadIdsAndShortNapLists() {
        // a detail packet whose sleep id lies before the accepted range is refused
        assertEquals(0, BeSleepDataTwoUtil.parseSleepDetailPkt(cmd(0xCC, 0x72) + packed(now - 40 * 86_400_000L) + ByteArray(8)))
        // a summary announcing two naps but carrying one is refused; one nap is taken
        val nap = AizoTime.bytes(now - 3_600_000L) + AizoTime.bytes(now - 1_800_000L) + ByteArray(2)
        // After 24 zero bytes, a count of 2 is followed by only one nap (start, end, two more
        // bytes), so the packet is rejected and 0 is returned.
        assertEquals(0, BeSleepDataTwoUtil.parseSleepTotalPkt(cmd(0xCC, 0x82) + ByteArray(24) + cmd(2) + nap))
        // The same nap with a count of 1 is accepted and one nap is counted.
        assertEquals(1, BeSleepDataTwoUtil.parseSleepTotalPkt(cmd(0xCC, 0x82) + ByteArray(24) + cmd(1) + nap))
        // The accepted nap was stored: reading back the sleep date of its start time, one hour
        // before now, gives exactly one record.
        assertEquals(1, BeSleepDataTwoUtil.returnSleepData(TimeUtil.getSleepDate(now - 3_600_000L)).size)
    }

    @Test
    fun sportMinutesAreScaledAndAnUnsetMinuteIsDropped() {
        // One 16-byte minute: time 12, calories 125, 900 steps in four bytes, distance 37, two
        // zero bytes, hr 140 and a zero byte, pace 330.
        val minute = 12.toByteArray(2) + 125.toByteArray(2) + 900.toByteArray(4) + 37.toByteArray(2) + ByteArray(2) + cmd(140, 0) + 330.toByteArray(2)
        // The non-null assertion matters because null is how the parser drops a minute.
        val detail = BeSportDataUtil.parseSportDetailBytes(now, 1, minute)!!
        assertEquals(listOf(12L, 900L), listOf(detail.time, detail.step))
        // Worked scaling: calories 125 become 12.5, distance 37 becomes 370, and pace 330 stays
        // 330.
        assertEquals(listOf(12.5f, 370f, 330f), listOf(detail.calorie, detail.dist, detail.pace))
        assertEquals(140, detail.hr)
        // Only the first two bytes change, to 0xFFFF; the other 14 bytes are the valid minute, so
        // the null comes from the unset time field alone.
        assertNull(BeSportDataUtil.parseSportDetailBytes(now, 1, 0xFFFF.toByteArray(2) + minute.copyOfRange(2, 16)))
    }

    @Test
    fun sleepScoreRules() {
        val date = TimeUtil.cleanDay(now)
        // With no sleep records at all the overall sleep score is 0.
        assertEquals(0, HealthScoreAlgorithm.calculateSleepScore(date, emptyList(), emptyList()).sleepScore)
        // A night of 525 minutes (180 deep + 240 light + 60 REM + 45 awake) with two awakenings,
        // scored to 95 deep, 100 duration and 65 restfulness.
        val night = SleepRecord(date = date, sleepType = 0, deepDuration = 180, lightDuration = 240, remDuration = 60, awakeDuration = 45, awakeTimes = 2, totalDuration = 525)
        val score = HealthScoreAlgorithm.calculateSleepScore(date, listOf(night), emptyList())
        assertEquals(95, score.deepSleepScore)
        assertEquals(100, score.sleepDurationScore)
        assertEquals(65, score.restfulnessScore)
    }

    @Test
    fun activityScoreRules() {
        // Yesterday's start of day.
        val date = TimeUtil.cleanDay(now) - 86_400_000L
        // no calories, no sport: the daily goal and the exercise scores are 0
        val idle = HealthScoreAlgorithm.calculateHealthScore(date, emptyList(), emptyList(), emptyList(), emptyList()).activityScore!!
        // The daily goal, exercise frequency and exercise volume scores all fall to 0.
        assertEquals(listOf(0, 0, 0), listOf(idle.meatDailyGoalScore, idle.exerciseFrequencyScore, idle.exerciseVolumeScore))
    }

    /**
     * Nap start and end times are encoded with AizoComUtil.getTimeByte, not with packed, which the
     * other records in this class use.
     */
    private object AizoTime {
        fun bytes(t: Long): ByteArray = com.obdevex.aizo.util.AizoComUtil.getTimeByte(t)
    }
}
