/*
 * Holds a snapshot of device-side settings that can be passed between Android components as a
 * Parcelable; @Parcelize generates the parcel code for every constructor property.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All properties are mutable and defaulted: contactCount starts at 10, dataStorageDays at 1, and
 * the rest at zero or empty.
 */
@Parcelize
data class DeviceSwitchConfig(
    /**
     * 设备端蓝牙mac地址
     */
    var mac: String="",

    /**
     * 当前设备通知手机音量
     */
    var volume: Int=0,

    /**
     * 亮度设置
     */
    var brightness: Int=0,

    /**
     * 灭屏时间
     */
    var screenOfftime: Int=0,

    /**
     * 设备端配置的bit位
     */
    var switchConfig: Int=0,

    /**
     * 心率预警设置
     */
    var heartRateWarning: Int=0,

    /**
     * 数据配置时间戳
     */
    var timeStamp: Long=0,

    /**
     * 紧急联系人设置
     */
    var contactCount: Int=10,

    var heartRateInterval:Int=0,//心率采样间隔

    var internalDialNum:Int=0,//内置表盘序号

    var installDialNum:Int=0,//本地安装表盘序号

    var targetService:Int=0,//服务的target

    var dataStorageDays:Int=1//本地数据存储天数

) : Parcelable {

    /**
     * Lists all thirteen properties like the generated data-class toString, but wraps mac in
     * single quotes.
     */
    override fun toString(): String {
        return "DeviceSwitchConfig(mac='$mac', volume=$volume, brightness=$brightness, screenOfftime=$screenOfftime, switchConfig=$switchConfig, heartRateWarning=$heartRateWarning, timeStamp=$timeStamp, contactCount=$contactCount, heartRateInterval=$heartRateInterval, internalDialNum=$internalDialNum, installDialNum=$installDialNum, targetService=$targetService, dataStorageDays=$dataStorageDays)"
    }

}
