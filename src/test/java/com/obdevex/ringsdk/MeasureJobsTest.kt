/*
 * Runs the SDK's measuring jobs through ServiceSdkCommandV2 against a bound ring and checks what
 * their callbacks report. The ring's values come from data, which a test sets before
 * connectAndBind where it needs them. ring.answers can replace the ring's reply for one command
 * while handing the rest to commands. Each job reports asynchronously, so every test records into
 * a local from its callback and waits on that.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.BeCmd
import com.obdevex.ringsdk.bean.ECGData
import com.obdevex.ringsdk.ecg.ECGCallback
import com.obdevex.ringsdk.heartrate.MeasureTimeData
import com.obdevex.ringsdk.measure.ContinuousMeasureData
import com.obdevex.ringsdk.measure.ContinuousMeasureListener
import com.obdevex.ringsdk.measure.MeasureResult
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.ring.RingAnswers

/** Measuring: the automatic interval, one measurement now, continuous measuring, ECG. */
class MeasureJobsTest : RingSdkTestBase() {

    @Test
    fun automaticIntervalIsSetAndRead() {
        connectAndBind()
        var set = false
        ServiceSdkCommandV2.setDeviceMeasureTime(10) { set = it }
        waitFor { set }
        var read: MeasureTimeData? = null
        ServiceSdkCommandV2.getDeviceMeasureTime { read = it }
        waitFor { read != null }
        // Reading after setting shows that the interval was kept, and the list of offered
        // intervals comes with it.
        assertEquals(10, read!!.currentInterval)
        assertEquals(listOf(10, 30, 60), read!!.intervalList)
    }

    @Test
    fun instantMeasurementsReportTheirResults() {
        // measures is keyed by measurement type: type 1 gives heart rate 77, and type 6 gives body
        // temperature in tenths, so 368 reads 36.8.
        data.measures[1] = 77
        data.measures[6] = 368
        connectAndBind()
        val results = mutableListOf<MeasureResult>()
        ServiceSdkCommandV2.instantMeasurement(1, 0) { results += it }
        // The wait looks for any result with 77, not just the first result.
        waitFor { results.any { it.heartrate == 77 } }
        ServiceSdkCommandV2.instantMeasurement(6, 0) { results += it }
        // For temperature the wait needs a successful type-6 result; last{} takes the latest one
        // in case several arrive.
        waitFor { results.any { it.type == 6 && it.result } }
        assertEquals(36.8f, results.last { it.type == 6 }.bodytemp, 0.01f)
    }

    @Test
    fun anInstantTemperatureReportsTheEnvironmentTemperatureInDegrees() {
        data.measures[6] = 368
        connectAndBind()
        val results = mutableListOf<MeasureResult>()
        ServiceSdkCommandV2.instantMeasurement(6, 0) { results += it }
        waitFor { results.any { it.type == 6 && it.result } }
        // the ring sends 250 tenths
        assertEquals(25.0f, results.last { it.type == 6 }.envtemp, 0.01f)
    }

    @Test
    fun aShortMeasurementReplyIsReportedAsNoResult() {
        connectAndBind()
        // answers is replaced after binding, so the bind uses the normal replies. From here only a
        // 31 51 payload gets the bare reply header plus one byte; every other payload goes to
        // commands.answer.
        ring.answers = RingAnswers { p -> if (p[0] == 0x31.toByte() && p[1] == 0x51.toByte()) listOf(BeCmd.MEASURE_REPLY + byteArrayOf(1)) else commands.answer(p) }
        val results = mutableListOf<MeasureResult>()
        ServiceSdkCommandV2.instantMeasurement(1, 0) { results += it }
        waitFor { results.isNotEmpty() }
        // A reply this short carries no value, yet the callback is still called, with result
        // false.
        assertEquals(false, results[0].result)
    }

    @Test
    fun continuousMeasuringStartsAndEnds() {
        connectAndBind()
        val events = mutableListOf<String>()
        ServiceSdkCommandV2.startContinuousMeasure(object : ContinuousMeasureListener {
            override fun onStart(result: Int) { events += "start $result" }
            override fun onEnd(result: Int) { events += "end $result" }
            override fun onReceiveData(data: ContinuousMeasureData) {}
        }, 1)
        waitFor { "start 1" in events }
        ServiceSdkCommandV2.stopContinuousMeasure(1)
        waitFor(30) { "end 1" in events }
    }

    @Test
    fun aStopNeitherHoldsUpNorEndsTheNextMeasurement() {
        connectAndBind()
        val events = mutableListOf<String>()
        fun listener(name: String) = object : ContinuousMeasureListener {
            override fun onStart(result: Int) { events += "$name start $result" }
            override fun onEnd(result: Int) { events += "$name end $result" }
            override fun onReceiveData(data: ContinuousMeasureData) {}
        }
        ServiceSdkCommandV2.startContinuousMeasure(listener("first"), 1)
        waitFor { "first start 1" in events }
        ServiceSdkCommandV2.stopContinuousMeasure(1)
        // the ring has acknowledged the stop
        waitFor { ring.received.any { it[0] == 0xAC.toByte() && it[1] == 0x15.toByte() } }
        // Half a second of real time passes after the acknowledgement before the second start.
        val acked = System.currentTimeMillis() + 500
        waitFor { System.currentTimeMillis() > acked }
        ServiceSdkCommandV2.startContinuousMeasure(listener("second"), 1)
        waitFor { "second start 1" in events }
        waitFor(30) { "first end 1" in events }
        // The list must match exactly: the second measurement starts before the first one's end
        // arrives, and that end does not end the second, since no "second end" may appear.
        assertEquals(listOf("first start 1", "second start 1", "first end 1"), events)
    }

    @Test
    fun ecgStartsDeliversItsSamplesAndStops() {
        // 150 samples, from 0.00 upward in steps of 0.01.
        data.ecg = List(150) { it / 100f }
        connectAndBind()
        var initialised = false
        ServiceSdkCommandV2.initializeECGDevice { initialised = it }
        // The device is initialised, and its callback reports true, before the measurement starts.
        waitFor { initialised }
        val received = mutableListOf<ECGData>()
        var finished: List<ECGData>? = null
        ServiceSdkCommandV2.startECGMeasurement(object : ECGCallback {
            override fun onStart() {}
            override fun onError(type: Int) {}
            override fun onReceive(list: List<ECGData>) { received += list }
            // toList() copies the list, so later changes to the one the SDK passed do not alter
            // what the test checks.
            override fun onFinish(list: List<ECGData>, hrv: Float, hr: Int) { finished = list.toList() }
        })
        waitFor { finished != null }
        // All 150 samples must arrive through onReceive, in however many batches.
        assertEquals(150, received.size)
        assertEquals(1.4f, received.last().ecgValue, 0.01f)
        var stopped = false
        // Stopping is checked only by its callback being called.
        ServiceSdkCommandV2.stopECGMeasurement { stopped = true }
        waitFor { stopped }
    }
}
