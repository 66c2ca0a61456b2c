/*
 * Tests a sport session driven by the SDK against a ring whose data already holds a session of
 * type 1. The first test issues start, status, live data, pause, resume and stop one after
 * another, waiting for each callback before the next call. It expects every command result to be 1
 * and the final record to carry the session's steps and samples. The second test fetches the
 * stored record and waits for the SDK to delete it on the ring. It then adds the session back and
 * uses stop-and-get-record.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.bean.SportLiveData
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.bean.SportStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import standin.ring.SportSample
import standin.ring.SportSession

/** A sport session: start, status, live data, pause, resume, stop, stop-and-get-record, records. */
class SportJobsTest : RingSdkTestBase() {
    /**
     * Thirty minutes ago, in whole seconds, so it matches the start time the ring reports.
     */
    private val start = System.currentTimeMillis() / 1000 * 1000 - 1800_000L
    /**
     * Type 1, 1800 seconds, 3000 steps, with two samples; the second sample's heart rate, 125, is
     * what live data should report.
     */
    private val session = SportSession(1, start, 1800, 1500, 3000, 2500, 120,
        listOf(SportSample(1, 50, 100, 80, 110, 360), SportSample(2, 100, 200, 170, 125, 350)))

    @Test
    fun aSessionRunsAndReportsItsState() {
        // Filled before connecting, so the ring already holds the session when the SDK asks.
        data.sports += session
        connectAndBind()
        val results = mutableListOf<Int>()
        ServiceSdkCommandV2.sportStart(1, start) { results += it }
        waitFor { results.size == 1 }
        var status: SportStatus? = null
        ServiceSdkCommandV2.getSportStatus { status = it }
        waitFor { status != null }
        // The ring reports type 1, state 1 and the same start time.
        assertEquals(SportStatus(1, 1, start), status)
        var live: SportLiveData? = null
        ServiceSdkCommandV2.getSportLiveData(1, start) { live = it }
        waitFor { live != null }
        assertEquals(125, live!!.hr)
        ServiceSdkCommandV2.sportPause(1, start) { results += it }
        waitFor { results.size == 2 }
        ServiceSdkCommandV2.sportResume(1, start) { results += it }
        waitFor { results.size == 3 }
        val records = mutableListOf<SportRecord?>()
        // sportStop takes two callbacks: the first for its result, the second for the record it
        // fetches.
        ServiceSdkCommandV2.sportStop(1, start, { results += it }) { records += it }
        waitFor { records.isNotEmpty() }
        // Start, pause, resume and stop each answered 1.
        assertEquals(listOf(1, 1, 1, 1), results)
        assertEquals(3000L, records[0]!!.steps)
        // One sport detail for each of the session's two samples.
        assertEquals(2, records[0]!!.sportDetails.size)
    }

    @Test
    fun stopAndGetRecordAndTheRecordsOnTheRing() {
        data.sports += session
        connectAndBind()
        val records = mutableListOf<SportRecord?>()
        ServiceSdkCommandV2.getSportRecord { records += it }
        waitFor { records.size == 1 }
        // The duration comes from the session's 1800 seconds.
        assertEquals(1800L, records[0]!!.duration)
        // once it has the record, the SDK deletes it on the ring
        waitFor { data.sports.isEmpty() }
        // Added again because the SDK removed it after fetching the record.
        data.sports += session
        var result = -1
        val stopped = mutableListOf<SportRecord?>()
        // Called with the start time first and the type second, the reverse of the other sport
        // calls in this class.
        ServiceSdkCommandV2.sportStopAndGetRecord(start, 1, { result = it }) { stopped += it }
        waitFor { stopped.isNotEmpty() }
        assertEquals(1, result)
        assertNotNull(stopped[0])
    }
}
