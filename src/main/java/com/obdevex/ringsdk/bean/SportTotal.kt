package com.obdevex.ringsdk.bean

import android.os.Parcelable
import com.obdevex.ringsdk.be.getCurrentMac
import kotlinx.parcelize.Parcelize

/**
 * 运动总表
 */
@Parcelize
data class SportTotal(
    /*设备MAC*/
    var device: String = getCurrentMac(),
    /*日期*/
    var date: Long = 0,
    /**运动记录ID*/
    var sportId: Long = 0,
    /*运动类型*/
    var sportType: Int = 0,
    /**开始时间*/
    var startTime: Long = 0,
    /**结束时间*/
    var endTime: Long = 0,
    /**持续时间*/
    var duration: Long = 0,
    /**运动段间隔*/
    var interval: Int = 0,
    /**步数*/
    var steps: Long = 0,
    /**卡洛里*/
    var calorie: Float = 0f,
    /**距离*/
    var distance: Float = 0f,
    /**平均配速*/
    var avgPace: Float = 0f,
    /**最大配速*/
    var maxPace: Float = 0f,
    /**最小配速*/
    var minPace: Float = 0f,
    /**平均速度*/
    var avgSpeed: Float = 0f,
    /**最大速度*/
    var maxSpeed: Float = 0f,
    /**最小速度*/
    var minSpeed: Float = 0f,
    /**平均频率*/
    var avgCadence: Int = 0,
    /**最大频率*/
    var maxCadence: Int = 0,
    /**最小频率*/
    var minCadence: Int = 0,
    /**平均心率*/
    var avgHr: Int = 0,
    /**最大心率*/
    var maxHr: Int = 0,
    /**最小心率*/
    var minHr: Int = 0,
) : Parcelable
