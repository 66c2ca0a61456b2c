// Stand-in for the ring's firmware: the data and settings it holds. A run or a test fills it;
// RingCommands answers the ring SDK's requests from it.
package standin.ring

/** One health record: heart rate, HRV, SpO2, stress, steps, temperatures in °C and the SOS flag. */
data class HealthSample(
    val time: Long, val hr: Int, val hrv: Int, val bo: Int, val stress: Int,
    val steps: Int, val bodyTemp: Float, val envTemp: Float, val sos: Boolean = false
)

/** One night: each stage (mode: 1 light, 2 deep, 3 awake, 5 REM) from its time to the next; [end] closes the last. */
data class SleepNight(val stages: List<Pair<Long, Int>>, val end: Long)

/** One PPI measurement: its time and its intervals in milliseconds. */
data class PpiMeasurement(val time: Long, val intervals: List<Int>)

/** One sport minute: minutes since the start, tenths of kcal, steps, metres, heart rate, pace in s/km. */
data class SportSample(val minute: Int, val calorieTenths: Int, val steps: Int, val metres: Int, val hr: Int, val pace: Int)

/** One recorded sport session. */
data class SportSession(
    val type: Int, val start: Long, val seconds: Int, val calorieTenths: Int, val steps: Int,
    val metres: Int, val avgHr: Int, val samples: List<SportSample>
)

class RingData {
    /**
     * Stays as set; nothing here drains or charges it as a real ring's battery would.
     */
    var battery = 80
    var workingMode = 0
    val health = mutableListOf<HealthSample>()
    val sleep = mutableListOf<SleepNight>()
    /** Naps: start and end. */
    val naps = mutableListOf<Pair<Long, Long>>()
    var stepsToday = 0
    var calorieTenthsToday = 0
    var metresToday = 0
    /** What a measurement finds, by measurement type: 1 heart rate, 2 SpO2, 6 body temperature ×10, 9 stress. */
    val measures = mutableMapOf(1 to 72, 2 to 98, 6 to 365, 9 to 30)
    val ppi = mutableListOf<PpiMeasurement>()
    /** ECG samples in mV, sent at 250 Hz. */
    var ecg: List<Float> = List(500) { kotlin.math.sin(it / 10.0).toFloat() }
    val sports = mutableListOf<SportSession>()
    /** The session running on the ring: type and start, or null. */
    var sportRunning: Pair<Int, Long>? = null
    var sportPaused = false
    /** 0 when the ring accepts an OTA image, else why not. */
    var otaStatus = 0

    // settings, changed by the app's commands
    var measureInterval = 30
    var defaultMeasureInterval = 30
    val measureIntervals = listOf(10, 30, 60)
    var emotionInterval = 30
    var touchSleepSwitch = 0
    var touchWorkState = 1
    var videoMode = 1
    var sosState = 0
    var touchAppSwitch = 1
    var touchMode = 1
    /** Vibration modes: number, times, duration, interval. */
    val vibrationModes = mutableMapOf(1 to intArrayOf(1, 2, 3, 4))
    val vibrateToggles = mutableMapOf<Int, Int>()
    /** Warning settings by type, as the app sent them (8 bytes). */
    val warnings = mutableMapOf<Int, ByteArray>()
    /** Alarms by id: the 38 bytes id, duration, repeat, hour, minute, on, name(32). */
    val alarms = sortedMapOf<Int, ByteArray>()
    /** The last device-set (restart, reset, unbind) the app sent. */
    var lastDeviceSet = -1
}
