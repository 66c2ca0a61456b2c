/*
 * Runs continuous measurements on a ring over Bluetooth: it builds big-endian command frames,
 * sends each one through BtHelper.requestHex, and reads the reply to decide what the caller is
 * told. startMeasure, stopMeasure and getMeasureStatus each launch a coroutine in aLifeScope, run
 * the blocking request through Ktx.runIo, and check the reply bytes. The start and stop results go
 * to the shared continuousMeasureListener, which startMeasure sets and a successful stop clears.
 * Because of that, a start should come before the stop it pairs with. Status queries use their own
 * callback instead.
 */
package com.obdevex.ringsdk.measure

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toLongBig
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.ext.allNullOrZero
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.util.TimeUtil
import kotlinx.coroutines.delay
import kotlin.concurrent.thread
import kotlin.random.Random

object ContinuousMeasureManager : BaseManager() {

    /**
     * Set only by startMeasure and reset to 0 only when a successful stop clears its own listener;
     * nothing in this object reads it.
     */
    private var currentMeasureType = 0

    var continuousMeasureListener: ContinuousMeasureListener? = null

    fun startMeasure(
        ppiMeasureListener: ContinuousMeasureListener,
        measureType: Int,
        measureMode: Int = 1, timeout: Int = 0, wearMode: Int = 1
    ) {
        // Replaces any earlier listener at once, so a measurement still running stops sending
        // callbacks to its old listener.
        continuousMeasureListener = ppiMeasureListener
        currentMeasureType = measureType
        "stopMeasure(), Added measure listener.".logIx()

        aLifeScope.launch {
            // 0xFFFF means no time limit, so valid timeouts are capped just below it
            val timeoutMinute = when {
                // For example, 0 or -5 becomes 0xFFFF, 30 stays 30, and 70000 becomes 0xFFFE.
                timeout <= 0 -> 0xFFFF
                timeout >= 0xFFFF -> 0xFFFE
                else -> timeout
            }
            val bytes = Ktx.runIo {
                sendStartMeasure(
                    measureType = measureType,
                    measureMode = measureMode,
                    timeSeconds = timeoutMinute,
                    wearMode = wearMode
                )
            }.await().also { it.toString().logIx("已发送启动连续测量报文") }

            // A missing reply or one shorter than 5 bytes counts as failure and gives onStart(0).
            // Otherwise the fifth byte is the result: 0x01 gives onStart(1), and any other value
            // is passed through, so 0x03 gives onStart(3).
            if (bytes != null && bytes.size >= 5) {
                val success = bytes[4] == 0x01.toByte()
                "startMeasure(), Receive start measure ack, result=$success, MeasureType=$measureType".logIx()
                if (!success) {
                    continuousMeasureListener?.onStart(bytes[4].toInt())
                } else {
                    continuousMeasureListener?.onStart(1)
                }
            } else {
                continuousMeasureListener?.onStart(0)
            }
        }
    }

    fun stopMeasure(measureType: Int) {
        aLifeScope.launch {
            val bytes = Ktx.runIo {
                sendStopMeasure(measureType)
            }.await().also { it.toString().logIx("已发送停止连续测量报文") }

            if (bytes != null && bytes.size >= 5) {
                val success = bytes[4] == 0x01.toByte()
                "stopMeasure(), Receive stop measure ack, result=$success, MeasureType=$measureType".logIx()
                if (!success) {
                    // Unlike startMeasure, any result byte other than 0x01 becomes onEnd(0), and
                    // the listener stays registered.
                    continuousMeasureListener?.onEnd(0)
                } else {
                    // The listener and type stay set for 5 s after a successful ack, while the
                    // coroutine is suspended. Only then is onEnd(1) sent and the listener cleared,
                    // unless a new measurement has registered its own listener in the meantime.
                    val stoppedListener = continuousMeasureListener
                    delay(5000)
                    stoppedListener?.onEnd(1)
                    if (continuousMeasureListener === stoppedListener) {
                        currentMeasureType = 0
                        continuousMeasureListener = null
                    }
                    "stopMeasure(), Stopped measure successfully, Removed measure listener.".logIx()
                }
            } else {
                continuousMeasureListener?.onEnd(0)
            }
        }
    }

    fun getMeasureStatus(callback: MeasureStatusCallback) {
        aLifeScope.launch {
            val bytes = Ktx.runIo {
                sendQueryMeasureState()
            }.await().also { it.toString().logIx("已发送连续测量状态查询报文") }

            // 13 bytes is the sum of the field widths below; a shorter or missing reply falls
            // through to a default MeasureStatus().
            if (bytes != null && bytes.size >= 13) {
                // opcode(2) | status(1) | type(2) | start time(8)
                val (_, measureStatusB, measureTypeB, startTimeB) = bytes.split(2, 1, 2, 8)
                val measureStatus = measureStatusB.toIntBig()
                val measureType = measureTypeB.toIntBig()
                // A start-time field of all zero bytes is reported as 0L rather than decoded.
                val startTime = if (startTimeB.allNullOrZero()) {
                    0L
                } else {
                    startTimeB.toLongBig()
                }
                "getMeasureStatus(), Receive measure status ack, MeasureStatus=$measureStatus, MeasureType=$measureType, StartTime=${
                    TimeUtil.getTimeStr2(
                        startTime
                    )
                }".logIx()
                val measureStatusBack = MeasureStatus(
                    startTime,
                    measureType,
                    startTime,
                    measureStatus
                )
                // The callback is invoked through runMain, both here and on the failure path.
                runMain { callback.result(measureStatusBack) }
            } else {
                runMain { callback.result(MeasureStatus()) }
            }
        }
    }

    fun sendStartMeasure(
        measureType: Int,
        measureMode: Int = 1,
        timeSeconds: Int = 0xFFFF,
        wearMode: Int = 1,
        gender: Int = 0xFF,
        age: Int = 0xFF,
        height: Int = 0xFF,
        weight: Int = 0xFF
    ): ByteArray? {
        // Builds a 14-byte frame: 2-byte opcode, 2-byte type, then wear mode before measure mode
        // (the reverse of the parameter order), a 2-byte time and four 1-byte profile fields that
        // default to 0xFF.
        val cmd: ByteArray = ByteUtil.concatAll(
            44051.toByteBig(2),
            measureType.toByteBig(2),
            wearMode.toByteBig(1),
            measureMode.toByteBig(1),
            timeSeconds.toByteBig(2),
            gender.toByteBig(1),
            age.toByteBig(1),
            height.toByteBig(1),
            weight.toByteBig(1)
        )
        // Waits up to BT_RESPONSE_WAIT_TIME for a reply whose header is the given 2-byte value,
        // which is the request opcode plus one. Every send method here follows that pattern.
        return BtHelper.requestHex(
            cmd,
            44052.toByteBig(2),
            BtHelper.BT_RESPONSE_WAIT_TIME,
            ""
        )
    }

    /**
     * A 4-byte frame made of the opcode and the type. Its reply is read by stopMeasure.
     */
    fun sendStopMeasure(measureType: Int): ByteArray? {
        return BtHelper.requestHex(
            ByteUtil.concatAll(44053.toByteBig(2), measureType.toByteBig(2)),
            44054.toByteBig(2),
            BtHelper.BT_RESPONSE_WAIT_TIME,
            ""
        )
    }

    /**
     * Nothing in this object calls pause or resume; the raw reply is returned for the caller to
     * read.
     */
    fun sendPauseMeasure(measureType: Int): ByteArray? {
        return BtHelper.requestHex(
            ByteUtil.concatAll(44055.toByteBig(2), measureType.toByteBig(2)),
            44056.toByteBig(2),
            BtHelper.BT_RESPONSE_WAIT_TIME,
            ""
        )
    }

    fun sendResumeMeasure(measureType: Int): ByteArray? {
        return BtHelper.requestHex(
            ByteUtil.concatAll(44057.toByteBig(2), measureType.toByteBig(2)),
            44058.toByteBig(2),
            BtHelper.BT_RESPONSE_WAIT_TIME,
            ""
        )
    }

    /**
     * The frame is only the 2-byte opcode. getMeasureStatus reads the 13-byte reply.
     */
    fun sendQueryMeasureState(): ByteArray? {
        return BtHelper.requestHex(
            ByteUtil.concatAll(44049.toByteBig(2)),
            44050.toByteBig(2),
            BtHelper.BT_RESPONSE_WAIT_TIME,
            ""
        )
    }

    /**
     * Feeds the listener made-up data on a background thread with no exit condition. Every 40 ms
     * it builds a batch of 25 samples with a heart rate of 60 to 100 and a temperature of 36.5 to
     * 37.0 in 0.1 steps.
     */
    private fun startTestMeasurementThread() {
        thread {
            while (true) {
                val now = System.currentTimeMillis()
                val measureDataList = ArrayList<SamplingData.LovingSamplingData>().apply {
                    for (i in 1..25) {
                        val assSlice = SamplingData.LovingSamplingData(
                            time = System.currentTimeMillis(),
                            hr = (60..100).random(Random),
                            temp = (0..5).random(Random) * 0.1f + 36.5f,
                            axis_x = (-65535..65535).random(Random),
                            axis_y = (0..65535).random(Random),
                            axis_z = (-65535..0).random(Random)
                        )
                        add(assSlice)
                    }
                }
                // measureId and startTime both take the batch's timestamp, so each batch carries
                // its own id.
                val measureRawData = ContinuousMeasureData.LovingRawData(
                    device = currentMac,
                    measureId = now,
                    startTime = now,
                    frequency = 25,
                    sampleDatas = measureDataList
                )
                // The listener is read again on each pass, so batches go to whichever listener is
                // current and are dropped while it is null.
                continuousMeasureListener?.onReceiveData(measureRawData)
                Thread.sleep(40)
            }
        }
    }
}
