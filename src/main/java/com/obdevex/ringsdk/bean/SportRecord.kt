/*
 * Holds one sport session's summary (totals, pace, speed, cadence and heart-rate ranges) plus its
 * SportDetail list, and can be passed through a Parcel by the code @Parcelize generates. The
 * device default calls getCurrentMac() on every construction that omits it.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcelable
import com.obdevex.ringsdk.be.getCurrentMac
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportRecord(
    var device: String = getCurrentMac(),  //设备mac
    var date: Long = 0,
    var sportId: Long = 0,  //运动ID
    var sportType: Int = 0,  //运动类型
    var startTime: Long = 0,
    var endTime: Long = 0,
    var duration: Long = 0,
    var interval: Int = 0,  //运动记录间隔
    var steps: Long = 0,  //总步数
    var calorie: Float = 0f,  //总卡路里
    var distance: Float = 0f,    //总距离
    var avgPace: Float = 0f,//平均配速
    var maxPace: Float = 0f,//最快配速
    var minPace: Float = 0f,//最慢配速
    var avgSpeed: Float = 0f,//平均速度
    var maxSpeed: Float = 0f,//最大速度
    var minSpeed: Float = 0f,//最小速度
    var avgCadence: Int = 0,//平均步频
    var maxCadence: Int = 0,//最大步频
    var minCadence: Int = 0,//最小步频
    var avgHr: Int = 0,//平均心率
    var maxHr: Int = 0,//最高心率
    var minHr: Int = 0,//最小心率
    var sportDetails: MutableList<SportDetail> = mutableListOf(),
) : Parcelable {
    /**
     * Returning 0 declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
