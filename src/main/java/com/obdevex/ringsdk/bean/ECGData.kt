package com.obdevex.ringsdk.bean

/**
 * One ECG sample: the measurement's start time, the value, the packet it came in, its offset in
 * milliseconds from the start and the sample rate.
 */
data class ECGData(
    var startTimestamp: Long = 0,
    var ecgValue: Float = 0f,
    var currentPktNum: Int = 0,
    var offset: Int = 0,
    var sampleRate: Int = 0
)
