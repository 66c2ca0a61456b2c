package com.obdevex.ringsdk.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//睡眠数据
@Parcelize
data class SleepRecord(
    var device: String = "",                //设备名
    var date: Long = 0,                    // 生成睡眠日期
    var sleepType: Int = 0,        //模式 0 算法模式, 1 固件上传
    var measureType: Int = -1,        //数据来源 0 app测量 1 定时测量  2 手动测量
    var sleepId: Long = -1,         //连续睡眠id 跟固件有关系，可以用来区分睡眠时间在一起
    var startTime: Long = 0,               //入睡时间
    var endTime: Long = 0,                 //唤醒时间
    var deepDuration: Int = -1,    //深睡total 分钟
    var lightDuration: Int = -1,   //浅睡total 分钟
    var remDuration: Int = -1,    //Rem
    var awakeDuration: Int = -1,   //醒total 分钟
    var awakeTimes: Int = -1,      //醒次数
    var totalDuration: Int = -1,   //睡眠总时长
    var sleepDetails: MutableList<SleepStage> = mutableListOf()
) : Parcelable
