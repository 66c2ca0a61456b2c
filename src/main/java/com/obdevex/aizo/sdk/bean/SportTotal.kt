package com.obdevex.aizo.sdk.bean

//运动总数据
data class SportTotal(
    val sportId: Long,
    val mac: String,
    //运动类型
    var sportType: Int = 0,
    var startTime: Long = 0L,// 运动开始时间
    //运动时长
    var sportLength: Int = 0,
    // 总距离
    var dist: Float = 0f,
    //热量
    var calorie: Float = 0f,
    //  运动过程中一共产生的步数
    var step: Int = 0,
    // 平均心率
    var hrAvg: Int = 0,
    // 1区心率
    var hrZone1: Int = 0,
    //2区心率
    var hrZone2: Int = 0,
    //3区心率
    var hrZone3: Int = 0,
    //4区心率
    var hrZone4: Int = 0,
    //5区心率
    var hrZone5: Int = 0,
    // 最大速度
    var maxSpeed: Float = 0f,
    // 平均步频
    var avgCadence: Int = 0,
    // 平均配速
    var avgPace: Float = 0f,
    // 平均速度
    var avgSpeed: Float = 0f,
)
