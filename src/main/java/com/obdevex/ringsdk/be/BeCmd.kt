/*
 * Two kinds of constants: app-side command heads as two-byte arrays built by cmd, and the heads of
 * incoming packets as four-character upper-case hex strings that BeDataReceive compares against.
 * Unlike AizoCmd, each array is created once and shared, so callers must copy it rather than
 * modify it.
 */
package com.obdevex.ringsdk.be

/**
 * The ring command codes that the SDK's code left without a value, defined here once for the SDK
 * and the ring stand-in. They follow the neighbouring families: app requests odd, ring packets
 * even, the app's ack the next code (raw data CC21..CC25, sleep detail CC71..CC75 with its given
 * ack CC73, health CC61..CC65, sleep total CC81..CC85); measurement start and stop are the instant
 * measurement command 31 51 with operations 0 and 1, answered by 71 51.
 */
object BeCmd {
    /**
     * toByte keeps the low eight bits, so 0xCC becomes -52 and fits a signed Byte.
     */
    private fun cmd(a: Int, b: Int) = byteArrayOf(a.toByte(), b.toByte())

    // app -> ring
    val POWER_QUERY = cmd(0x39, 0x01)
    val SLEEP_DATA_QUERY = cmd(0xCC, 0x91)
    /**
     * Each ack here is the incoming code plus one, for example HEALTH_DATA CC62 is acked by CC63.
     */
    val HEALTH_DATA_ACK = cmd(0xCC, 0x63)
    val HEALTH_END_ACK = cmd(0xCC, 0x65)
    val SLEEP_DETAIL_END_ACK = cmd(0xCC, 0x75)
    val SLEEP_TOTAL_ACK = cmd(0xCC, 0x83)
    val SLEEP_TOTAL_END_ACK = cmd(0xCC, 0x85)
    val SPORT_HR_ACK = cmd(0x96, 0x9A)
    val PUSH_AB01_ACK = cmd(0xAB, 0x02)
    val PUSH_AB03_ACK = cmd(0xAB, 0x04)
    val MEASURE = cmd(0x31, 0x51)
    val EMOTION_INTERVAL_GET = cmd(0x11, 0x20)
    val EMOTION_INTERVAL_SET = cmd(0x11, 0x21)
    val ECG_INIT = cmd(0x37, 0x01)
    val ECG_DATA_ACK = cmd(0x37, 0x13)
    val ECG_END_ACK = cmd(0x37, 0x15)
    val GLU_DATA_ACK = cmd(0x37, 0x23)
    val GLU_END_ACK = cmd(0x37, 0x25)

    // ring -> app: replies the SDK waits for
    val DEVICE_SET_REPLY = cmd(0x20, 0x09)
    /**
     * 71 51 is MEASURE's 31 51 with the first byte raised by 0x40.
     */
    val MEASURE_REPLY = cmd(0x71, 0x51)
    val ECG_INIT_REPLY = cmd(0x37, 0x02)

    // ring -> app: packets BeDataReceive dispatches on
    const val PUSH_9601 = "9601"
    const val PUSH_AA01 = "AA01"
    const val PUSH_AB01 = "AB01"
    const val PUSH_AB03 = "AB03"
    const val PUSH_AB05 = "AB05"
    const val FETCH_REASON_REPLY = "AB12"
    const val PUSH_AB13 = "AB13"
    /**
     * The bytes CC 22 arrive as the text CC22, so compare against upper-case hex.
     */
    const val RAW_DATA = "CC22"
    const val RAW_DATA_END = "CC24"
    const val RTP_DATA = "CC2B"
    const val HEALTH_DATA = "CC62"
    const val HEALTH_END = "CC64"
    const val SLEEP_DETAIL = "CC72"
    const val SLEEP_DETAIL_END = "CC74"
    const val SLEEP_TOTAL = "CC82"
    const val SLEEP_TOTAL_END = "CC84"
}
