// Stand-in for the ring's firmware: its answers to the ring SDK's commands (battery, health, sleep,
// steps, PPI raw data, measurements, ECG, sport, vibration, touch, SOS, OTA precheck, settings),
// built from the run's RingData. RingStandIn hands it every payload it does not answer itself.
package standin.ring

import com.obdevex.aizo.ext.appendToBytes
import com.obdevex.aizo.ext.toByteArray
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.ringsdk.be.BeCmd
import com.obdevex.ringsdk.util.TimeUtil
import java.util.Calendar
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class RingCommands(private val ring: RingStandIn, val data: RingData = RingData()) : RingAnswers {
    private val later = Executors.newSingleThreadScheduledExecutor { Thread(it, "ring-commands").apply { isDaemon = true } }

    override fun answer(payload: ByteArray): List<ByteArray> = synchronized(data) {
        val a = payload[0].toInt() and 0xff
        val b = payload[1].toInt() and 0xff
        val p = payload.copyOfRange(2, payload.size)
        when (a shl 8 or b) {
            BeCmd.POWER_QUERY.toIntBig() -> listOf(cmd(0x79, 0x01, data.workingMode, data.battery))
            0x3333 -> listOf(cmd(0x73, 0x73) + time6(System.currentTimeMillis()) + data.stepsToday.toByteArray(4) + data.calorieTenthsToday.toByteArray(4) + data.metresToday.toByteArray(4))
            0xCC61 -> paced(health(day(p)))
            0xCC81, BeCmd.SLEEP_DATA_QUERY.toIntBig() -> paced(sleepTotal(day(p)))
            0xCC71 -> paced(sleepDetail(day(p)))
            0xCC21 -> paced(rawData(p))
            BeCmd.EMOTION_INTERVAL_GET.toIntBig() -> listOf(cmd(0x21, 0x20, 12) + data.emotionInterval.toByteArray(2) + byteArrayOf(0))
            BeCmd.EMOTION_INTERVAL_SET.toIntBig() -> { data.emotionInterval = u16(p, 1); listOf(cmd(0x21, 0x21, 12, 1)) }
            0x2210 -> listOf(cmd(0x21, 0x10, data.measureInterval, data.defaultMeasureInterval, data.measureIntervals.size) + data.measureIntervals.map { it.toByte() })
            0x2211 -> { data.measureInterval = p[0].toInt() and 0xff; listOf(cmd(0x21, 0x11, 1)) }
            BeCmd.MEASURE.toIntBig() -> measure(p[0].toInt(), p[1].toInt())
            BeCmd.ECG_INIT.toIntBig() -> listOf(BeCmd.ECG_INIT_REPLY + byteArrayOf(1))
            0xAC13 -> listOf(cmd(0xAC, 0x14, p[0].toInt(), p[1].toInt(), 1))
            0xAC15 -> listOf(cmd(0xAC, 0x16, p[0].toInt(), p[1].toInt(), 1))
            0xAC11 -> listOf(cmd(0xAC, 0x12, 0, 0, 0) + ByteArray(8))
            0x2020 -> listOf(cmd(0x40, 0x40, data.otaStatus))
            0x1009 -> { data.lastDeviceSet = p[0].toInt(); listOf(cmd(0x20, 0x09, p[0].toInt(), 1)) }
            0x1008 -> listOf(cmd(0x11, 0x08, 1))
            0x1610 -> listOf(cmd(0x16, 0x20, 1))
            0x1611 -> { (0 until (p[0].toInt())).forEach { data.vibrateToggles[p[1 + 2 * it].toInt()] = p[2 + 2 * it].toInt() }; listOf(cmd(0x16, 0x21, 1)) }
            0x1612 -> listOf(cmd(0x16, 0x22, p[0].toInt()) + data.vibrateToggles.flatMap { (t, s) -> listOf(t.toByte(), s.toByte()) })
            0x1613 -> { data.warnings[p[0].toInt()] = p.copyOf(8); listOf(cmd(0x16, 0x23, 1)) }
            0x1614 -> listOf(cmd(0x16, 0x24, p[0].toInt()) + data.warnings.values.appendToBytes())
            0x3434 -> alarm(p)
            0x3435 -> listOf(cmd(0x34, 0x36) + time6(System.currentTimeMillis()) + data.alarms.values.appendToBytes())
            0x811D -> listOf(cmd(0x81, 0x2D, data.touchSleepSwitch))
            0x811E -> { data.touchSleepSwitch = p[0].toInt(); listOf(cmd(0x81, 0x2E, 1)) }
            0x8117 -> listOf(cmd(0x81, 0x27, data.touchWorkState))
            0x8118 -> { data.touchWorkState = p[0].toInt(); listOf(cmd(0x81, 0x28, 1)) }
            0x811B -> listOf(cmd(0x81, 0x2B, data.videoMode))
            0x811C -> { data.videoMode = p[0].toInt(); listOf(cmd(0x81, 0x2C, 1)) }
            0x8131 -> listOf(cmd(0x82, 0x41, data.sosState))
            0x8132 -> { data.sosState = p[0].toInt(); listOf(cmd(0x82, 0x42, 1)) }
            0x8103 -> listOf(cmd(0x82, 0x03, data.touchAppSwitch, data.touchMode))
            0x8104 -> { data.touchAppSwitch = p[0].toInt(); data.touchMode = p[1].toInt(); listOf(cmd(0x82, 0x04, 1)) }
            0x810A -> listOf(cmd(0x82, 0x0A, 1))
            0xEA01 -> { data.vibrationModes[p[0].toInt()] = IntArray(4) { p[it].toInt() and 0xff }; listOf(cmd(0xEA, 0x11, 1)) }
            0xEA02 -> listOf(cmd(0xEA, 0x12) + data.vibrationModes.values.map { m ->
                byteArrayOf(m[0].toByte(), m[1].toByte(), m[2].toByte(), m[3].toByte(), 0, 0, 0, 0) }.appendToBytes())
            0x9610 -> listOf(cmd(0x96, 0x20, if (data.sportRunning != null) 1 else 0, data.sportRunning?.first ?: 0) +
                (data.sportRunning?.let { time6(it.second) } ?: ByteArray(6)))
            0x9611 -> { data.sportRunning = p[6].toInt() to AizoComUtil.getTimeLong(p.copyOf(6)); data.sportPaused = false; sportReply(0x21, p) }
            0x9612 -> { data.sportPaused = true; sportReply(0x22, p) }
            0x9613 -> { data.sportPaused = false; sportReply(0x23, p) }
            0x9614 -> { data.sportRunning = null; sportReply(0x24, p) }
            0x9615 -> { data.sports.removeAll { time6(it.start).contentEquals(p.copyOf(6)) }; sportReply(0x25, p) }
            0x9636 -> sportLive(p)
            0x9631 -> data.sports.firstOrNull()?.let { listOf(sportTotal(it)) } ?: emptyList()
            0x9632 -> sport(p)?.let { listOf(sportDetail(it)) } ?: emptyList()
            0x9633 -> sport(p)?.let { listOf(cmd(0x96, 0x43) + time6(it.start)) } ?: emptyList()
            0xAB11 -> listOf(hex(BeCmd.FETCH_REASON_REPLY) + byteArrayOf(0, 0))
            else -> emptyList()
        }
    }

    /**
     * A transfer of several packets: the first goes at once, the others follow 40 ms apart, as the
     * ring sends them (the SDK handles each packet on its own thread).
     */
    private fun paced(packets: List<ByteArray>): List<ByteArray> {
        packets.drop(1).forEachIndexed { i, packet -> later.schedule({ ring.push(packet) }, 40L * (i + 1), TimeUnit.MILLISECONDS) }
        return packets.take(1)
    }

    /** The ring reports a tap or gesture on its touch area (8-byte events: time and event type). */
    fun pushTouchEvent(type: Int) = ring.push(cmd(0x81, 0x61) + time6(System.currentTimeMillis()) + type.toByteArray(2))

    /** The ring reports its SOS switch. */
    fun pushSosState(state: Int) = ring.push(cmd(0x82, 0x41, state))

    private fun measure(type: Int, op: Int): List<ByteArray> {
        val ack = BeCmd.MEASURE_REPLY + byteArrayOf(type.toByte(), 1)
        // ECG: the samples follow once the app has started listening
        if (type == 4 && op == 0) later.schedule({ ecg() }, 300, TimeUnit.MILLISECONDS)
        if (op != 0 && op != 3) return listOf(ack)
        val now = time6(System.currentTimeMillis())
        val value = data.measures[type] ?: return listOf(ack)
        // The stored value from RingData.measures follows the ack at once, with no time spent
        // measuring as a real sensor would take.
        return listOf(ack) + when (type) {
            1 -> listOf(cmd(0x71, 0x71) + now + byteArrayOf(value.toByte()))
            2 -> listOf(cmd(0x72, 0x72) + now + byteArrayOf(value.toByte()))
            6 -> listOf(cmd(0x71, 0x75) + now + value.toByteArray(2) + 250.toByteArray(2))
            9 -> listOf(cmd(0x71, 0x72) + now + byteArrayOf(value.toByte()))
            else -> emptyList()
        }
    }

    /** ECG packets (37 12): time, 250 Hz, packet number, bytes, 2 bytes a sample (little-endian, tenths), then the end (37 14). */
    private fun ecg() {
        val start = time6(System.currentTimeMillis())
        // Each 50-sample packet holds 200 ms of signal at 250 Hz, but packets go out every 40 ms,
        // five times faster than real time.
        data.ecg.chunked(50).forEachIndexed { i, chunk ->
            Thread.sleep(40)
            val values = chunk.flatMap { v -> (v * 10).toInt().let { listOf(it.toByte(), (it shr 8).toByte()) } }.toByteArray()
            ring.push(cmd(0x37, 0x12) + start + 250.toByteArray(2) + (i + 1).toByteArray(2) + values.size.toByteArray(2) + byteArrayOf(2, 0) + values)
        }
        Thread.sleep(40)
        ring.push(cmd(0x37, 0x14) + start)
    }

    /** CC62 packets of 16-byte records for the day, then CC64. */
    private fun health(day: Long): List<ByteArray> {
        val records = data.health.filter { it.time in day until day + DAY }.map { record(it) }
        return records.chunked(14).map { hex(BeCmd.HEALTH_DATA) + it.appendToBytes() } +
            listOf(hex(BeCmd.HEALTH_END) + time6(day))
    }

    /** Packed time, hr, hrv, SpO2, stress, then 64 bits: steps at 23, env. temperature at 41, body temperature at 52, SOS at 63. */
    private fun record(s: HealthSample): ByteArray {
        var bits = (s.steps.toLong() and 0x3FFFF) shl (64 - 41)
        bits = bits or (((s.envTemp * 10).toLong() and 0x7FF) shl (64 - 52))
        bits = bits or (((s.bodyTemp * 10).toLong() and 0x7FF) shl (64 - 63))
        if (s.sos) bits = bits or 1
        return packed(s.time) + byteArrayOf(s.hr.toByte(), s.hrv.toByte(), s.bo.toByte(), s.stress.toByte()) + ByteArray(8) { (bits shr (56 - 8 * it)).toByte() }
    }

    /** CC82 (sleep summary fields, then the naps), then CC84 with the night's end; a day without a night gets CC84 with the day alone. */
    private fun sleepTotal(day: Long): List<ByteArray> {
        val night = night(day) ?: return listOf(hex(BeCmd.SLEEP_TOTAL_END) + time6(day))
        val naps = data.naps.filter { TimeUtil.getSleepDate(it.first) == day }
        val fixed = ByteArray(24).also { time6(night.stages.first().first).copyInto(it, 12); time6(night.end).copyInto(it, 18) }
        val nap = byteArrayOf(naps.size.toByte()) + naps.map { time6(it.first) + time6(it.second) + ByteArray(2) }.appendToBytes()
        return listOf(hex(BeCmd.SLEEP_TOTAL) + fixed + nap, hex(BeCmd.SLEEP_TOTAL_END) + time6(night.end))
    }

    /** CC72 packets (sleep id, then 8-byte stage records), then CC74 with the night's end; a day without a night gets CC74 with the day alone. */
    private fun sleepDetail(day: Long): List<ByteArray> {
        val night = night(day) ?: return listOf(hex(BeCmd.SLEEP_DETAIL_END) + time6(day))
        val id = packed(night.stages.first().first)
        val records = (night.stages + (night.end to 3)).map { (time, mode) -> stage(time, mode) }
        return records.chunked(28).map { hex(BeCmd.SLEEP_DETAIL) + id + it.appendToBytes() } +
            listOf(hex(BeCmd.SLEEP_DETAIL_END) + time6(night.end))
    }

    private fun night(day: Long) = data.sleep.firstOrNull { TimeUtil.getSleepDate(it.end) == day }

    /** The day bits (year, month, day after one unused bit), then minutes since that midnight, the flag and the mode. */
    private fun stage(time: Long, mode: Int): ByteArray {
        val c = Calendar.getInstance().apply { timeInMillis = time }
        val dayBits = ((c.get(Calendar.YEAR) - 2000) shl 9) or ((c.get(Calendar.MONTH) + 1) shl 5) or c.get(Calendar.DAY_OF_MONTH)
        val minutes = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE)
        return dayBits.toByteArray(2) + ByteArray(2) + minutes.toByteArray(2) + byteArrayOf(0, (mode and 0xF).toByte())
    }

    /** CC22 packets of the day's PPI measurements (type 6), then CC24 with the last packet number and the checksum. */
    private fun rawData(p: ByteArray): List<ByteArray> {
        val time = p.copyOf(6)
        val type = p[6].toInt()
        val ackFreq = p[7].toInt()
        val first = u16(p, 8)
        val day = day(p)
        val block = if (type != 6) ByteArray(0) else data.ppi.filter { it.time in day until day + DAY }.map { m ->
            (16 + 2 * m.intervals.size).toByteArray(2) + time6(m.time) + byteArrayOf(2, 1) + ByteArray(6) + m.intervals.flatMap { listOf((it shr 8).toByte(), it.toByte()) }
        }.appendToBytes()
        val chunks = block.toList().chunked(200)
        val packets = chunks.mapIndexed { i, chunk ->
            hex(BeCmd.RAW_DATA) + time + byteArrayOf(type.toByte(), ackFreq.toByte()) + first.toByteArray(2) + (first + i).toByteArray(2) +
                byteArrayOf(if (i == chunks.size - 1) 1 else 0, chunk.size.toByte()) + chunk.toByteArray()
        }
        val checksum = (0 until block.size / 2).sumOf { u16(block, it * 2) } % 65536
        return packets + listOf(hex(BeCmd.RAW_DATA_END) + time + byteArrayOf(type.toByte()) + (first + chunks.size - 1).toByteArray(2) + checksum.toByteArray(2))
    }

    private fun alarm(p: ByteArray): List<ByteArray> {
        val entry = p.copyOfRange(6, 44)
        if (p[44].toInt() == 2) data.alarms.remove(entry[0].toInt()) else data.alarms[entry[0].toInt()] = entry
        return listOf(cmd(0x74, 0x74) + time6(System.currentTimeMillis()) + byteArrayOf(1))
    }

    private fun sportReply(code: Int, p: ByteArray) = listOf(cmd(0x96, code) + p.copyOf(6) + byteArrayOf(1))

    private fun sport(p: ByteArray) = data.sports.firstOrNull { time6(it.start).contentEquals(p.copyOf(6)) }

    /** 96 41: id, type, duration, tenths of kcal, steps, tens of metres, average heart rate. */
    private fun sportTotal(s: SportSession) = cmd(0x96, 0x41) + time6(s.start) + byteArrayOf(s.type.toByte(), 0) + s.seconds.toByteArray(2) +
        s.calorieTenths.toByteArray(2) + s.steps.toByteArray(4) + (s.metres / 10).toByteArray(2) + ByteArray(2) + byteArrayOf(s.avgHr.toByte(), 0) + ByteArray(2)

    /** 96 42: id, type, 9 bytes, then 16-byte minutes. */
    private fun sportDetail(s: SportSession) = cmd(0x96, 0x42) + time6(s.start) + byteArrayOf(s.type.toByte()) + ByteArray(9) +
        s.samples.map { sample(it) }.appendToBytes()

    private fun sample(m: SportSample) = m.minute.toByteArray(2) + m.calorieTenths.toByteArray(2) + m.steps.toByteArray(4) + (m.metres / 10).toByteArray(2) +
        ByteArray(2) + byteArrayOf(m.hr.toByte(), 0) + m.pace.toByteArray(2)

    /** 96 46: id, type, state (1 running, 2 paused, 3 ended), then the running session's last minute. */
    private fun sportLive(p: ByteArray): List<ByteArray> {
        val running = data.sportRunning
        val state = if (running == null) 3 else if (data.sportPaused) 2 else 1
        val last = data.sports.firstOrNull { it.start == running?.second }?.samples?.lastOrNull()
        return listOf(cmd(0x96, 0x46) + p.copyOf(6) + byteArrayOf(p[6], state.toByte()) + (if (state == 3 || last == null) ByteArray(16) else sample(last)))
    }

    /** 00:00 of the day a request's 6-byte time falls on. */
    private fun day(p: ByteArray) = TimeUtil.cleanDay(AizoComUtil.getTimeLong(p.copyOf(6)))

    companion object {
        private const val DAY = 24 * 60 * 60 * 1000L

        fun cmd(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }
        fun hex(c: String) = cmd(c.substring(0, 2).toInt(16), c.substring(2, 4).toInt(16))
        /** The big-endian unsigned 16-bit value at [at]. */
        fun u16(b: ByteArray, at: Int) = b.copyOfRange(at, at + 2).toIntBig()
        fun time6(t: Long): ByteArray = AizoComUtil.getTimeByte(t)

        /** The packed 4-byte time: year-2000 (6 bits), month, day, hour, minute, second. */
        fun packed(t: Long): ByteArray {
            val c = Calendar.getInstance().apply { timeInMillis = t }
            val v = ((c.get(Calendar.YEAR) - 2000) shl 26) or ((c.get(Calendar.MONTH) + 1) shl 22) or (c.get(Calendar.DAY_OF_MONTH) shl 17) or
                (c.get(Calendar.HOUR_OF_DAY) shl 12) or (c.get(Calendar.MINUTE) shl 6) or c.get(Calendar.SECOND)
            return v.toByteArray(4)
        }
    }
}
