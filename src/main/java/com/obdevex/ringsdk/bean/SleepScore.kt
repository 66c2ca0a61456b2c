/*
 * Bundles a sleep score with its sub-scores as a Parcelable so it can be passed between Android
 * components.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Scores default to -1 when unset; date, latency and timing are private, so only the constructor
 * can set them.
 */
@Parcelize
data class SleepScore(
    private var date: Long = 0L,
    /**
     * 总分
     */
    var sleepScore: Int = -1 ,

    //睡眠时长
    var sleepDurationScore: Int = -1,

    //睡眠效率
    var sleepEfficiencyScore: Int = -1,
    //深度睡眠
    var deepSleepScore: Int = -1,
    //REM睡眠
    var remSleepScore: Int = -1,
    //睡眠充盈度
    var restfulnessScore: Int = -1,

    //入睡耗时
    private var sleepLatencyScore: Int = -1,
    //入睡时间
    private var sleepTimingScore: Int = -1,
    //呼吸
    var sleepBreathScore: Int = -1,


    ) : Parcelable
