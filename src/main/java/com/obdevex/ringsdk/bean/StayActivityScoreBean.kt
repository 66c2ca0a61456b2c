package com.obdevex.ringsdk.bean

/**
 * Six activity-level time buckets, all zero by default; units are not fixed here.
 */
data class StayActivityScoreBean(
    var noWearTime: Long = 0, //未佩戴时间
    var restTime: Long = 0,   //休息时间
    var inactiveTime: Long =0, //不活跃时间
    var lowActivityTime: Long =0, //低活跃时间
    var mediumActivityTime: Long =0, //中活跃时间
    var highActivityTime: Long =0  //高活动时间
)
